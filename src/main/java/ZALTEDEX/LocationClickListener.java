/*
 * Click listener that clears either the longitude or the latitude field of the location fragment,
 * picking one by an index set at construction.
 */
package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.LocationFragment;

public final class LocationClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so the same field is cleared on every click.
     */
    public final int which;
    public final LocationFragment fragment;

    public LocationClickListener(LocationFragment locationFragment, int i2) {
        this.which = i2;
        this.fragment = locationFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 clears the longitude. Any other value clears the latitude.
        switch (this.which) {
            case 0:
                this.fragment.clearLongitude();
                return;
            default:
                this.fragment.clearLatitude();
                return;
        }
    }
}
