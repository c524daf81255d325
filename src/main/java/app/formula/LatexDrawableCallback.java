/*
 * Receives a rendered LaTeX drawable from BackgroundRenderer and places it on one JLatexMathView.
 * The index stored with the view selects a switch branch, but every branch, including the default
 * for any value outside 0 to 8, makes the same setLatexDrawable call, so the index never changes
 * the outcome.
 */
package app.formula;

import app.ui.BackgroundRenderer;

import ru.noties.jlatexmath.JLatexMathDrawable;
import ru.noties.jlatexmath.JLatexMathView;

public final class LatexDrawableCallback implements BackgroundRenderer.RenderCallback {

    /**
     * Chooses a branch in onRendered; any int value is accepted because the default branch handles
     * the rest.
     */
    public final int index;
    public final JLatexMathView view;

    public LatexDrawableCallback(JLatexMathView view, int index)
    {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onRendered(JLatexMathDrawable drawable)
    {
        // Ten branches with identical bodies: whichever one runs, the drawable replaces whatever
        // the view showed before.
        switch (this.index) {
            case 0:
                this.view.setLatexDrawable(drawable);
                break;
            case 1:
                this.view.setLatexDrawable(drawable);
                break;
            case 2:
                this.view.setLatexDrawable(drawable);
                break;
            case 3:
                this.view.setLatexDrawable(drawable);
                break;
            case 4:
                this.view.setLatexDrawable(drawable);
                break;
            case 5:
                this.view.setLatexDrawable(drawable);
                break;
            case 6:
                this.view.setLatexDrawable(drawable);
                break;
            case 7:
                this.view.setLatexDrawable(drawable);
                break;
            case 8:
                this.view.setLatexDrawable(drawable);
                break;
            default:
                this.view.setLatexDrawable(drawable);
                break;
        }
    }

}
