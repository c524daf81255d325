package app.generators;

import functions.ClickAction;

/**
 * Zero-argument factory supplying a new Cache to its lazy holder.
 */
public final class CacheFactory extends lambdas.FunctionBase implements ClickAction {

    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Cache();
    }

}
