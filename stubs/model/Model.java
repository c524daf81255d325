// Stand-in for ML Kit's RemoteModel (the model type the model-manager registry keys by).
package model;

public abstract class Model {
}
