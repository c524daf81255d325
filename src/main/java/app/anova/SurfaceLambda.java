/*
 * Body of ToolbarContent: draws a Button with its first two arguments false and ButtonContent as
 * its content. When the masked change flags equal 2 while the composer is skipping, it calls
 * skipToGroupEnd instead.
 */
package app.anova;

import functions.StatisticsCallback;

import jvm.KotlinLambda;

import lang.Unit;

import runtime.Composer;

import theme.ButtonKt;

public final class SurfaceLambda extends KotlinLambda implements StatisticsCallback {
    public static final SurfaceLambda INSTANCE = new SurfaceLambda();

    public SurfaceLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || ! $composer.getSkipping()) {
            ButtonKt.Button(false, false, ComposableSingletons.ButtonContent, $composer, 384, 3);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
