// Stand-in for CameraX PreviewView's stream state observer.
package dispatch;

import androidx.lifecycle.LiveData;
import cameracore.CameraDetails;

public class FunctionBase {
    public boolean started;
    public CameraDetails cameraInfo;
    public LiveData liveData;
    public PreviewImplementation implementation;
    public StreamState state;
}
