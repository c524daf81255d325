/*
 * Builds component descriptors that publish a LibraryVersion. createVersionComponent wraps a name
 * and version that are already known in a fixed value. createInfoComponent leaves the version to
 * an InfoProvider, which is called with a Context when the component is created.
 */
package app.versions;

import android.content.Context;

import app.color.MultiCallback;
import app.components.ComponentDescriptor;
import app.components.Dependency;

public final class LibraryVersionFactory {
    public static ComponentDescriptor<?> createVersionComponent(String libraryName, String version) {
        // The value is built right away, so a null name or version throws here and not later at
        // resolution.
        LibraryVersionValue libraryVersion = new LibraryVersionValue(libraryName, version);
        ComponentDescriptor.Builder builder = ComponentDescriptor.builder(LibraryVersion.class);
        builder.cardinality = 1;
        builder.factory = new MultiCallback(0, libraryVersion);
        return builder.build();
    }

    public static ComponentDescriptor<?> createInfoComponent(String libraryName, InfoProvider<Context> infoProvider) {
        ComponentDescriptor.Builder builder = ComponentDescriptor.builder(LibraryVersion.class);
        builder.cardinality = 1;
        // Declaring Context as a required dependency lets the container supply it to
        // LibraryVersionComponent.createComponent.
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, infoProvider);
        return builder.build();
    }

    public interface InfoProvider<T> {
        String getVersionName(Context context);
    }
}
