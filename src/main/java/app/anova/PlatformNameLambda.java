/*
 * Composable body that calls Greeting with the text "Android" and null as its second argument.
 * When the change flags masked with 11 equal 2 and the composer is skipping, it calls
 * skipToGroupEnd instead.
 */
package app.anova;

import functions.StatisticsCallback;

import jvm.KotlinLambda;

import lang.Unit;

import runtime.Composer;
import runtime.PlatformLocals;
import runtime.StaticLocal;

public final class PlatformNameLambda extends KotlinLambda implements StatisticsCallback {
    public static final PlatformNameLambda INSTANCE = new PlatformNameLambda();

    public PlatformNameLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || ! $composer.getSkipping()) {
            StaticLocal staticLocal = PlatformLocals.LOCAL_PLATFORM;
            AnovaScreenKt.Greeting("Android", null, $composer, 6, 2);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
