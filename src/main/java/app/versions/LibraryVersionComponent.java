/*
 * Component factory that builds a LibraryVersionValue when the component is resolved. It takes the
 * Context from the container, asks the InfoProvider for a version name and pairs that name with
 * the stored library name. A null version name makes the value's constructor throw
 * NullPointerException.
 */
package app.versions;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionFactory.InfoProvider infoProvider;

    public LibraryVersionComponent(String libraryName, LibraryVersionFactory.InfoProvider infoProvider) {
        this.libraryName = libraryName;
        this.infoProvider = infoProvider;
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        Context context = (Context)container.get(Context.class);
        String versionName = this.infoProvider.getVersionName(context);
        return new LibraryVersionValue(this.libraryName, versionName);
    }
}
