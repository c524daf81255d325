/*
 * Captures the inputs of a two-proportion test and, when run, posts a ProportionResultRenderer
 * carrying them to the activity's mainHandler, so the dialog work happens on that handler's thread
 * rather than the caller's. A fresh RoundingUtil is created on each run and handed to the
 * renderer.
 */
package app.proportions.callbacks;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

import app.stats2.RoundingUtil;

public final class ProportionTestPoster implements Runnable {
    public final PDH106_2Proporciones activity;
    public final int count1;
    public final int count2;
    public final int size1;
    public final int size2;
    public final double difference;
    public final String alpha;
    public final int testType;
    public final String hypothesis;

    /**
     * Takes counts before sizes (x1, x2, n1, n2) and stores them into the count and size fields;
     * run passes them back in that same order, which the renderer's constructor expects.
     */
    public ProportionTestPoster(PDH106_2Proporciones activity,
                                String hyp,
                                int x1,
                                int x2,
                                int n1,
                                int n2,
                                double d,
                                String alpha,
                                int testType) {
        this.activity = activity;
        this.hypothesis = hyp;
        this.count1 = x1;
        this.size1 = n1;
        this.count2 = x2;
        this.size2 = n2;
        this.difference = d;
        this.alpha = alpha;
        this.testType = testType;
    }

    @Override
    public void run() {
        RoundingUtil roundingUtil = new RoundingUtil();
        // The result dialog is built on the activity's posting queue
        activity.mainHandler.post(new ProportionResultRenderer(
                activity,
                roundingUtil,
                hypothesis,
                count1,
                count2,
                size1,
                size2,
                difference,
                alpha,
                testType
        ));
    }
}
