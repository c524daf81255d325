/*
 * Builds one of two components for a ComponentContainer, chosen by the kind given at construction:
 * 0 yields a new SettingsStore, and any other value yields a ContextStore wrapping the container's
 * Context.
 */
package app.di;

import android.content.Context;

import settings.SettingsStore;

import config.ConfigKey;
import config.ContextStore;

import components.ComponentContainer;
import components.ComponentFactory;

public final class ServiceProvider implements ComponentFactory {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                // requested from the container but not passed on to the store
                componentContainer.get(ConfigKey.class);
                return new SettingsStore();
            default:
                return new ContextStore((Context) componentContainer.get(Context.class));
        }
    }
}
