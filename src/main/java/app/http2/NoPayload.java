package app.http2;

/** Shared singleton instance. */
public final class NoPayload {
    /**
     * Created once at class load; the class declares no state.
     */
    public static final NoPayload instance = new NoPayload();
}
