// Stand-in for CameraX's observable observer wrapper.
package cameracore;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverWrapper {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object observer;

    public ObserverWrapper(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }
}
