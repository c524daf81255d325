/*
 * The adapter shares its cell lists with the caller, so the bulk changes made here also change the
 * caller's data. reload, loadValues and setData are posted to a handler and take effect only when
 * that handler runs them; each clears all cells and the selection before writing. RecyclerView
 * drives row binding through getItemCount and onBindViewHolder. The selected cell is the only
 * state kept across binds.
 */
package app.groups;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The data grid of the input screens: one list item per row, each row a line of cells, inside a
 * horizontal scroll view. Only the first loadedCount columns are drawn; scrolling right past
 * getLoadThreshold() loads pageSize more with loadMore(). The cell texts live in cells (rows of
 * columns), the same list the caller passed, so edits made through it are seen here. Tapping a
 * cell selects it and tells the listener.
 */
public final class GroupStore extends RecyclerView.Adapter<GroupStore.RowHolder> {

    /** Told which cell was tapped and the text it holds. */
    public interface InputListener {
        /**
         * Called on every tap, including a tap on the cell already selected.
         */
        void onCellSelected(int row, int column, String text);
    }

    public final Context context;
    /**
     * Expected to hold rowCount rows of columnCount entries each; loadValues and getValues index
     * it by those counts.
     */
    public final List<List<String>> cells;
    /** One name per column, for screens whose columns are named groups. */
    public List<String> columnNames;
    public final int rowCount;
    public final int columnCount;
    /**
     * Number of columns drawn, at most columnCount; after the constructor only loadMore raises it.
     */
    public int loadedCount;
    /**
     * Starts as visibleColumns; each loadMore call adds this many columns.
     */
    public int pageSize;
    /**
     * Pixel sizes set by setCellSize. Until then they are 0, which also makes getLoadThreshold
     * return 0.
     */
    public int cellWidth;
    public int cellHeight;
    /** Cell text size in sp; 0 keeps the default. */
    public int textSize;
    /** Drawable ids of the selected and the other cells; 0 keeps the default background. */
    public int selectedBackground;
    public int unselectedBackground;
    public InputListener listener;
    /**
     * -1 means no cell is selected; select sets these and clearCells resets them.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;

    public GroupStore(Context context, List<List<String>> cells, int visibleColumns, int rowCount, int columnCount) {
        this.context = context;
        this.cells = cells;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        // Example: 5 visible columns of 3 draws 3; 5 visible of 12 draws 5 at first.
        this.loadedCount = Math.min(visibleColumns, columnCount);
        this.pageSize = visibleColumns;
        this.columnNames = new ArrayList<>();
        for (int column = 0; column < columnCount; column++) {
            this.columnNames.add("");
        }
    }

    public final void setCellSize(int width, int height) {
        this.cellWidth = width;
        this.cellHeight = height;
    }

    /** Scroll position (px) of the right edge of the loaded columns. */
    public final int getLoadThreshold() {
        // Example: 5 loaded columns of width 120 give 600.
        return loadedCount * cellWidth;
    }

    /** Draws pageSize more columns, up to columnCount. */
    public final void loadMore() {
        // Example: with 12 columns and a page of 5, successive calls give 10, then 12, then stay
        // at 12.
        loadedCount = Math.min(loadedCount + pageSize, columnCount);
        // The whole list is redrawn, since every row gains cells.
        notifyDataSetChanged();
    }

    public final void refreshRow(int row) {
        notifyItemChanged(row);
    }

    /** Empties every cell; the change is made and drawn on the handler's thread. */
    public final void reload(Handler handler) {
        // The clear runs later on the handler's thread, so code that reads cells right after
        // reload still sees the old values.
        handler.post(() -> {
            clearCells();
            notifyDataSetChanged();
        });
    }

    /** Replaces the cells with the values, filled column by column from the top left. */
    public final void loadValues(List<String> values, Handler handler) {
        handler.post(() -> {
            clearCells();
            // Example: with 3 rows, index 4 goes to row 1, column 1. Values past rowCount times
            // columnCount are dropped, and cells with no value stay empty.
            for (int index = 0; index < values.size() && index < rowCount * columnCount; index++) {
                cells.get(index % rowCount).set(index / rowCount, values.get(index));
            }
            notifyDataSetChanged();
        });
    }

    /** Replaces the cells with the given rows of values (each row one value per column). */
    public final void setData(List<List<String>> rows, Handler handler) {
        handler.post(() -> {
            clearCells();
            // Rows and values beyond the grid are cut off, and cells not given a value stay empty
            // after the clear.
            for (int row = 0; row < rows.size() && row < cells.size(); row++) {
                List<String> values = rows.get(row);
                for (int column = 0; column < values.size() && column < cells.get(row).size(); column++) {
                    cells.get(row).set(column, values.get(column));
                }
            }
            notifyDataSetChanged();
        });
    }

    /** Every cell's text, column by column. */
    public final List<String> getValues() {
        List<String> values = new ArrayList<>();
        // Reads column by column, the order loadValues fills, so this output can be loaded back
        // into a grid of the same size.
        for (int column = 0; column < columnCount; column++) {
            for (int row = 0; row < rowCount; row++) {
                values.add(cells.get(row).get(column));
            }
        }
        return values;
    }

    /**
     * Also clears the selection, so no highlight stays on a cell that now holds nothing.
     */
    private void clearCells() {
        for (List<String> row : cells) {
            for (int column = 0; column < row.size(); column++) {
                row.set(column, "");
            }
        }
        selectedRow = -1;
        selectedColumn = -1;
    }

    @Override
    public final int getItemCount() {
        // Counts the rows in cells, not rowCount.
        return cells.size();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the line grow as more cells are loaded.
        line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(line);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        LinearLayout line = holder.line;
        List<String> row = cells.get(position);
        // The line keeps one cell view per loaded column; extra views of a recycled line go.
        while (line.getChildCount() > loadedCount) {
            line.removeViewAt(line.getChildCount() - 1);
        }
        while (line.getChildCount() < loadedCount) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            line.addView(cell);
        }
        for (int column = 0; column < loadedCount; column++) {
            TextView cell = (TextView) line.getChildAt(column);
            // Size, text and listener are set on every bind, because a recycled line may still
            // carry cells of another row.
            cell.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, cellHeight));
            if (textSize > 0) {
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            cell.setText(row.get(column));
            // Only the one cell matching both selectedRow and selectedColumn gets the selected
            // background.
            int background = position == selectedRow && column == selectedColumn ? selectedBackground : unselectedBackground;
            if (background != 0) {
                cell.setBackgroundResource(background);
            }
            final int cellRow = position;
            final int cellColumn = column;
            // The loop values are copied into finals so each listener keeps its own cell.
            cell.setOnClickListener(view -> select(cellRow, cellColumn));
        }
    }

    private void select(int row, int column) {
        int previousRow = selectedRow;
        selectedRow = row;
        selectedColumn = column;
        // The old row is redrawn only when it differs, since the new row is redrawn anyway.
        if (previousRow != -1 && previousRow != row) {
            notifyItemChanged(previousRow);
        }
        notifyItemChanged(row);
        // listener must be set before any cell is tapped; a null listener throws here.
        listener.onCellSelected(row, column, cells.get(row).get(column));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final LinearLayout line;

        public RowHolder(LinearLayout line) {
            super(line);
            this.line = line;
        }
    }
}
