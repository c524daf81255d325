package desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.model;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ContentGridLayoutManager extends GridLayoutManager {
    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Ignore the given width and let the grid grow up to a very large bound
        int modifiedWidthSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
        super.onMeasure(recycler, state, modifiedWidthSpec, heightSpec);
    }

    protected ContentGridLayoutManager() {
        // The single argument is the span count passed to GridLayoutManager.
        super(1);
    }
}
