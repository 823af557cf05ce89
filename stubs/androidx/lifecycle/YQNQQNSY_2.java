// Stand-in for lifecycle-runtime-ktx's LifecycleOwnerKt (lifecycleScope) under its obfuscated name.
package androidx.lifecycle;

public final class YQNQQNSY_2 {
    public static LifecycleCoroutineScopeImpl QSQQQYS(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
