// Stand-in for Guava's AsyncFunction as CameraX uses it.
package async;

import futures.ResultFuture;

public interface AsyncTransform {
    ResultFuture apply(Object input);
}
