/*
 * Click listener that clears one field of the event fragment. The field is picked by an index
 * fixed when the listener is built, so each clear button gets its own instance.
 */
package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.EventFragment;

public final class EventClickListener implements View.OnClickListener {
    /**
     * Read on every click; 4 and any value outside 0 to 3 both reach the description case.
     */
    public final int which;
    public final EventFragment fragment;

    public EventClickListener(EventFragment eventFragment, int i2) {
        this.which = i2;
        this.fragment = eventFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 3 clear the event name, start date, end date and location. Any other value clears
        // the description.
        switch (this.which) {
            case 0:
                this.fragment.clearEventName();
                return;
            case 1:
                this.fragment.clearStartDate();
                return;
            case 2:
                this.fragment.clearEndDate();
                return;
            case 3:
                this.fragment.clearLocation();
                return;
            default:
                this.fragment.clearDescription();
                return;
        }
    }
}
