/*
 * Composable body that reads the current Context from the composition and then draws AnovaScreen;
 * when skipped, it calls skipToGroupEnd instead.
 */
package app.anova;

import android.content.Context;

import functions.StatisticsCallback;

import jvm.KotlinLambda;

import lang.Unit;

import platform.CompositionLocals;

import runtime.Composer;

public final class ContextLambda extends KotlinLambda implements StatisticsCallback {
    public static final ContextLambda INSTANCE = new ContextLambda();

    public ContextLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The body is skipped only when the change flags masked with 11 equal 2 while the composer
        // is skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || ! $composer.getSkipping()) {
            Context context = (Context) $composer.consume(CompositionLocals.LOCAL_CONTEXT);
            AnovaScreenKt.AnovaScreen($composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
