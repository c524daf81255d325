// Stand-in for Compose runtime internals: the applier (node tree) a composition change is given (app.ui.listeners.KeywordMapBuilder.checkNotNulls).
package app.runtime;

public interface RuntimeNode {
}
