package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.LocationFragment;

public final class LocationClickListener implements View.OnClickListener {
    public final int which;
    public final LocationFragment fragment;

    public LocationClickListener(LocationFragment locationFragment, int i2) {
        this.which = i2;
        this.fragment = locationFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 starts location picking. Any other value falls through to create, so only 0 has its
        // own action.
        switch (this.which) {
            case 0:
                LocationFragment.onPickLocationClick(this.fragment, view);
                return;
            default:
                LocationFragment.onCreateClick(this.fragment, view);
                return;
        }
    }
}
