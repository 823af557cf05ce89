/*
 * Click listener that forwards a click to one of the Wi-Fi fragment's two static clear handlers,
 * passing along the fragment and the clicked view.
 */
package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.WifiFragment;

public final class WifiClickListener implements View.OnClickListener {
    /**
     * Set once per instance, so each clear button needs its own listener with its own index.
     */
    public final int which;
    public final WifiFragment fragment;

    public WifiClickListener(WifiFragment wifiFragment, int i2) {
        this.which = i2;
        this.fragment = wifiFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 clears the network name. Every other value, including unexpected ones, clears the
        // password.
        switch (this.which) {
            case 0:
                WifiFragment.onClearNetworkClick(this.fragment, view);
                return;
            default:
                WifiFragment.onClearPasswordClick(this.fragment, view);
                return;
        }
    }
}
