/*
 * Receives a rendered LaTeX drawable from BackgroundRenderer and places it on the JLatexMathView
 * this instance was built for.
 */
package app.lorlelio;

import app.ui.BackgroundRenderer;

import ru.noties.jlatexmath.JLatexMathDrawable;
import ru.noties.jlatexmath.JLatexMathView;

public final class LatexDrawableSetter implements BackgroundRenderer.RenderCallback {
    public final int kind;
    public final JLatexMathView view;

    public LatexDrawableSetter(JLatexMathView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // app.ui.BackgroundRenderer.RenderCallback
    public final void onRendered(JLatexMathDrawable drawable) {
        int kind = this.kind;
        JLatexMathView view = this.view;
        // All three kinds make the same call, so kind never changes the outcome.
        switch (kind) {
            case 0:
                view.setLatexDrawable(drawable);
                return;
            case 1:
                view.setLatexDrawable(drawable);
                return;
            default:
                view.setLatexDrawable(drawable);
                return;
        }
    }
}
