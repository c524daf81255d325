package app.anova.results;

import androidx.recyclerview.widget.LinearLayoutManager;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import dispatch.ContextKeys;

import launcher.ScopeLauncher;

import app.hypothesis.registry.GenerateHeaderCoroutine;

import scope.CoroutineScopes;

import table.GroupStore;

import java.util.List;
import java.util.function.Consumer;

/**
 * Builds the editable table from the loaded rows.
 */
public final class ResultListConsumer implements Consumer {

    /**
     * Callback that receives the loaded list of group names and builds the editable table, its
     * adapter and its listeners, then starts header generation.
     */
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
        // Cell height is fixed at 200 whatever the caller passes.
        this.itemHeight = 200;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void accept(Object object) {
        // The unchecked cast assumes the producer always delivers a List<String>.
        List<String> list = (List<String>) object;
        PDH100_AnovaUnFactor ctx = activity;
        int gridWidth = width;
        int cellHeight = itemHeight;
        // Replaces the activity's data source. Any store created earlier is dropped along with its
        // state.
        ctx.dataSource = new GroupStore(ctx, list, gridWidth, cellHeight, ctx.counter);
        GroupStore store = ctx.dataSource;
        int minRow = firstRow;
        int upperRow = lastRow;
        store.setRowRange(minRow, upperRow);
        ctx.dataSource.textSize = 15;
        ctx.dataSource.selectedBackground = R.drawable.selected_item;
        ctx.dataSource.unselectedBackground = R.drawable.unselected_item;
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);

        // Item animations are turned off so the cells do not flicker when they are edited and
        // rebound.
        ctx.historyList.setItemAnimator(null);
        ctx.historyList.setLayoutManager(layoutManager);
        ctx.mode = ctx.dataSource.getMode();

        ctx.scrollView.setOnScrollChangeListener(new ScrollChangeListener(scrollOffset, 0, ctx));
        // The adapter is set after the layout manager and the row range are configured.
        ctx.historyList.setAdapter(ctx.dataSource);

        ctx.dataSource.inputListener = new InputCallbackImpl(ctx);

        ctx.primaryLabel.setOnClickListener(new QueryClickListener(ctx, 0, list));

        // The counter is captured now, so the header coroutine works with this value even if the
        // counter changes later.
        int id = ctx.counter;
        FactorListConsumer consumer = new FactorListConsumer(ctx, minRow, upperRow);
        ScopeLauncher.launch(
                CoroutineScopes.scopeOf(ContextKeys.defaultContext),
                null,
                0,
                new GenerateHeaderCoroutine(consumer, id, null),
                3);
        return;
    }
}
