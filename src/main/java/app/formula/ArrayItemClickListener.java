/*
 * On click, hands the string at a fixed index of an array to RegressionReport.showFormula; an
 * index outside the array fails only when the click happens.
 */
package app.formula;

import android.view.View;

public final class ArrayItemClickListener implements View.OnClickListener {

    public final RegressionReport target;
    public final String[] items;
    public final int index;

    public ArrayItemClickListener(RegressionReport target, String[] items, int index)
    {
        this.target = target;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(View view)
    {
        RegressionReport _this = this.target;
        // Calling getClass() dereferences target, so a null target fails here before showFormula
        // is reached.
        _this.getClass();
        _this.showFormula(this.items[this.index]);
    }

}
