/*
 * Draws a translucent fill over the whole view, with a rounded-rectangle hole cut at
 * transparentArea, on top of a layout inflated into the view itself. The constructor reads the
 * corner radius and fill colour from resources, turns drawing on and posts a UiTaskRunner that
 * runs after the constructor returns. onDraw rebuilds the shared clipPath on every frame from the
 * current size and transparentArea.
 */
package desarrollo.apppruebahipotesis.estadisticaph.utils.componentes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.dispatch.UiTaskRunner;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import kotlin.jvm.internal.Intrinsics;

public final class TransparentOverlayImageView extends FrameLayout {
    public final float cornerRadius;
    public final Paint overlayPaint = new Paint();
    public final Path clipPath = new Path();
    public RectF transparentArea;
    public View focusView;

    public TransparentOverlayImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.cornerRadius = context.getResources().getDimension(R.dimen.corner_radius);
        LayoutInflater.from(context).inflate(R.layout.focus_overlay_layout, this, true);
        this.overlayPaint.setColor(context.getColor(R.color.bg_opaco));
        this.overlayPaint.setStyle(Paint.Style.FILL);
        setLayerType(2, null);
        // ViewGroups skip onDraw by default, so without this call the overlay would never be
        // painted.
        setWillNotDraw(false);
        post(new UiTaskRunner(12, this));
    }

    /**
     * Throws if setFocusView has not been called yet, rather than returning null.
     */
    public final View getFocusView() {
        View view = this.focusView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("focusView");
        throw null;
    }

    public final RectF getTransparentArea() {
        return this.transparentArea;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The same path object is reused on every frame, so it must be cleared here or the old
        // shapes would pile up.
        this.clipPath.reset();
        this.clipPath.addRect(0.0f, 0.0f, getWidth(), getHeight(), Path.Direction.CW);
        // When transparentArea is null, no hole is cut and the whole view is covered.
        RectF rectF = this.transparentArea;
        if (rectF != null) {
            // Counter-clockwise so the rounded area is cut out of the overlay
            this.clipPath.addRoundRect(rectF, this.cornerRadius, this.cornerRadius, Path.Direction.CCW);
        }
        canvas.drawPath(this.clipPath, this.overlayPaint);
    }

    public final void setFocusView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.focusView = view;
    }
}
