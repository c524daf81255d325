/*
 * Same body as ContextLambda: reads the Context local from the composition and draws AnovaScreen.
 * When the masked change flags equal 2 while the composer is skipping, it calls skipToGroupEnd
 * instead.
 */
package app.anova;

import android.content.Context;

import functions.StatisticsCallback;

import jvm.KotlinLambda;

import lang.Unit;

import platform.CompositionLocals;

import runtime.Composer;

public final class ResourceLambda extends KotlinLambda implements StatisticsCallback {
    /**
     * Single shared instance, registered by the static block in ComposableSingletons.
     */
    public static final ResourceLambda INSTANCE = new ResourceLambda();

    public ResourceLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || ! $composer.getSkipping()) {
            Context context = (Context) $composer.consume(CompositionLocals.LOCAL_CONTEXT);
            AnovaScreenKt.AnovaScreen($composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
