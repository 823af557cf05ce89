/*
 * Click listener that sends a view click to one of the contact fragment's two static handlers,
 * chosen by an index fixed at construction.
 */
package ZALTEDEX;

import android.view.View;

import com.apple.qq.ui.create.ContactFragment;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so an instance calls the same handler on every click.
     */
    public final int which;
    public final ContactFragment fragment;

    public ContactClickListener(ContactFragment contactFragment, int i2) {
        this.which = i2;
        this.fragment = contactFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 clear the fields. Any other value creates, so an unknown index behaves like the
        // create button.
        switch (this.which) {
            case 0:
                ContactFragment.onClearClick(this.fragment, view);
                return;
            case 1:
                ContactFragment.onClearClick(this.fragment, view);
                return;
            default:
                ContactFragment.onCreateClick(this.fragment, view);
                return;
        }
    }
}
