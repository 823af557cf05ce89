/*
 * Singleton one-argument predicate; invoke yields true only for an exact, case-sensitive "noindex"
 * from getSgkwnrdsg(), and false for null.
 */
package app.ui.handlers;

import com.apple.qq.ui.bean.FetchBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoIndexFilterAlt extends Lambda implements Function1 {
    public static final NoIndexFilterAlt INSTANCE = new NoIndexFilterAlt(1);

    public NoIndexFilterAlt(int arity) { super(arity); }

    // Checks an extension's value against "noindex"
    @Override
    public final Object invoke(Object obj) {
        // Passing anything but an ExtensionBean fails the cast.
        return kotlin.text.StringsKt.equals(((FetchBean.ExtensionBean) obj).getSgkwnrdsg(), "noindex", false);
    }
}
