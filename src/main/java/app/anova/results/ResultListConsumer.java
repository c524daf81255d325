/*
 * Receives the loaded rows and wires them into the activity's editable grid: it replaces the data
 * source with a new GroupStore built from them, sets its cell size, text size and backgrounds,
 * attaches it to the RecyclerView with a scroll listener, input callback and label click handler,
 * then launches a main-thread coroutine that generates the data header through FactorListConsumer.
 * Every step after the GroupStore is created reads ctx.dataSource, so that assignment must come
 * first.
 */
package app.anova.results;

import androidx.recyclerview.widget.LinearLayoutManager;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import app.hypothesis.registry.GenerateHeaderCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.groups.GroupStore;

import java.util.List;
import java.util.function.Consumer;

/**
 * Builds the editable table from the loaded rows.
 */
public final class ResultListConsumer implements Consumer {

    public final PDH100_AnovaUnFactor activity;
    public final int width;
    public final int itemHeight;
    public final int firstRow;
    public final int lastRow;
    public final int scrollOffset;

    public ResultListConsumer(
            PDH100_AnovaUnFactor activity,
            int width,
            int firstRow,
            int lastRow,
            int scrollOffset) {
        this.activity = activity;
        this.width = width;
        // Cell height is fixed at 200 rather than passed in.
        this.itemHeight = 200;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void accept(Object object) {
        // The unchecked cast assumes the producer always delivers a List<List<String>>.
        List<List<String>> list = (List<List<String>>) object;
        PDH100_AnovaUnFactor ctx = activity;
        int gridWidth = width;
        int cellHeight = itemHeight;
        ctx.dataSource = new GroupStore(ctx, list, gridWidth, cellHeight, ctx.counter);
        GroupStore store = ctx.dataSource;
        int minRow = firstRow;
        int upperRow = lastRow;
        store.setCellSize(minRow, upperRow);
        // Header cells use one less than this, so 14.
        ctx.dataSource.textSize = 15;
        ctx.dataSource.selectedBackground = R.drawable.selected_item;
        ctx.dataSource.unselectedBackground = R.drawable.unselected_item;
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);

        // A null item animator turns off RecyclerView change animations, so cells update without
        // animation.
        ctx.historyList.setItemAnimator(null);
        ctx.historyList.setLayoutManager(layoutManager);
        ctx.mode = ctx.dataSource.getLoadThreshold();

        ctx.scrollView.setOnScrollChangeListener(new ScrollChangeListener(scrollOffset, 0, ctx));
        ctx.historyList.setAdapter(ctx.dataSource);

        ctx.dataSource.listener = new InputCallbackImpl(ctx);

        ctx.primaryLabel.setOnClickListener(new QueryClickListener(ctx, 0, list));

        // The counter is copied to a local so the coroutine uses its value at launch time and the
        // lambda captures an effectively final variable.
        int id = ctx.counter;
        FactorListConsumer consumer = new FactorListConsumer(ctx, minRow, upperRow);
        // A new scope on Dispatchers.Main runs generateDataHeader on the main thread;
        // CoroutineStart.DEFAULT schedules it at once, and accept returns without waiting for it.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, completion) -> GenerateHeaderCoroutineKt.generateDataHeader(id, consumer, completion));
        return;
    }
}
