// Stand-in for CameraX's PreviewView.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.MutableLiveData;
import camera.FrameRequest;
import cameracore.CameraDetails;
import dispatch.FunctionBase;
import dispatch.ImplementationMode;
import dispatch.PreviewImplementation;
import dispatch.PreviewTransform;

public class PreviewView extends FrameLayout {
    public CameraDetails cameraInfoInternal;
    public PreviewImplementation implementation;
    public ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    public final PreviewTransform previewTransform = new PreviewTransform();
    public final MutableLiveData<Object> previewStreamStateLiveData = new MutableLiveData<>();
    public final AtomicReference<FunctionBase> activeStreamStateObserver = new AtomicReference<>();

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null in this stub; CameraX's PreviewView returns the surface provider that feeds its
     * preview.
     */
    public Object getSurfaceProvider() {
        return null;
    }

    public static boolean shouldUseTextureView(FrameRequest request, ImplementationMode mode) {
        return mode == ImplementationMode.COMPATIBLE;
    }
}
