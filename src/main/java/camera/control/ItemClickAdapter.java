package camera.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.runnables.ActionRunnable;

import app.stats.graphs.GraphData;
import app.stats.list.ResultAdapter;
import app.results.StatRow;
import overlay.LoadingOverlay;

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
    public void onItemClick(StatRow selectedCategory) {
        GraphData horizontalChartBuilder = (GraphData) owner;
        Context context = (Context) this.context;
        horizontalChartBuilder.getClass();
        // Each click makes a new single-thread executor, so the ActionRunnable runs off the main
        // thread, and shuts it down once the task is queued. A handler on the main looper is
        // passed along with it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        LoadingOverlay.INSTANCE.show(context);
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        executor.execute(new ActionRunnable(horizontalChartBuilder, mainHandler, dialog, selectedCategory, 1));
        executor.shutdown();
    }
}
