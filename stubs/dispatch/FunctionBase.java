// Stand-in for CameraX PreviewView's stream state observer.
package dispatch;

import androidx.lifecycle.YQNYYY_2;
import cameracore.CameraDetails;

public class FunctionBase {
    public boolean started;
    public CameraDetails cameraInfo;
    public YQNYYY_2 liveData;
    public PreviewImplementation implementation;
    public StreamState state;
}
