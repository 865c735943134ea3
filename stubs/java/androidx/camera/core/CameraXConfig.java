/*
 * Stand-in for CameraX's configuration (androidx.camera, which no registry serves). No camera
 * is opened in this build; the configuration only names the camera implementation.
 */
package androidx.camera.core;

public final class CameraXConfig {

    private final String implementation;

    public CameraXConfig(String implementation) {
        this.implementation = implementation;
    }

    /** Implemented by the Application that chooses CameraX's configuration. */
    public interface Provider {

        CameraXConfig getCameraXConfig();
    }
}
