/*
 * Handles the result of a still capture. On success it launches a coroutine in the view's
 * lifecycle scope that corrects and crops the frame on the IO dispatcher. It then passes the
 * cropped bitmap to the recognizer, whose success listener also receives that bitmap. On error it
 * only logs the message.
 */
package app.capture

import android.util.Log
import androidx.camera.core.c_2
import androidx.lifecycle.lifecycleScope
import a2.k0_2
import b0.h0_2
import b0.i0_2
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView
import app.ui.listeners.KeywordMapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.runnables.FunctionSuccessListener
import v9.k_2

class ImageCaptureCallback(private val view: CaptureCameraActivityView) : h0_2.d_2() {

    override fun a(imageProxy: c_2) {
        view.lifecycleScope.launch{
            val correctedBitmap =
                withContext(Dispatchers.IO) { view.viewModel.getCorrectedBitmap(imageProxy) }
            // Cropping uses the overlay and preview views so that only the part framed by the
            // overlay is kept.
            val croppedBitmap = withContext(Dispatchers.IO) {
                view.viewModel.cropBitmap(
                    correctedBitmap,
                    view.transparentOverlayImageView,
                    view.previewView
                )
            }
            val image = hd.a_2.a(croppedBitmap)
            val recognizer = k0_2.D(md.a_2.d)
            val result = recognizer.c(image)
            result.e(FunctionSuccessListener(5, OcrCoroutineLauncher(view, croppedBitmap)))
            result.c(k_2.a, KeywordMapFactory())
            // The proxy is closed once the recognition task has been started, by which time the
            // bitmap has already been extracted from it.
            imageProxy.close()

        }
    }

    override fun b(exception: i0_2) {
        Log.e(
            "CaptureActivity",
            "Error al capturar la imagen: ${exception.message}"
        )
    }
}
