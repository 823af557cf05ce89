// Stand-in for CameraX's observable observer swap task.
package dispatch;

import cameracore.ObserverWrapper;
import observable.ActivityPolicyBinding;

public final class ObserverTask implements Runnable {
    private final ObserverWrapper previous;
    private final ObserverWrapper next;

    public ObserverTask(ActivityPolicyBinding observable, ObserverWrapper previous, ObserverWrapper next, int kind) {
        this.previous = previous;
        this.next = next;
    }

    @Override
    public void run() {
        if (previous != null) {
            previous.active.set(false);
        }
        next.active.set(true);
    }
}
