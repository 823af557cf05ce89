/*
 * One-argument function object that tests whether an extension's getSgkwnrdsg value equals
 * noindex, and returns the answer as a boxed Boolean.
 */
package app.scan;

import kotlin.jvm.internal.Lambda;

import com.apple.qq.ui.bean.FetchBean;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Predicate that checks a {@link FetchBean.ExtensionBean} value against {@code "noindex"}. */
public final class NoIndexPredicate extends Lambda implements Function1 {

    public static final NoIndexPredicate instance = new NoIndexPredicate(1);

    public NoIndexPredicate(int arity) { super(arity); }

    @Override
    public final Object invoke(Object extension) {
        // The false flag makes the match case-sensitive, so a value of NoIndex yields false.
        return StringsKt.equals(
                ((FetchBean.ExtensionBean) extension).getSgkwnrdsg(),
                "noindex",
                false);
    }
}
