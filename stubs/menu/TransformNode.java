// Stand-in for AppCompat's MenuBuilder.
package menu;

import android.view.Menu;

public interface TransformNode extends Menu {
    TransformNode getRoot();
}
