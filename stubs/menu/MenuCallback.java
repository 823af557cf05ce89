// Stand-in for AppCompat's MenuBuilder.Callback as the panel host uses it.
package menu;

public interface MenuCallback {
    void notifyTransformChanged(TransformNode menu, boolean allMenusAreClosing);

    boolean onPreparePanel(TransformNode menu);
}
