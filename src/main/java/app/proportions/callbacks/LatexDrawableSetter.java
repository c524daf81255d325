/*
 * Forwards a rendered LaTeX drawable to the JLatexMathView it was built with, acting as a
 * RenderCallback.
 */
package app.proportions.callbacks;

import app.ui.BackgroundRenderer.RenderCallback;

import ru.noties.jlatexmath.JLatexMathDrawable;
import ru.noties.jlatexmath.JLatexMathView;

public final class LatexDrawableSetter implements RenderCallback {
    public final int kind;
    public final JLatexMathView view;

    public LatexDrawableSetter(JLatexMathView jLatexMathView, int i) {
        this.kind = i;
        this.view = jLatexMathView;
    }

    @Override
    public final void onRendered(JLatexMathDrawable docOutput) {
        int i = this.kind;
        JLatexMathView view2 = this.view;
        // Every kind value, including 0, ends in the same setLatexDrawable call on the stored
        // view.
        switch (i) {
            case 0:
                view2.setLatexDrawable(docOutput);
                return;
            default:
                view2.setLatexDrawable(docOutput);
                return;
        }
    }
}
