// Stand-in for CameraX's state observable.
package observable;

import java.util.HashMap;

public final class ActivityPolicyBinding {
    public final Object observers = new HashMap<Object, Object>();
}
