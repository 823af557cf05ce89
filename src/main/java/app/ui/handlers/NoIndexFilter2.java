/*
 * Shared singleton predicate over fetched extension beans that returns a Boolean from a
 * case-sensitive match on getSgkwnrdsg(); a null value gives false.
 */
package app.ui.handlers;

import com.apple.qq.ui.bean.FetchBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoIndexFilter2 extends Lambda implements Function1 {
    public static final NoIndexFilter2 INSTANCE = new NoIndexFilter2(1);

    public NoIndexFilter2(int arity) { super(arity); }

    // Checks an extension's value against "noindex"
    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an ExtensionBean throws ClassCastException.
        return kotlin.text.StringsKt.equals(((FetchBean.ExtensionBean) obj).getSgkwnrdsg(), "noindex", false);
    }
}
