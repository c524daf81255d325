/*
 * Wraps a Config as a ReadableConfig, and supplies a builder that gathers options in a
 * MutableOptionsBundle and snapshots them with OptionsBundle.from when build is called. A builder
 * starts either empty or seeded from an existing Config through fromConfig.
 */
package camera.control;

import camera.core.ConfigBuilder;

import camera.impl.Config;
import camera.impl.MutableConfig;
import camera.impl.MutableOptionsBundle;
import camera.impl.OptionsBundle;
import camera.impl.ReadableConfig;

public class CameraConfig implements ReadableConfig {

    public final Config config;

    public CameraConfig(Config config) {
        this.config = config;
    }

    @Override // camera.impl.ReadableConfig
    public final Config getConfig() {
        return this.config;
    }

    public static final class Builder implements ConfigBuilder<CameraConfig> {

        public final MutableOptionsBundle options;

        public Builder() {
            this.options = MutableOptionsBundle.create();
        }

        /**
         * Starts from an empty bundle, then lets config.findOptions walk the source options with
         * an ItemClickAdapter that holds both the new builder and the source config.
         */
        public static CameraConfig.Builder fromConfig(Config config) {
            CameraConfig.Builder cameraConfigBuilder = new CameraConfig.Builder();
            config.findOptions(new ItemClickAdapter(cameraConfigBuilder, config));
            return cameraConfigBuilder;
        }

        public final CameraConfig build() {
            return new CameraConfig(OptionsBundle.from(this.options));
        }

        @Override // camera.core.ConfigBuilder
        public final MutableConfig getMutableConfig() {
            throw null;
        }
    }
}
