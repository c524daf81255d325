/*
 * Immutable LibraryVersion that holds a non-null library name and version, with value-based
 * equality, hashing and a readable toString.
 */
package app.versions;

import app.effects.TextAppender;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        // libraryName is checked first, so when both arguments are null the message is "Null
        // libraryName".
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any LibraryVersion and compares through its getters, so this value equals any
        // other implementation that reports the same name and version.
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion)o;
            String otherLibName = other.getLibraryName();
            if (this.libraryName.equals(otherLibName) && this.version.equals(other.getVersion())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of both fields, so values that are equal under equals get equal hash
        // codes.
        return (libraryName.hashCode() ^ 0xF4243) * 0xF4243 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        // Writes the prefix and library name, then hands the builder, the version and the closing
        // brace to TextAppender.appendAll to finish the text.
        return TextAppender.appendAll(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}
