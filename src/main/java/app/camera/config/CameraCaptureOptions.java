/*
 * Pairs an integer mode with a boolean flag and uses them in several independent ways. A static
 * helper copies a capture configuration and appends an entry that forces the camera2 flash mode
 * off. Two checks scan capture requests for flash settings and return false at once unless both
 * the flag and the caller's boolean are set. The flag also acts as a one-shot latch: openLatch
 * sets it and wakes threads blocked in awaitOpen, and both synchronize on the instance. As a
 * consumer, the mode picks which of two target methods receives the flag.
 */
package app.camera.config;

import captureconfig.CaptureConfigBuilder;
import captureconfig.CaptureParamsBuilder;
import captureconfig.CaptureRequestConfig;
import captureconfig.CaptureRequestEditor;
import captureconfig.ConfigElement;

import camerafeatures.ExposureFeatureMarker;
import camerafeatures.FeatureRegistry;
import camerafeatures.ParentFeatureMarker;

import captureoptions.RequestKeyValue;

import legacyfeatures.LegacyFeatureRegistry;
import legacyfeatures.LegacyFlashMarker;

import android.hardware.camera2.CaptureRequest;

import com.google.android.gms.internal.ads.ObjectConsumer;
import com.google.android.gms.internal.ads.QYYYNNYNQY;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class CameraCaptureOptions implements ObjectConsumer {
    public boolean enabled;
    public final int mode;

    public CameraCaptureOptions(int mode, boolean flashEnabled) {
        this.mode = mode;
        enabled = flashEnabled;
    }

    /**
     * Builds a new config with the source's template type, its elements and its extra element. The
     * 0 put for FLASH_MODE is camera2's FLASH_MODE_OFF.
     */
    public static CaptureRequestConfig withFlashOff(CaptureRequestConfig config) {
        CaptureConfigBuilder builder = new CaptureConfigBuilder();
        builder.templateType = config.templateType;
        Iterator iterator = Collections.unmodifiableList(config.elements).iterator();
        while (iterator.hasNext()) {
            ConfigElement element = (ConfigElement) iterator.next();
            builder.elements.add(element);
        }
        builder.addElement(config.extraElement);
        CaptureRequestEditor editor = CaptureRequestEditor.create();
        CaptureRequest.Key<Integer> key = CaptureRequest.FLASH_MODE;
        Integer integer = 0;
        editor.put(RequestKeyValue.keyOf(key), integer);
        builder.addElement(new RequestKeyValue(5, CaptureParamsBuilder.build(editor)));
        return builder.build();
    }

    public boolean hasAutoExposureRequest(ArrayList requests, boolean b2) {
        if (!this.enabled || !b2) {
            return false;
        }
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            CaptureRequest request = (CaptureRequest) it.next();
            // Unboxed without a null check, so every request must carry an AE mode. 2 and 3 are
            // camera2's auto-flash and always-flash modes.
            int intValue = ((Integer) request.get(CaptureRequest.CONTROL_AE_MODE)).intValue();
            if (intValue == 2 || intValue == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the call that flips the flag from false to true; later calls return
     * false and wake no one.
     */
    public synchronized boolean openLatch() {
        if (this.enabled) {
            return false;
        }
        this.enabled = true;
        notifyAll();
        return true;
    }

    public boolean hasTorchRequest(ArrayList requests, boolean b) {
        if (!enabled || !b) {
            return false;
        }
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            Integer integer = (Integer) ((CaptureRequest) it.next()).get(CaptureRequest.FLASH_MODE);
            // 2 is camera2's FLASH_MODE_TORCH; requests that have no flash mode are skipped.
            if (integer != null && integer.intValue() == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void accept(Object obj) {
        int currentMode = mode;
        QYYYNNYNQY target = (QYYYNNYNQY) obj;
        switch (currentMode) {
            case 5:
                target.YQSYQYYYY(enabled);
                return;
            default:
                target.NYQYYNYS(enabled);
                return;
        }
    }

    public synchronized void awaitOpen() {
        int interrupted = 0;
        while (!enabled) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = 1;
            }
        }
        // An interrupt during the wait is remembered and set again once the flag is true, so the
        // caller still sees it.
        if (interrupted != 0) {
            Thread.currentThread().interrupt();
        }
    }

    public CameraCaptureOptions(boolean flashEnabled, int mode) {
        this.mode = mode;
        enabled = flashEnabled;
    }

    /**
     * Derives the flag from whether a marker is registered: mode 1 checks the exposure marker,
     * mode 2 the legacy flash marker, and any other mode the parent marker.
     */
    public CameraCaptureOptions(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                enabled = FeatureRegistry.instance.find(ExposureFeatureMarker.class) != null;
                return;
            case 2:
                enabled = LegacyFeatureRegistry.instance.find(LegacyFlashMarker.class) != null;
                return;
            default:
                enabled = ((ParentFeatureMarker) FeatureRegistry.instance.find(ParentFeatureMarker.class)) != null;
                return;
        }
    }
}
