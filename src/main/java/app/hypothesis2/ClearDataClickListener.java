/*
 * Dialog button handler that deletes the stored records of the PDH_T_1MEDIA test type through a
 * ZTestRecordStore opened on the owning fragment's activity. It closes that store and then
 * dismisses the fragment's history sheet.
 */
package app.hypothesis2;

import android.content.DialogInterface;

import app.database.ZTestRecordStore;
import androidx.fragment.app.FragmentActivity;
import records.TestType;

public final class ClearDataClickListener implements DialogInterface.OnClickListener{
    public final RawDataTestFragment owner;

    public ClearDataClickListener(RawDataTestFragment owner) {
        this.owner=owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        RawDataTestFragment froent=owner;
        FragmentActivity activity=froent.requireActivity();
        ZTestRecordStore dbHelper = new ZTestRecordStore(activity);
        dbHelper.clearTable(TestType.PDH_T_1MEDIA);
        dbHelper.close();

        froent.historySheet.dismiss();
    }
}
