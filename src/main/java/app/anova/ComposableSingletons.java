/*
 * Holds composable lambdas that are created once and shared. ToolbarContent runs SurfaceLambda,
 * whose button content is ButtonContent, whose surface holds MainContent, which draws AnovaScreen.
 * The static block also builds lambdas for ResourceLambda and PlatformNameLambda without storing
 * them.
 */
package app.anova;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

public final class ComposableSingletons {
    public static final ComposableLambda MainContent = ComposableLambdas.composableLambda(791794538, ContextLambda.INSTANCE, false);
    public static final ComposableLambda ButtonContent = ComposableLambdas.composableLambda(-532758577, ContentColorLambda.INSTANCE, false);
    public static final ComposableLambda ToolbarContent = ComposableLambdas.composableLambda(-77220619, SurfaceLambda.INSTANCE, false);

    static {
        ComposableLambdas.composableLambda(1678863972, ResourceLambda.INSTANCE, false);
        ComposableLambdas.composableLambda(-1480283266, PlatformNameLambda.INSTANCE, false);
    }
}
