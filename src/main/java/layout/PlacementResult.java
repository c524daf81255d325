/*
 * Holds the outcome of one measurement: its size, its alignment lines, its placement callback and
 * the scope that produced it. The placeChildren method runs the callback against the shared static
 * placement scope. It first saves the static placement width, layout direction and saved multimap.
 * It then installs this result's width and the scope's layout direction, runs the block, and
 * writes the saved values back. Code that reads that static state while the block runs therefore
 * sees this result's values.
 */
package layout;

import core.Unit;

import functions.ResultCallback;

import java.util.Map;

import node.NodePlaceable;

public final class PlacementResult implements MeasureResult {
    public final MeasureScope scope;
    public final ResultCallback<Placeable.PlacementScope, Unit> placementBlock;
    /**
     * Filled from the same constructor argument as width; this is the value installed as the
     * static placement width during placeChildren.
     */
    public final int placementWidth;

    public final int width;
    public final int height;
    public final Map<AlignmentLine, Integer> alignmentLines;

    public PlacementResult(int i, int i2, Map<AlignmentLine, Integer> map, MeasureScope measureScope, ResultCallback<? super Placeable.PlacementScope, Unit> placeElementPlacement) {
        this.placementWidth = i;
        this.scope = measureScope;
        this.placementBlock = (ResultCallback<Placeable.PlacementScope, Unit>) placeElementPlacement;
        this.width = i;
        this.height = i2;
        this.alignmentLines = map;
    }

    @Override
    public final Map<AlignmentLine, Integer> getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }


    @Override
    public final void placeChildren() {
        Placeable.PlacementScope.Scope saveAndReset = Placeable.PlacementScope.placementScope;
        DismissListener source = this.scope;
        unit.LayoutDirection layoutDirection = source.getLayoutDirection();

        // Only a scope that is a NodePlaceable gets its placed flag written after the block; any
        // other scope passes null to Scope.place.
        NodePlaceable placeable = source instanceof NodePlaceable ? (NodePlaceable) source : null;
        MultimapImpl  _savedState = Placeable.PlacementScope.savedMultimap;
        int i = Placeable.PlacementScope.placementWidth;
        unit.LayoutDirection saveLayoutDirection = Placeable.PlacementScope.layoutDirection;

        // the shared placement state is swapped for this result and restored afterwards
        Placeable.PlacementScope.placementWidth = placementWidth;
        Placeable.PlacementScope.layoutDirection = layoutDirection;

        // The flag returned here is stored on the node only after the placement block has run.
        boolean forceLookahead = Placeable.PlacementScope.Scope.place(saveAndReset,placeable);

        this.placementBlock.invoke(saveAndReset);
        if (placeable != null) {
            placeable.placed = forceLookahead;
        }
        // Restoring the saved values means a placeChildren call made from inside another result's
        // block hands back the outer width, direction and multimap when it returns.
        Placeable.PlacementScope.placementWidth = i;
        Placeable.PlacementScope.layoutDirection = saveLayoutDirection;
        Placeable.PlacementScope.savedMultimap = _savedState;
    }
}
