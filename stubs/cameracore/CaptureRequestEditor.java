// Stand-in for Camera2 interop's capture request options builder.
package cameracore;

import java.util.HashMap;

public final class CaptureRequestEditor {
    public final HashMap<ConfigOption, Object> options = new HashMap<>();

    public static CaptureRequestEditor create() {
        return new CaptureRequestEditor();
    }

    public void insertOption(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
