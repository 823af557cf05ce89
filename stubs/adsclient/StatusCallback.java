// Stand-in for Google Mobile Ads' internal initialisation status callback.
package adsclient;

public final class StatusCallback {
    public final int kind;
    public final Object target;

    public StatusCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
