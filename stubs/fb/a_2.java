// Stand-in for Play In-App Update: AppUpdateInfo (shrunk fb.a). There is no store here: no update is available.
package fb;

public final class a_2 {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE. */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }
}
