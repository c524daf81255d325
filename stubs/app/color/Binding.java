// Stand-in for Compose UI graphics' colour-space transfer function (DoubleFunction), one of the callbacks R8 merged into app.ui.listeners.KeywordMapFactory.
package app.color;

public interface Binding {
    double transfer(double value);
}
