/*
 * Value key that wraps the single ConfigValue carried by a ComponentBuilder and bases equality and
 * hashing on it.
 */
package app.codec;

import app.common.Helpers;
import app.components.ComponentBuilder;
import java.util.Arrays;

public final class ConfigKey {
    public final ConfigValue config;

    public ConfigKey(ComponentBuilder b) {
        // The cast throws ClassCastException if the builder's value is not a ConfigValue.
        this.config = (ConfigValue) b.value;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ConfigKey)) return false;
        ConfigKey rk = (ConfigKey) o;
        return Helpers.equal(this.config, rk.config) &&
                Helpers.equal(null, null) &&
                Helpers.equal(null, null);
    }

    public final int hashCode() {
        // Hash runs over a three-slot array whose last two slots are null, so only config changes
        // it.
        return Arrays.hashCode(new Object[]{this.config, null, null});
    }
}
