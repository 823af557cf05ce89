package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.SmsFragment;

public final class SmsClickListener implements View.OnClickListener {
    public final int which;
    public final SmsFragment fragment;

    public SmsClickListener(SmsFragment smsFragment, int i2) {
        this.which = i2;
        this.fragment = smsFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks a contact. Every other value, including unexpected ones, runs create.
        switch (this.which) {
            case 0:
                SmsFragment.onPickContactClick(this.fragment, view);
                return;
            default:
                SmsFragment.onCreateClick(this.fragment, view);
                return;
        }
    }
}
