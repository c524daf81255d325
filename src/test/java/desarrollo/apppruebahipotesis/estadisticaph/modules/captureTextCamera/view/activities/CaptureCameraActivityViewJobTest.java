/*
 * Tests the camera capture screen: reading numbers from a page and handing them back to the
 * variance calculator, the empty page, the zoom buttons, and a refused camera permission. Each
 * capture is expected to read k0_2.pageText, so @Before blanks it and grants the camera
 * permission, and the tests that need a refusal deny it again.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import a2.k0_2;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import overlay.LoadingOverlay;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CaptureCameraActivityViewJobTest extends JobTestBase {

    @Before
    public void blankPage() {
        // Cleared before each test so text set by an earlier test never reaches the next capture.
        k0_2.pageText = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    /** Opens the camera screen and takes a picture; the sheet with what it read. */
    private static Dialog capture(CaptureCameraActivityView camera) throws Exception {
        // The first wait lets the screen finish starting before the capture button is clicked; the
        // second lets the capture post its result sheet.
        idleWhileWorking(1);
        camera.btnCapturar.performClick();
        idleWhileWorking(1);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void numbersReadFromThePageAreImportedIntoTheVarianceCalculator() throws Exception {
        PDH107_CalculadoraVar calculator = Robolectric.buildActivity(PDH107_CalculadoraVar.class).setup().get();
        idleWhileWorking(3);
        calculator.cameraIcon.performClick();
        // The calculator's camera icon starts the capture screen for a result; the same intent is
        // given to the capture activity so the result can be routed back.
        Intent request = shadowOf(calculator).getNextStartedActivityForResult().intent;
        CaptureCameraActivityView camera = Robolectric.buildActivity(CaptureCameraActivityView.class, request).setup().get();
        k0_2.pageText = "Datos: 12, -3.5 y 40 kg\n7.25";

        Dialog sheet = capture(camera);
        // Only numbers remain, in order and with sign and decimals: the words, the unit and the
        // line break are dropped, and the values are joined with ", ".
        assertEquals("12, -3.5, 40, 7.25", text(sheet, R.id.textData));
        sheet.findViewById(R.id.btnImport).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Robolectric does not pass results between activities by itself, so the capture's result
        // intent is handed to the calculator under the original request.
        shadowOf(calculator).receiveResult(request, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        idleWhileWorking(1);

        StringBuilder column = new StringBuilder();
        for (int row = 0; row < 5; row++) {
            ViewGroup line = (ViewGroup) calculator.recyclerView.findViewHolderForAdapterPosition(row).itemView;
            column.append(((TextView) line.getChildAt(0)).getText()).append(';');
        }
        // The four values fill rows 0–3 of the first column and row 4 stays empty, giving the
        // final ";" after 7.25's own.
        assertEquals("12;-3.5;40;7.25;;", column.toString());
    }

    @Test
    public void aPageWithoutTextGivesAnEmptyResultAndTheOverlayGoes() throws Exception {
        CaptureCameraActivityView camera = Robolectric.buildActivity(CaptureCameraActivityView.class).setup().get();

        Dialog sheet = capture(camera);

        assertEquals("", text(sheet, R.id.textData));
        // The shared LoadingOverlay dialog is expected to be closed after a capture that read
        // nothing.
        assertFalse(LoadingOverlay.INSTANCE.dialog.isShowing());
    }

    @Test
    public void theZoomButtonsZoomTheCamera() throws Exception {
        CaptureCameraActivityView camera = Robolectric.buildActivity(CaptureCameraActivityView.class).setup().get();
        idleWhileWorking(1);

        camera.maxZoom.performClick();
        camera.maxZoom.performClick();
        camera.minZoom.performClick();

        // Two steps up and one down are expected to end at ratio 1.1; the float tolerance absorbs
        // rounding.
        assertEquals(1.1f, camera.camera.B.cameraInfo.getZoomState().getValue().getZoomRatio(), 1e-6f);
    }

    @Test
    public void aRefusedCameraPermissionShowsTheMessage() throws Exception {
        // With the permission denied the screen asks for it through an activity result, which the
        // test answers by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        CaptureCameraActivityView camera = Robolectric.buildActivity(CaptureCameraActivityView.class).setup().get();
        Intent request = shadowOf(camera).getNextStartedActivityForResult().intent;
        // -1 is PackageManager.PERMISSION_DENIED, so the answer reads as a refusal of the camera
        // permission.
        Intent refused = new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
                        new String[]{"android.permission.CAMERA"})
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                        new int[]{-1});

        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, refused);
        idleWhileWorking(1);

        assertEquals("Permiso de cámara es necesario para usar esta función", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal rather than closing itself.
        assertFalse(camera.isFinishing());
    }

    @Test
    public void theZoomButtonsDoNothingWithoutTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        CaptureCameraActivityView camera = Robolectric.buildActivity(CaptureCameraActivityView.class).setup().get();
        idleWhileWorking(1);

        // Zoom clicks with no camera bound must be ignored without closing the screen.
        camera.maxZoom.performClick();
        camera.minZoom.performClick();

        assertFalse(camera.isFinishing());
    }
}
