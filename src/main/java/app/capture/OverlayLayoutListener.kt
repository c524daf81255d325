/*
 * Resizes the activity's overlay view to the preview view's measured width and height after the
 * first layout pass, and then stops listening.
 */
package app.capture

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivity

class OverlayLayoutListener(private val activity: CaptureCameraActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Remove listener to prevent multiple calls
        activity.previewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Update the LayoutParams of the overlayView
        val overlayLayoutParams = activity.overlayView.layoutParams as ConstraintLayout.LayoutParams
        // Measured sizes are only known after layout, which is why this copy runs in the layout
        // callback.
        overlayLayoutParams.width = activity.previewView.width
        overlayLayoutParams.height = activity.previewView.height
        // Reassigning the params makes the new size take effect.
        activity.overlayView.layoutParams = overlayLayoutParams
    }
}
