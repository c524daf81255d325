/*
 * Holds a single CameraInfoImpl, fixed at construction, in a public final field.
 */
package camera.control;

import app.runnables.CameraInfoImpl;

public final class CameraOptionsHolder {

    public final CameraInfoImpl config;

    public CameraOptionsHolder(CameraInfoImpl cameraInfo) {
        this.config = cameraInfo;
    }
}
