// Stand-in for AppCompat's delegate panel host.
package compat;

import android.view.Window;

import menu.TransformNode;

public abstract class ToolbarHost {
    public MenuItemHolder[] panels;
    public boolean actionBarEnabled;
    public Window window;
    public boolean destroyed;

    public abstract void callOnPanelClosed(int featureId, MenuItemHolder panel, TransformNode menu);

    public abstract void closePanel(MenuItemHolder panel, boolean doCallback);
}
