/*
 * Enforces a maximum length on a barcode input field and keeps a length counter beside it up to
 * date. Only onTextChanged does any work; the other two callbacks are empty.
 */
package ZALTEDEX;

import barcodelimits.InputLengthLimit;

import appcontext.ContextHolder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.apple.qq.ui.MyGlobalContext;
import com.apple.qq.ui.create.BarcodeFragment;
import com.breeze.code.cool.R;

public final class BarcodeTextWatcher implements TextWatcher {
    /**
     * Supplies maxLength, which is both the point where input is cut and the upper figure in the
     * counter.
     */
    public final InputLengthLimit limit;
    public final BarcodeFragment fragment;

    public BarcodeTextWatcher(InputLengthLimit limit, BarcodeFragment barcodeFragment) {
        this.limit = limit;
        this.fragment = barcodeFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        int length = charSequence != null ? charSequence.length() : 0;
        // Replacing the text fires this watcher again with the shortened text, which then passes
        // this check and updates the counter. For example, with maxLength 13, pasting 15
        // characters keeps the first 13 and leaves the cursor after them.
        if (length > this.limit.maxLength) {
            // Cut the input back to the allowed length
            this.fragment.getBinding().editText.setText(charSequence != null ? charSequence.subSequence(0, this.limit.maxLength).toString() : null);
            this.fragment.getBinding().editText.setSelection(this.limit.maxLength);
            return;
        }
        Context context = MyGlobalContext.appContext;
        this.fragment.getBinding().codeLength.setText(ContextHolder.getContext().getString(R.string.code_bar_length, Integer.valueOf(charSequence != null ? charSequence.length() : 0), Integer.valueOf(this.limit.maxLength)));
    }
}
