// Stand-in for Play In-App Update: AppUpdateManager (shrunk fb.b); a() = getAppUpdateInfo, which reports that no
// update is available.
package fb;

import v9.i_2;

public final class b_2 {
    public i_2<a_2> a() {
        return i_2.forResult(new a_2());
    }
}
