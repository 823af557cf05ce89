/*
 * Maps the generic request callbacks onto ad-info callbacks: a successful request passes its body
 * to onAdInfoLoaded, and a failed one passes its message to onAdFailed.
 */
package requests;

public interface RequestCallback extends callbacks.RequestCallback {
    void onAdInfoLoaded(String result);

    void onAdFailed(String message);

    @Override
    default void onRequestSuccess(String result) {
        onAdInfoLoaded(result);
    }

    @Override
    default void onRequestFailed(String message) {
        onAdFailed(message);
    }
}
