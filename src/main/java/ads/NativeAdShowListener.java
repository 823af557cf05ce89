/*
 * Adapts listeners.NativeAdShowListener. A failed native ad falls back to showAd, and a shown one
 * triggers scheduleAutoDismiss.
 */
package ads;

public interface NativeAdShowListener extends listeners.NativeAdShowListener {
    void showAd();

    void scheduleAutoDismiss();

    @Override
    default void onNativeFailed() {
        showAd();
    }

    @Override
    default void onNativeShown() {
        scheduleAutoDismiss();
    }
}
