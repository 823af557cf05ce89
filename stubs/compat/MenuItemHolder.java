// Stand-in for AppCompat's panel feature state.
package compat;

import menu.TransformNode;

public class MenuItemHolder {
    public int featureId;
    public TransformNode menu;
}
