/*
 * Case-sensitive test of an ExtensionBean's getSgkwnrdsg against "noindex"; it gives true only on
 * an exact match and false when the value is null.
 */
package app.ui.handlers;

import com.apple.qq.ui.bean.FetchBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoIndexFilterD extends Lambda implements Function1 {
    public static final NoIndexFilterD instance = new NoIndexFilterD(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not an ExtensionBean.
        return kotlin.text.StringsKt.equals(((FetchBean.ExtensionBean) obj).getSgkwnrdsg(), "noindex", false);
    }

    public NoIndexFilterD(int arity) {
        super(arity);
    }
}
