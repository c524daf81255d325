/*
 * Holds no state: each method works only on its arguments. A frame is first made upright and then
 * cut to the overlay window; recognizeText turns the recognised text into a comma list.
 */
package app.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.camera.core.c_2;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.shapes.ShapeGroup;
import desarrollo.apppruebahipotesis.estadisticaph.utils.componentes.TransparentOverlayImageView;

/**
 * Work of the text-capture screen on a captured frame: turn it upright, keep the part under the
 * overlay's window, and read the numbers of the recognised text.
 */
public final class CaptureViewModel extends ViewModel {

    /**
     * The frame as a bitmap, rotated by the frame's rotation so that it is upright.
     */
    public final Bitmap getCorrectedBitmap(c_2 imageProxy) {
        Bitmap bitmap = imageProxy.toBitmap();
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        // With no rotation the same bitmap comes back and no copy is made.
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // At 90 or 270 degrees the width and height swap, so a 640×480 frame comes out 480×640.
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The part of the bitmap under the overlay's transparent window; the window is in preview
     * pixels and is scaled to the bitmap's size. Without a window the whole bitmap is kept.
     */
    public final Bitmap cropBitmap(Bitmap bitmap, TransparentOverlayImageView overlay, PreviewView previewView) {
        RectF area = overlay.getTransparentArea();
        // A zero preview size would divide by zero in the scales below, so the bitmap is kept
        // whole.
        if (area == null || previewView.getWidth() == 0 || previewView.getHeight() == 0) {
            return bitmap;
        }
        // A 1080×1920 bitmap under a 540×960 preview gives scale 2 on each axis, so a window at
        // left 100, width 300 becomes left 200, width 600.
        float scaleX = bitmap.getWidth() / (float) previewView.getWidth();
        float scaleY = bitmap.getHeight() / (float) previewView.getHeight();
        // left and top stay inside the bitmap; width and height are then capped at the remaining
        // edge and kept at least 1, as createBitmap requires.
        int left = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) (area.left * scaleX)));
        int top = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) (area.top * scaleY)));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, (int) (area.width() * scaleX)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, (int) (area.height() * scaleY)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * The numbers of the recognised text in reading order, as the comma list the screens import:
     * "12 14.5\n-3" gives "12, 14.5, -3".
     */
    public final String recognizeText(ShapeGroup visionText, Bitmap bitmap) {
        List<String> numbers = new ArrayList<>();
        // The pattern is compiled on every call. It takes an optional minus and a dot decimal, so
        // "1,5" gives two numbers, 1 and 5, and "+3" gives 3.
        Matcher matcher = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(visionText.name);
        while (matcher.find()) {
            numbers.add(matcher.group());
        }
        return String.join(", ", numbers);
    }
}
