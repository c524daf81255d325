package desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.c_2;

import app.capture.ImageCaptureCallback;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureCameraActivityViewJobTest extends JobTestBase {

    /** Runs the main looper while the screen's background work (Dispatchers.IO) finishes. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(start));
    }

    @Test
    public void withoutACameraTheScreenStaysUpAndTheRecogniserReportsNoText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CaptureCameraActivityView camera = Robolectric.buildActivity(CaptureCameraActivityView.class).setup().get();
        idle();
        assertTrue(logged("CameraX", "Error al enlazar la cámara"));

        camera.btnCapturar.performClick();
        idle();
        assertTrue(logged("CaptureActivity", "Error al capturar la imagen"));

        // A frame as the camera would deliver it: the text recogniser stand-in finds no text.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new ImageCaptureCallback(camera).a(new c_2() {
            public void close() {
            }

            public Bitmap toBitmap() {
                return picture;
            }

            public ImageInfo getImageInfo() {
                return () -> 0;
            }
        });
        idle();

        assertTrue(logged("CaptureActivity", "Error al reconocer el texto"));
        assertFalse(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }

    @Test
    public void aRefusedCameraPermissionShowsTheMessage() throws Exception {
        CaptureCameraActivityView camera = Robolectric.buildActivity(CaptureCameraActivityView.class).setup().get();
        Intent request = shadowOf(camera).getNextStartedActivityForResult().intent;
        Intent refused = new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
                        new String[]{"android.permission.CAMERA"})
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                        new int[]{-1});

        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, refused);
        idle();

        assertEquals("Permiso de cámara es necesario para usar esta función", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
    }
}
