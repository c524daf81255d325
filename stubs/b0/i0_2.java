// Stand-in for CameraX core: ImageCaptureException (shrunk b0.i0).
package b0;

public final class i0_2 extends Exception {
    /**
     * Carries only a message, unlike CameraX's, which also carries an error code.
     */
    public i0_2(String message) {
        super(message);
    }
}
