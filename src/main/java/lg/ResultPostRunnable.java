/*
 * Creates a new NormalDistribution and posts a ResultDialogRunnable carrying it and the unchanged
 * inputs to the activity's mainHandler, so the dialog is built on that handler's thread. The call
 * returns as soon as the task is queued.
 */
package lg;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;

import app.stats.normal.NormalDistribution;

public final class ResultPostRunnable implements Runnable {
    public final PDH104_UnaProporcion activity;
    public final String hypothesis;
    /**
     * Passed through unchanged; the dialog runnable parses it as α.
     */
    public final String proportion;
    public final double proportionData;
    public final String alphaData;

    public ResultPostRunnable(PDH104_UnaProporcion activity, String hypothesis, String proportion, double proportionData, String alphaData) {
        this.activity = activity;
        this.hypothesis = hypothesis;
        this.proportion = proportion;
        this.proportionData = proportionData;
        this.alphaData = alphaData;
    }

    @Override
    public final void run() {
        String hypothesis = this.hypothesis;
        String proportion = this.proportion;
        double d = this.proportionData;
        String alphaData = this.alphaData;
        NormalDistribution normalDistribution = new NormalDistribution();
        PDH104_UnaProporcion activity = this.activity;
        // post only queues the task, so the dialog appears after this run returns and once the
        // handler's looper reaches the queued task.
        activity.mainHandler.post(new ResultDialogRunnable(activity, normalDistribution, hypothesis, proportion, d, alphaData));
    }
}
