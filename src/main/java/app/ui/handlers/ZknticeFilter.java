/*
 * Kotlin predicate over FetchBean.ExtensionBean: true only when getSgkwnrdsg equals "zkntice"
 * exactly, case included, and false when that value is null.
 */
package app.ui.handlers;

import com.apple.qq.ui.bean.FetchBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ZknticeFilter extends Lambda implements Function1 {
    public static final ZknticeFilter instance = new ZknticeFilter(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that isn't an ExtensionBean fails the cast with ClassCastException.
        return kotlin.text.StringsKt.equals(((FetchBean.ExtensionBean) obj).getSgkwnrdsg(), "zkntice", false);
    }

    public ZknticeFilter(int arity) {
        super(arity);
    }
}
