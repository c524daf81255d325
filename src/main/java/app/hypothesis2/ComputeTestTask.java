/*
 * Background job that runs a calculation through a ProgressHolder and hands its output to the main
 * thread for display. run reads the stored column names, group names and significance, and calls
 * calculateFromData with the owner's activity. It then posts a ShowResultsTask to the owner's
 * mainHandler, carrying the resulting HashMap, the result layout and the progress dialog. Views
 * must only be changed on the main thread, so all drawing is left to that posted task and this one
 * only computes.
 */
package app.hypothesis2;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.presenter.ProgressHolder;
import androidx.fragment.app.FragmentActivity;

public final class ComputeTestTask implements Runnable{
    public final RawDataTestFragment owner;
    public final ProgressHolder analyzer;
    public final String[] columnNames;
    public final String firstGroup;
    public final String secondGroup;
    public final double significance;
    public final AlertDialog progressDialog;
    public final LinearLayout resultLayout;

    public ComputeTestTask(RawDataTestFragment owner,
                           ProgressHolder analyzer,
                           String[] columnNames,
                           String firstGroup,
                           String secondGroup,
                           double significance,
                           LinearLayout resultLayout,
                           AlertDialog progressDialog) {
        this.owner=owner;
        this.analyzer=analyzer;
        this.columnNames=columnNames;
        this.firstGroup=firstGroup;
        this.secondGroup=secondGroup;
        this.significance=significance;
        this.resultLayout=resultLayout;
        this.progressDialog=progressDialog;
    }
    @Override
    public final void run() {
        ProgressHolder v=analyzer;
        String[] columnNames=this.columnNames;
        String firstGroup=this.firstGroup;
        String secondGroup=this.secondGroup;
        double significance=this.significance;
        LinearLayout results=this.resultLayout;

        AlertDialog progressDialog=this.progressDialog;

        RawDataTestFragment rawDataTestFragment=owner;
        // This call blocks the worker thread until the map is built. requireActivity throws
        // IllegalStateException if the fragment is no longer attached when the task runs.
        HashMap computed = v.calculateFromData(rawDataTestFragment.requireActivity(),columnNames,firstGroup,secondGroup,significance);

        // results are shown back on the main thread
        rawDataTestFragment.mainHandler.post(
                new ShowResultsTask(rawDataTestFragment,v,results, computed,progressDialog)
        );
    }
}
