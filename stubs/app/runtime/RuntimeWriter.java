// Stand-in for Compose runtime internals: the slot writer a composition change is given (app.ui.listeners.KeywordMapBuilder.checkNotNulls).
package app.runtime;

public interface RuntimeWriter {
}
