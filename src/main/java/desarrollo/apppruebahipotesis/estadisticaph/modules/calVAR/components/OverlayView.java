/*
 * Draws a dark mask over the whole view with a transparent rounded window cut out of it, and
 * outlines that window. The user can drag the window or resize it by a corner. onTouchEvent sets
 * the dragging or resizing flag on touch-down and clears both on release. On move it acts on
 * whichever flag is set, tracking the previous point in lastTouchX/lastTouchY. After each change
 * clampDetectionRect shifts the window back inside the view. getDetectionRectAsRect hands the
 * window out in integer pixels.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.measurement.y0_2;

public final class OverlayView extends View {
    /**
     * Radius in pixels, used both for the cleared window and for its outline.
     */
    public final float cornerRadius;
    public final RectF detectionRect;
    public boolean dragging;
    public final Paint fillPaint;
    public float lastTouchX;
    public float lastTouchY;
    public boolean resizing;
    public final Paint strokePaint;
    /**
     * Distance in pixels within which a touch counts as being on a corner, checked on each axis
     * separately.
     */
    public final float touchSlop;

    public OverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#404040"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setAntiAlias(true);
        this.strokePaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#CC000000"));
        paint2.setStyle(Paint.Style.FILL);
        this.fillPaint = paint2;
        // Replaced by onSizeChanged once the view is measured.
        this.detectionRect = new RectF(200.0f, 400.0f, 600.0f, 800.0f);
        this.cornerRadius = 30.0f;
        this.touchSlop = 40.0f;
    }

    /**
     * Casting truncates toward zero, so a left edge of 10.7 becomes 10.
     */
    public final Rect getDetectionRectAsRect() {
        return new Rect((int) this.detectionRect.left, (int) this.detectionRect.top, (int) this.detectionRect.right, (int) this.detectionRect.bottom);
    }

    /**
     * Moves the rectangle instead of shrinking it, so its size stays the same. For example, with
     * left = -15 and right = 385 the rectangle is offset by 15 to 0..400.
     */
    public final void clampDetectionRect() {
        if (this.detectionRect.left < 0.0f) {
            this.detectionRect.offset(-this.detectionRect.left, 0.0f);
        }
        if (this.detectionRect.top < 0.0f) {
            this.detectionRect.offset(0.0f, -this.detectionRect.top);
        }
        if (this.detectionRect.right > ((float) getWidth())) {
            this.detectionRect.offset(((float) getWidth()) - this.detectionRect.right, 0.0f);
        }
        if (this.detectionRect.bottom > ((float) getHeight())) {
            this.detectionRect.offset(0.0f, ((float) getHeight()) - this.detectionRect.bottom);
        }
    }

    /**
     * Centres a window 90% wide and 20% high. For example, a 1000 x 2000 view gives a width of 900
     * and a height of 400 at left 50 and top 800, so the rectangle is (50, 800, 950, 1200).
     */
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        float width = ((float) getWidth()) * 0.9f;
        float height = ((float) getHeight()) * 0.2f;
        float width2 = (((float) getWidth()) - width) / 2.0f;
        float height2 = (((float) getHeight()) - height) / 2.0f;
        this.detectionRect.set(width2, height2, width2 + width, height2 + height);
        invalidate();
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean nearCorner = false;
        // Cases 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        switch (motionEvent.getAction()) {
            case 0:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Corners are tested before containment, so a touch near a corner resizes instead
                // of dragging. With left 50 and top 800, a touch at (70, 780) is 20 px away on
                // both axes, which is under 40, so it starts a resize.
                if ((Math.abs(x - this.detectionRect.left) < this.touchSlop && Math.abs(y - this.detectionRect.top) < this.touchSlop) || ((Math.abs(x - this.detectionRect.right) < this.touchSlop && Math.abs(y - this.detectionRect.top) < this.touchSlop) || ((Math.abs(x - this.detectionRect.left) < this.touchSlop && Math.abs(y - this.detectionRect.bottom) < this.touchSlop) || (Math.abs(x - this.detectionRect.right) < this.touchSlop && Math.abs(y - this.detectionRect.bottom) < this.touchSlop)))) {
                    nearCorner = true;
                }
                if (nearCorner) {
                    this.resizing = true;
                    this.lastTouchX = motionEvent.getX();
                    this.lastTouchY = motionEvent.getY();
                    return true;
                } else if (this.detectionRect.contains(motionEvent.getX(), motionEvent.getY())) {
                    this.dragging = true;
                    this.lastTouchX = motionEvent.getX();
                    this.lastTouchY = motionEvent.getY();
                    return true;
                }
                // A down event away from the window and its corners falls through to the base
                // handler.
                break;
            case 1:
                this.dragging = false;
                this.resizing = false;
                return true;
            case 2:
                if (this.dragging) {
                    // Moves by the change since the previous event, then saves the current point
                    // so the next move is also measured from here.
                    this.detectionRect.offset(motionEvent.getX() - this.lastTouchX, motionEvent.getY() - this.lastTouchY);
                    this.lastTouchX = motionEvent.getX();
                    this.lastTouchY = motionEvent.getY();
                    clampDetectionRect();
                    invalidate();
                    return true;
                } else if (this.resizing) {
                    float x2 = motionEvent.getX();
                    float y2 = motionEvent.getY();
                    // The corner is found again on every move from the current touch point. If the
                    // finger jumps more than 40 px from the edges in one event, no branch matches
                    // and the window stays the same for that event.
                    if (Math.abs(x2 - this.detectionRect.left) < this.touchSlop && Math.abs(y2 - this.detectionRect.top) < this.touchSlop) {
                        // The new left and top come from y0_2.f, given the touch coordinate
                        // together with 0 and the opposite edge minus 50.
                        this.detectionRect.left = y0_2.f(x2, 0.0f, this.detectionRect.right - 50.0f);
                        this.detectionRect.top = y0_2.f(y2, 0.0f, this.detectionRect.bottom - 50.0f);
                    } else if (Math.abs(x2 - this.detectionRect.right) < this.touchSlop && Math.abs(y2 - this.detectionRect.top) < this.touchSlop) {
                        this.detectionRect.right = y0_2.f(x2, this.detectionRect.left + 50.0f, (float) getWidth());
                        this.detectionRect.top = y0_2.f(y2, 0.0f, this.detectionRect.bottom - 50.0f);
                    } else if (Math.abs(x2 - this.detectionRect.left) < this.touchSlop && Math.abs(y2 - this.detectionRect.bottom) < this.touchSlop) {
                        this.detectionRect.left = y0_2.f(x2, 0.0f, this.detectionRect.right - 50.0f);
                        this.detectionRect.bottom = y0_2.f(y2, this.detectionRect.top + 50.0f, (float) getHeight());
                    } else if (Math.abs(x2 - this.detectionRect.right) < this.touchSlop && Math.abs(y2 - this.detectionRect.bottom) < this.touchSlop) {
                        this.detectionRect.right = y0_2.f(x2, this.detectionRect.left + 50.0f, (float) getWidth());
                        this.detectionRect.bottom = y0_2.f(y2, this.detectionRect.top + 50.0f, (float) getHeight());
                    }
                    this.lastTouchX = motionEvent.getX();
                    this.lastTouchY = motionEvent.getY();
                    clampDetectionRect();
                    invalidate();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Fills the whole view with the translucent paint, then draws the window with a CLEAR transfer
     * mode to punch it out. The outline is drawn after restore, so it stays visible on top of the
     * punched-out area.
     */
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.fillPaint);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(this.detectionRect, this.cornerRadius, this.cornerRadius, paint);
        canvas.restore();
        canvas.drawRoundRect(this.detectionRect, this.cornerRadius, this.cornerRadius, this.strokePaint);
    }
}
