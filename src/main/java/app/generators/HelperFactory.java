package app.generators;

import functions.ClickAction;

/**
 * Zero-argument factory supplying a new Helper to its lazy holder.
 */
public final class HelperFactory extends lambdas.FunctionBase implements ClickAction {

    public static final HelperFactory INSTANCE = new HelperFactory();

    public HelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Helper();
    }

}
