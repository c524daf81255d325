/*
 * Holds the constructor's settings (a context, a model name, path and version, and an enabled
 * flag), all fixed once built. helper is the only mutable field; it starts null and nothing here
 * sets it.
 */
package modelconfig;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf_2;

import providers.ChartDataProvider;

public final class ModelConfig extends kf_2 {
    public final boolean enabled;
    public final Context context;
    public final String modelName;
    public final String modelPath;
    public final String modelVersion;
    public ChartDataProvider helper;

    public ModelConfig(Context context, String modelName, String modelPath, String modelVersion, boolean enabled) {
        this.context = context;
        this.modelName = modelName;
        this.modelPath = modelPath;
        this.modelVersion = modelVersion;
        this.enabled = enabled;
    }
}
