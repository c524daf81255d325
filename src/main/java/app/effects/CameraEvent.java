/*
 * Event value pairing a fixed event code of 0 with the surface output given to the constructor;
 * equality, hashing and the text form are all built from just those two values.
 */
package app.effects;

public final class CameraEvent extends SurfaceOutput.Event {
    public final int eventCode;
    public final SurfaceOutput surfaceOutput;

    public CameraEvent(processing.DefaultSurfaceOutput surfaceOutput) {
        this.eventCode = 0;
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public int getEventCode() {
        return this.eventCode;
    }

    @Override
    public SurfaceOutput getSurfaceOutput() {
        return this.surfaceOutput;
    }

    @Override
    public boolean equals(Object v) {
        if (v == this) {
            return true;
        }
        // Accepts any SurfaceOutput.Event implementation, not only this class, and compares
        // through its getters.
        if (!(v instanceof SurfaceOutput.Event)) {
            return false;
        }
        SurfaceOutput.Event event = (SurfaceOutput.Event) v;
        return this.eventCode == event.getEventCode() && this.surfaceOutput.equals(event.getSurfaceOutput());
    }

    @Override
    public int hashCode() {
        // Mixes the code with the multiplier 1000003, then XORs in the output's hash, so equal
        // events hash alike.
        return ((this.eventCode ^ 1000003) * 1000003) ^ this.surfaceOutput.hashCode();
    }

    @Override
    public String toString() {
        return "Event{eventCode=" + this.eventCode + ", surfaceOutput=" + this.surfaceOutput + "}";
    }
}
