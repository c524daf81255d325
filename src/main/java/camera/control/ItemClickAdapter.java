package camera.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.runnables.HandlerTask;

import app.stats.graphs.GraphData;
import app.stats.list.ResultAdapter;
import app.stats.model.Category;
import app.ui.UiHelper;

/**
 * Both fields are plain Objects cast on click. owner must be a GraphData and context a Context, or
 * onItemClick throws ClassCastException.
 */
public final class ItemClickAdapter implements ResultAdapter.ItemClickListener {
    public final Object context;
    public final Object owner;

    public ItemClickAdapter(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override // app.stats.list.ResultAdapter.ItemClickListener
    public void onItemClick(Category selectedCategory) {
        GraphData horizontalChartBuilder = (GraphData) owner;
        Context context = (Context) this.context;
        horizontalChartBuilder.getClass();
        // Each click makes a new single-thread executor, so the HandlerTask runs off the main
        // thread. A handler on the main looper is passed along with it.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        UiHelper.INSTANCE.prepare(context);
        com.google.android.material.bottomsheet.b_2 dialog = new com.google.android.material.bottomsheet.b_2(context);
        executor.execute(new HandlerTask(horizontalChartBuilder, mainHandler, dialog, selectedCategory, 1));
    }
}
