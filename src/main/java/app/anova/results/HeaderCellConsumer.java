/*
 * Creates the header cell for one label index and appends it to the activity's result container,
 * with the label text, the bg_titulos background, the index as its view id and a click listener
 * bound to the same label list and index.
 */
package app.anova.results;

import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components.CustomCellView;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * Adds a clickable column header cell to the table.
 */
public final class HeaderCellConsumer implements IntConsumer {

    public final PDH100_AnovaUnFactor activity;
    public final LinearLayout.LayoutParams cellParams;
    public final List<String> labels;

    public HeaderCellConsumer(
            PDH100_AnovaUnFactor activity,
            LinearLayout.LayoutParams cellParams,
            List<String> labels) {
        this.activity = activity;
        this.cellParams = cellParams;
        this.labels = labels;
    }

    @Override
    public void accept(int index) {
        PDH100_AnovaUnFactor ctx = activity;
        CustomCellView columnHeader = new CustomCellView(ctx);
        columnHeader.setLayoutParams(cellParams);
        // One unit below the data source's text size, so a grid size of 15 gives 14.
        columnHeader.setTextSizeDp(ctx.dataSource.textSize - 1);
        columnHeader.setText(labels.get(index));
        columnHeader.setBackgroundResource(R.drawable.bg_titulos);
        columnHeader.setId(index);
        columnHeader.setOnClickListener(new CellEditClickListener(ctx, labels, index));
        // Other consumers find headers by child position, so position matches the label index only
        // when cells are added in ascending index order.
        ctx.resultContainer.addView(columnHeader);
        return;
    }
}
