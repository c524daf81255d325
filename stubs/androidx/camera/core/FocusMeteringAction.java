// Stand-in for CameraX core: FocusMeteringAction, a focus-and-metering request on one point.
package androidx.camera.core;

public final class FocusMeteringAction {
    private final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        /**
         * Keeps only the point; CameraX's builder also sets metering modes and auto-cancel.
         */
        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
