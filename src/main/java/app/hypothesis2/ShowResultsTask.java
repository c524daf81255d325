/*
 * Main-thread step that follows ComputeTestTask. run has the ProgressHolder render the computed
 * HashMap into the result layout using the owner's activity, then shows the supplied dialog and
 * hides the shared LoadingOverlay. It touches views, so it must run on the main thread, which is
 * why ComputeTestTask posts it through the owner's mainHandler.
 */
package app.hypothesis2;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.presenter.ProgressHolder;
import androidx.fragment.app.FragmentActivity;
import overlay.LoadingOverlay;

public final class ShowResultsTask implements Runnable{
    public final RawDataTestFragment owner;
    public final ProgressHolder analyzer;
    public final LinearLayout resultLayout;
    public final HashMap resultMap;

    public final AlertDialog progressDialog;

    public ShowResultsTask(RawDataTestFragment owner,
                           ProgressHolder analyzer,
                           LinearLayout resultLayout,
                           HashMap resultMap,
                           AlertDialog progressDialog) {
        this.owner=owner;
        this.analyzer=analyzer;
        this.resultLayout=resultLayout;
        this.resultMap=resultMap;
        this.progressDialog=progressDialog;
    }


    @Override
    public final void run() {
        RawDataTestFragment froent=owner;
        FragmentActivity activity=froent.requireActivity();
        LinearLayout examinee=resultLayout;
        HashMap results = resultMap;

        ProgressHolder analyzer=this.analyzer;

        analyzer.showResults(activity, examinee, results);

        AlertDialog progressDialog=this.progressDialog;
        progressDialog.show();
        // The overlay is hidden last, so it stays up until the results are drawn and the dialog
        // has been shown.
        LoadingOverlay
                .INSTANCE.hide();
    }
}
