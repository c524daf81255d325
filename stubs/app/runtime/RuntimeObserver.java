// Stand-in for Compose runtime internals: the remember manager a composition change is given (app.ui.listeners.KeywordMapBuilder.checkNotNulls).
package app.runtime;

public interface RuntimeObserver {
}
