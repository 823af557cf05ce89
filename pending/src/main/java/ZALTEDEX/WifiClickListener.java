package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.WifiFragment;

public final class WifiClickListener implements View.OnClickListener {
    public final int which;
    public final WifiFragment fragment;

    public WifiClickListener(WifiFragment wifiFragment, int i2) {
        this.which = i2;
        this.fragment = wifiFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the security type choice. Every other value, including unexpected ones, runs
        // create.
        switch (this.which) {
            case 0:
                WifiFragment.onSecurityTypeClick(this.fragment, view);
                return;
            default:
                WifiFragment.onCreateClick(this.fragment, view);
                return;
        }
    }
}
