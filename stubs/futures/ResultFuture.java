// Stand-in for Guava's immediate ListenableFuture as CameraX uses it.
package futures;

public final class ResultFuture {
    public final Object value;

    public ResultFuture(Object value) {
        this.value = value;
    }
}
