/*
 * Confirms clearing a stored result history and then closes the fragment's history dialog. Kind 0
 * treats host as ProportionalClusterFragment and calls clearConglomerate(3). Any other kind treats
 * host as SampleSizeMeanFragment and calls clearTable(1). A host of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.lorlelio;

import android.content.DialogInterface;

import app.database.ResultRecordStore;
import app.samplesize.SampleSizeMeanFragment;

import androidx.fragment.app.Fragment;

public final class DialogConfirmListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment host;

    public DialogConfirmListener2(int kind, Fragment host){
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind){
            case 0 -> {
            {
                ProportionalClusterFragment self = (ProportionalClusterFragment) host;
                // The store is opened for this one click and closed before the dialog is
                // dismissed, so no connection is held between confirmations.
                ResultRecordStore registroBD = new ResultRecordStore(self.requireContext());
                registroBD.clearConglomerate(3);
                registroBD.close();
                self.historyDialog.dismiss();
            }
            }
            default -> {
            {
                SampleSizeMeanFragment self = (SampleSizeMeanFragment) host;
                ResultRecordStore registroBD = new ResultRecordStore(self.requireContext());
                registroBD.clearTable(1);
                registroBD.close();
                self.mbs_history.dismiss();

            }
            }
        }

    }
}
