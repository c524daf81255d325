// Stand-in for CameraX core (shrunk androidx.camera.core.e): a deferred camera step; c() runs it.
package androidx.camera.core;

public interface e_2 {
    void c();
}
