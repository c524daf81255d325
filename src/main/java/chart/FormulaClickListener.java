/*
 * Render callback that puts a finished LaTeX drawable into the view it was built with. Every mode,
 * including values that fall to default, runs the same setLatexDrawable call, so mode does not
 * change what is shown. FormulaRenderTask creates it with mode 0 when it asks BackgroundRenderer
 * to render a formula.
 */
package chart;

import app.ui.BackgroundRenderer;

import ru.noties.jlatexmath.JLatexMathDrawable;
import ru.noties.jlatexmath.JLatexMathView;

public final class FormulaClickListener implements BackgroundRenderer.RenderCallback {
    public final int mode;
    public final JLatexMathView view;

    public FormulaClickListener(JLatexMathView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onRendered(JLatexMathDrawable drawable) {
        int i = this.mode;
        JLatexMathView view = this.view;
        switch (i) {
            case 0: {
                view.setLatexDrawable(drawable);
                return;
            }
            default: {
                view.setLatexDrawable(drawable);
                return;
            }
            case 2: {
                view.setLatexDrawable(drawable);
                return;
            }
            case 3: {
                view.setLatexDrawable(drawable);
                return;
            }
            case 1: {
                view.setLatexDrawable(drawable);
                return;
            }
        }
    }
}
