/*
 * Draws a rectangular surface filled with the theme's background color and places MainContent
 * inside it. It reads the color scheme from the composition and picks a matching content color. It
 * then provides that color and the current elevation to SurfaceContentLambda through
 * CompositionLocalProvider, all within one replaceable group. The body is skipped when the
 * composer reports nothing to redraw.
 */
package app.anova;

import androidx.compose.ui.Modifier;

import common.Color;
import common.Shape;
import common.Shapes;

import functions.StatisticsCallback;

import jvm.KotlinLambda;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import lang.Unit;

import material.ColorLocals;
import material.ColorScheme;
import material.ContentColorLocals;
import material.ElevationLocals;
import material.SurfaceContentLambda;

import runtime.Composer;
import runtime.CompositionLocalsKt;
import runtime.DynamicProvidableLocal;
import runtime.ProvidableLocal;
import runtime.ProvidedValue;
import runtime.StaticProvidableLocal;

import unit.Dp;

public final class ContentColorLambda extends KotlinLambda implements StatisticsCallback {
    /**
     * Shared stateless instance, used as the body of ComposableSingletons.ButtonContent.
     */
    public static final ContentColorLambda INSTANCE = new ContentColorLambda();

    public ContentColorLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The body is skipped only when the change flags masked with 11 equal 2 and the composer
        // is skipping; for example, flags 2 with skipping on go to skipToGroupEnd, while flags 0,
        // or skipping off, run the body.
        if ((((Number) obj2).intValue() & 11) != 2 || ! $composer.getSkipping()) {
            Modifier modifier = androidx.compose.foundation.layout.b_2.b();
            StaticProvidableLocal colorSchemeLocal = ColorLocals.LOCAL_COLOR_SCHEME;
            // background is the scheme's own background color, so the chain of checks below stops
            // at the background branch at the latest, unless background also equals primary,
            // secondary or tertiary.
            long background = ((ColorScheme) $composer.consume(colorSchemeLocal)).getBackground();
            ComposableLambda composableLambda = ComposableSingletons.MainContent;
            DynamicProvidableLocal elevationLocal = ElevationLocals.LOCAL_ELEVATION;
            // Must be matched by the endReplaceableGroup call at the end of this branch; the skip
            // branch opens no group.
            $composer.startReplaceableGroup(-513881741);
            Shape shape = Shapes.RECTANGLE;
            ColorScheme colorScheme = (ColorScheme) $composer.consume(colorSchemeLocal);
            // Picks the content color paired with the background, or falls back to the current content color
            long contentColor;
            if (Color.isSame(background, colorScheme.getPrimary())) {
                contentColor = colorScheme.getOnPrimary();
            } else if (Color.isSame(background, colorScheme.getSecondary())) {
                contentColor = colorScheme.getOnSecondary();
            } else if (Color.isSame(background, colorScheme.getTertiary())) {
                contentColor = colorScheme.getOnTertiary();
            } else if (Color.isSame(background, colorScheme.getBackground())) {
                contentColor = colorScheme.getOnBackground();
            } else if (Color.isSame(background, colorScheme.getError())) {
                contentColor = colorScheme.getOnError();
            } else if (Color.isSame(background, colorScheme.getSurface())) {
                contentColor = colorScheme.getOnSurface();
            } else if (Color.isSame(background, colorScheme.getSurfaceVariant())) {
                contentColor = colorScheme.getOnSurfaceVariant();
            } else if (Color.isSame(background, colorScheme.getPrimaryContainer())) {
                contentColor = colorScheme.getOnPrimaryContainer();
            } else if (Color.isSame(background, colorScheme.getSecondaryContainer())) {
                contentColor = colorScheme.getOnSecondaryContainer();
            } else if (Color.isSame(background, colorScheme.getTertiaryContainer())) {
                contentColor = colorScheme.getOnTertiaryContainer();
            } else if (Color.isSame(background, colorScheme.getErrorContainer())) {
                contentColor = colorScheme.getOnErrorContainer();
            } else if (Color.isSame(background, colorScheme.getInverseSurface())) {
                contentColor = colorScheme.getInverseOnSurface();
            } else {
                contentColor = Color.UNSPECIFIED;
            }
            if (contentColor == Color.UNSPECIFIED) {
                contentColor = ((Color) $composer.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value;
            }
            ProvidedValue[] providedValues = new ProvidedValue[2];
            // f is added to the inherited elevation and is 0 here, so absoluteElevation equals the
            // elevation already provided; a parent value of 3 dp gives the content 3 dp as well.
            float f = 0;
            ProvidableLocal elevation = ElevationLocals.LOCAL_ELEVATION;
            float absoluteElevation = ((Dp) $composer.consume(elevation)).value + f;
            // Both values are provided to the content, so anything drawn inside reads this content
            // color and the summed elevation.
            providedValues[0] = ContentColorLocals.LOCAL_CONTENT_COLOR.provides(new Color(contentColor));
            providedValues[1] = elevation.provides(new Dp(absoluteElevation));
            // SurfaceContentLambda receives the modifier, the rectangle shape, the background, the
            // elevation and MainContent, and is remembered in the composer under its own key.
            CompositionLocalsKt.CompositionLocalProvider(providedValues, ComposableLambdas.rememberComposableLambda($composer, -70914509, new SurfaceContentLambda(modifier, shape, background, absoluteElevation, null, f, composableLambda)), $composer, 56);
            $composer.endReplaceableGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
