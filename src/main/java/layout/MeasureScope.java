/*
 * Gives every measure scope a default factory that packs a size, alignment lines and a placement
 * callback into a PlacementResult tied to this scope.
 */
package layout;

import functions.ResultCallback;

import java.util.Map;

public interface MeasureScope extends DismissListener {

    default PlacementResult createMeasureResult(int width, int height,
                                         Map alignmentLines,
                                         ResultCallback placement) {
        return new PlacementResult(width,height,alignmentLines,this,placement);
    }

}
