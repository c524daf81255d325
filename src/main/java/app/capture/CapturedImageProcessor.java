/*
 * Decodes a captured camera frame from the bytes of its first plane, rotates it by the frame's
 * reported rotation, and crops it to the overlay's detection rectangle after scaling that
 * rectangle from preview-view to bitmap coordinates. An outlined copy of the crop is shown in the
 * activity's debug image view. The unmarked crop is wrapped for text recognition, and a
 * TextResultProcessor holding the activity and that crop is attached to the resulting task.
 * Capture failures go to b, which logs the exception message.
 */
package app.capture;

import a2.k0_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import b0.h0_2;
import b0.i0_2;

import com.google.android.gms.internal.measurement.y0_2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components.OverlayView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivity;

import java.nio.ByteBuffer;

import pi.i_2;

import v9.z_2;

public final class CapturedImageProcessor extends h0_2.d_2 {

    public final CaptureCameraActivity activity;

    public CapturedImageProcessor(CaptureCameraActivity captureCameraActivity) {
        super();
        this.activity = captureCameraActivity;
    }

    /**
     * BitmapFactory returns null for undecodable bytes; in that case no crop, debug image or
     * recognition happens, but the frame is still closed. Any throwable is passed to rethrow,
     * which throws it again unchanged.
     */
    @Override
    public final void a(androidx.camera.core.c_2 image) {
        try {
            int requestCode = CaptureCameraActivity.NO_REQUEST_CODE;
            CaptureCameraActivity captureCameraActivity = this.activity;
            captureCameraActivity.getClass();
            ByteBuffer buffer = image.f()[0].c();
            i_2.d(buffer, "getBuffer(...)");
            byte[] bytes = new byte[buffer.capacity()];
            buffer.get(bytes);
            Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
            int rotation = image.n().d();
            // A rotation of 0 reuses the decoded bitmap. A rotation of 90 or 270 swaps its width
            // and height, which changes the scale factors computed below.
            if (rotation != 0 && bitmapDecodeByteArray != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmapDecodeByteArray = Bitmap.createBitmap(bitmapDecodeByteArray, 0, 0, bitmapDecodeByteArray.getWidth(), bitmapDecodeByteArray.getHeight(), matrix, true);
            }
            if (bitmapDecodeByteArray != null) {
                OverlayView overlayView = captureCameraActivity.overlayView;
                if (overlayView == null) {
                    i_2.i("overlayView");
                    throw null;
                }
                Rect rectangleDetection = overlayView.getDetectionRectAsRect();
                View previewView = captureCameraActivity.previewView;
                if (previewView == null) {
                    i_2.i("previewView");
                    throw null;
                }
                int width = previewView.getWidth();
                int height = previewView.getHeight();
                int width2 = bitmapDecodeByteArray.getWidth();
                int height2 = bitmapDecodeByteArray.getHeight();
                // Scale the detection rectangle from preview coordinates to bitmap coordinates
                float scaleX = (float) width2 / width;
                float scaleY = (float) height2 / height;
                // Example: a 1000x2000 preview and a 3000x4000 bitmap give scaleX 3.0 and scaleY
                // 2.0. A rect of (100, 200, 900, 600) then yields 300, 400, 2700 and 1200 before
                // each value passes through y0_2.i with 0 and the bitmap size, so the crop is 2400
                // by 800. The int casts truncate toward zero.
                int left = y0_2.i((int) (rectangleDetection.left * scaleX), 0, width2);
                int top = y0_2.i((int) (rectangleDetection.top * scaleY), 0, height2);
                int cropWidth = y0_2.i((int) (rectangleDetection.right * scaleX), 0, width2) - left;
                int cropHeight = y0_2.i((int) (rectangleDetection.bottom * scaleY), 0, height2) - top;
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeByteArray, left, top, cropWidth, cropHeight);
                i_2.d(bitmapCreateBitmap, "createBitmap(...)");
                // The copy is mutable ARGB_8888 so a Canvas can draw on it, which leaves the crop
                // itself unmarked.
                Bitmap bitmapCopy = bitmapCreateBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmapCopy);
                Paint paint = new Paint();
                paint.setColor(-65536);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5.0f);
                canvas.drawRect(rectangleDetection, paint);
                i_2.b(bitmapCopy);
                ImageView imgDebug = captureCameraActivity.imgDebug;
                if (imgDebug == null) {
                    i_2.i("imgDebug");
                    throw null;
                }
                imgDebug.setBackgroundColor(0);
                imgDebug.setImageBitmap(bitmapCopy);
                // The crop is also handed to TextResultProcessor, which compares element bounds
                // against the crop's width and height.
                hd.a_2 inputImage = hd.a_2.a(bitmapCreateBitmap);
                z_2 task = k0_2.D(md.a_2.d).c(inputImage);
                TextResultProcessor textResultProcessor = new TextResultProcessor(captureCameraActivity, bitmapCreateBitmap);
                task.e(new u.y0_2(5, textResultProcessor));
                task.c(v9.k_2.a, new cc.a_2());
            }
            image.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void b(i0_2 exception) {
        i_2.e(exception, "exception");
        Log.e("CaptureActivity", "Error al capturar la imagen: " + exception.getMessage());
    }

    /**
     * The cast to T is erased, so checked and unchecked throwables alike leave without wrapping,
     * and the declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
