package app.generators;

import functions.ClickAction;

/**
 * Zero-argument factory supplying a new MainService to its lazy holder.
 */
public final class MainServiceFactory extends lambdas.FunctionBase implements ClickAction {

    public static final MainServiceFactory INSTANCE = new MainServiceFactory();

    public MainServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MainService();
    }

}
