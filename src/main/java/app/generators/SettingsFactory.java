/*
 * Kotlin zero-argument function whose every invoke builds a new Settings; its shared INSTANCE
 * feeds Lazies.settingsLazy.
 */
package app.generators;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsFactory extends Lambda implements Function0 {

    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Settings();
    }

}
