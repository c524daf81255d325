// Stand-in for CameraX core: UseCase, the base of Preview and ImageCapture (b0.h0_2).
package androidx.camera.core;

public abstract class UseCase {
}
