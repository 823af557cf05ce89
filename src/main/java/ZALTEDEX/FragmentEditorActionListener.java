/*
 * Single editor-action listener shared by eight fragment types. An index set at construction picks
 * which fragment's handler receives the action. The stored fragment and activity are passed to it
 * along with the text view, action id and key event. The handler's boolean is returned unchanged
 * and tells the text view whether the action was consumed.
 */
package ZALTEDEX;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.apple.qq.ui.activity.ConsentActivity;
import com.apple.qq.ui.create.BarcodeFragment;
import com.apple.qq.ui.create.EmailFragment;
import com.apple.qq.ui.create.InstagramFragment;
import com.apple.qq.ui.create.TelephoneFragment;
import com.apple.qq.ui.create.TextFragment;
import com.apple.qq.ui.create.TwitterFragment;
import com.apple.qq.ui.create.WebsiteFragment;
import com.apple.qq.ui.create.WhatsAppFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final int which;
    /**
     * Held as a plain Fragment and cast in each case, so its runtime type must match the index or
     * the cast throws ClassCastException.
     */
    public final Fragment fragment;
    public final ConsentActivity activity;

    public FragmentEditorActionListener(Fragment fragment, ConsentActivity consentActivity, int i2) {
        this.which = i2;
        this.fragment = fragment;
        this.activity = consentActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        switch (this.which) {
            case 0:
                return BarcodeFragment.onInputEditorAction((BarcodeFragment) this.fragment, this.activity, textView, i2, keyEvent);
            case 1:
                return EmailFragment.onInputEditorAction((EmailFragment) this.fragment, this.activity, textView, i2, keyEvent);
            case 2:
                return ((InstagramFragment) this.fragment).onUsernameEditorAction(this.activity, textView, i2, keyEvent);
            case 3:
                return TelephoneFragment.onInputEditorAction((TelephoneFragment) this.fragment, this.activity, textView, i2, keyEvent);
            case 4:
                return TextFragment.onInputEditorAction((TextFragment) this.fragment, this.activity, textView, i2, keyEvent);
            case 5:
                return TwitterFragment.onInputEditorAction((TwitterFragment) this.fragment, this.activity, textView, i2, keyEvent);
            case 6:
                return WebsiteFragment.onInputEditorAction((WebsiteFragment) this.fragment, this.activity, textView, i2, keyEvent);
            // Any index outside 0 to 6 lands here, so such a listener needs a WhatsAppFragment.
            // The key event may be null when the action did not come from a key.
            default:
                return WhatsAppFragment.onEditorAction((WhatsAppFragment) this.fragment, this.activity, textView, i2, keyEvent);
        }
    }
}
