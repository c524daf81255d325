/*
 * Receives a LaTeX drawable from the background renderer and places it on the JLatexMathView given
 * at construction. The index only picks a switch branch. Each branch, the default included, sets
 * the same drawable on the same view, so any int works.
 */
package app.history;

import app.ui.BackgroundRenderer;

import ru.noties.jlatexmath.JLatexMathDrawable;
import ru.noties.jlatexmath.JLatexMathView;

public final class LatexDrawableSetter implements BackgroundRenderer.RenderCallback {
    public final JLatexMathView view;
    public final int index;

    public LatexDrawableSetter(JLatexMathView jLatexMathView, int index) {
        this.index = index;
        this.view = jLatexMathView;
    }

    @Override
    public final void onRendered(JLatexMathDrawable result) {
        switch(this.index) {
            case 0:
                this.view.setLatexDrawable(result);
                break;
            case 1:
                this.view.setLatexDrawable(result);
                break;
            case 2:
                this.view.setLatexDrawable(result);
                break;
            case 3:
                this.view.setLatexDrawable(result);
                break;
            case 4:
                this.view.setLatexDrawable(result);
                break;
            default:
                this.view.setLatexDrawable(result);
        }
    }
}
