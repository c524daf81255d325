// Stand-in for ML Kit's recognizer options as app.codec.ComponentFactory reads them (the library name).
package app.codec;

public interface ComponentRequest {
    String getName();
}
