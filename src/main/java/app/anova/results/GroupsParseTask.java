/*
 * Turns two comma-separated strings into grid data and header labels, then hands the next UI step
 * to the activity's main handler. With an empty first string it only posts MenuItemHandler with
 * code 4; otherwise it builds groupCount arrays from the first string, converts them to lists,
 * loads them into the data source and posts ActivityTask with code 5 and the list split from the
 * second string. Exactly one runnable is posted per run.
 */
package app.anova.results;

import android.os.Handler;

import menu.MenuItemHandler;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import tasks.ActivityTask;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Parses the factor headers and populates the editable table.
 */
public final class GroupsParseTask implements Runnable {

    public final PDH100_AnovaUnFactor activity;
    public final String groupsCsv;
    public final String valuesCsv;
    public final int groupCount;
    public final int rowCount;

    public GroupsParseTask(
            PDH100_AnovaUnFactor activity,
            String groupsCsv,
            String valuesCsv,
            int groupCount,
            int rowCount) {
        this.activity = activity;
        this.groupsCsv = groupsCsv;
        this.valuesCsv = valuesCsv;
        this.groupCount = groupCount;
        this.rowCount = rowCount;
    }

    @Override
    public void run() {
        PDH100_AnovaUnFactor ctx = activity;
        Handler mainHandler = ctx.mainHandler;
        Runnable task;
        if (groupsCsv.isEmpty()) {
            task = new MenuItemHandler(4, ctx);
        } else {
            // The -1 limit keeps trailing empty fields, so "4,,7," gives four entries with the
            // second and fourth empty, keeping blank cells in their positions.
            String cabeceras[] = groupsCsv.split(",", -1);
            String cabeceras2[] = valuesCsv.split(",", -1);

            IntFunction<String[]> generator = new StringRowArrayFactory(
                    rowCount,
                    groupCount,
                    cabeceras);
            // Produces one String[] per index from 0 to groupCount - 1, each built from rowCount,
            // groupCount and the split values.
            String matrixconversion[][] = (String[][]) IntStream.range(0, groupCount)
                    .mapToObj(generator)
                    .toArray(new StringArrayFactory(0));
            Function<String[], List<String>> listFactory = new StringConverter(0);
            List<List<String>> lista = Arrays.stream(matrixconversion)
                    .map(listFactory)
                    .collect(Collectors.toList());
            List<String> cabeceraslist = Arrays.asList(cabeceras2);
            ctx.dataSource.setData(lista, mainHandler);
            task = new ActivityTask(ctx, 5, cabeceraslist);
        }

        mainHandler.post(task);
        return;
    }
}
