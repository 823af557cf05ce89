/*
 * Stateless predicate reached through INSTANCE; it compares getSgkwnrdsg() with "noindex",
 * treating case as significant and null as no match.
 */
package app.ui.handlers;

import com.apple.qq.ui.bean.FetchBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoIndexFilterExt extends Lambda implements Function1 {
    public static final NoIndexFilterExt INSTANCE = new NoIndexFilterExt(1);

    public NoIndexFilterExt(int arity) { super(arity); }

    // Checks an extension's value against "noindex"
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ExtensionBean, or the cast throws.
        return kotlin.text.StringsKt.equals(((FetchBean.ExtensionBean) obj).getSgkwnrdsg(), "noindex", false);
    }
}
