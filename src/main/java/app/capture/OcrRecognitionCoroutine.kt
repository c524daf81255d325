/*
 * Runs text recognition on a captured bitmap on the IO dispatcher, then shows the result in a
 * dialog whose confirm callback hands the text back to the calling activity and closes the view.
 * After withContext the coroutine resumes on the caller's dispatcher, where the dialog and overlay
 * calls run.
 */
package app.capture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import app.shapes.ShapeGroup
import app.ui.callbacks.ShowDataDialog
import overlay.LoadingOverlay
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OcrRecognitionCoroutine(val view: CaptureCameraActivityView,
                               val visionText:ShapeGroup, val bitmap:Bitmap) {

    suspend fun recognize() {
        val resutl = withContext(Dispatchers.IO) {
            view.viewModel.recognizeText(visionText, bitmap)
        }

        // Shows the recognized text; the confirmed data is returned to the calling activity
        ShowDataDialog.instance.show(view, view, resutl, view.isInsert) { dataObtenied: String ->

            val intent = Intent()
            intent.putExtra("KEY_DATA_IMPORT", dataObtenied)
            view.setResult(Activity.RESULT_OK, intent)
            view.finish()

        }

        // Runs as soon as the dialog call returns, not when the user confirms.
        LoadingOverlay.INSTANCE.hide()
    }
}
