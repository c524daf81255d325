package app.generators;

import functions.ClickAction;

/**
 * Zero-argument factory supplying a new Settings object to its lazy holder.
 */
public final class SettingsFactory extends lambdas.FunctionBase implements ClickAction {

    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Settings();
    }

}
