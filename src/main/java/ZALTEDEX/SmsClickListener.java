/*
 * Click listener that clears either the phone number or the message field of the SMS fragment,
 * chosen by an index fixed when the listener is created.
 */
package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.SmsFragment;

public final class SmsClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click.
     */
    public final int which;
    public final SmsFragment fragment;

    public SmsClickListener(SmsFragment smsFragment, int i2) {
        this.which = i2;
        this.fragment = smsFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 clears the phone number. Every other value, including unexpected ones, clears the message.
        switch (this.which) {
            case 0:
                this.fragment.clearPhoneNumber();
                return;
            default:
                this.fragment.clearMessage();
                return;
        }
    }
}
