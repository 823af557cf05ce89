// Stand-in for CameraX's Config.Option.
package cameracore;

public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
