/*
 * Stand-in for CameraX's Camera2 implementation (androidx.camera, which no registry serves):
 * the default configuration, naming the Camera2 implementation.
 */
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig("camera2");
    }
}
