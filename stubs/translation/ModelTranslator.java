// Stand-in for ML Kit's RemoteModelManagerInterface (a model manager registered for a model type).
package translation;

public interface ModelTranslator {
}
