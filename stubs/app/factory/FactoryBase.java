// Stand-in for ML Kit's LazyInstanceMap: a factory that makes an instance for a key.
package app.factory;

public abstract class FactoryBase {
    public abstract Object create(Object key);
}
