package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.EventFragment;

public final class EventClickListener implements View.OnClickListener {
    public final int which;
    public final EventFragment fragment;

    public EventClickListener(EventFragment eventFragment, int i2) {
        this.which = i2;
        this.fragment = eventFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 3 open start date, start time, end date and end time. Any other value creates the
        // event.
        switch (this.which) {
            case 0:
                EventFragment.onStartDateClick(this.fragment, view);
                return;
            case 1:
                EventFragment.onStartTimeClick(this.fragment, view);
                return;
            case 2:
                EventFragment.onEndDateClick(this.fragment, view);
                return;
            case 3:
                EventFragment.onEndTimeClick(this.fragment, view);
                return;
            default:
                EventFragment.onCreateClick(this.fragment, view);
                return;
        }
    }
}
