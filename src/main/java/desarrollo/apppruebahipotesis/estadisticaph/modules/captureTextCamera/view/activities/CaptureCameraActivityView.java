/*
 * Runs a camera screen. onCreate binds the layout views, wires the back button and a back-press
 * callback, and then takes one of two paths: if camera permission is already granted it attaches
 * camera.control.TaskRunner to the future from p0.h_2.b; otherwise it requests permission through
 * cameraPermisionLauncher. onClick is the single handler for the capture button, back button and
 * both zoom controls, and it tests the clicked view against each field in turn. A capture tap
 * shows the shared LoadingOverlay dialog and hands an ImageCaptureCallback to imageCapture. A zoom
 * tap moves zoomRatio by 0.1 inside [minZoomRatio, maxZoomRatio]. imageCapture and camera start
 * null and are only used behind null checks.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.capture.BackPressCallback;
import app.capture.ImageCaptureCallback;
import app.capture.PermissionResultHandler;

import overlay.LoadingOverlay;

import app.viewmodel.CaptureViewModel;

import b0.h0_2;

import kotlin.ranges.RangesKt;

import app.dispatch.UiTaskRunner;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.utils.componentes.TransparentOverlayImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

import p0.b_2;

public final class CaptureCameraActivityView extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public static final int NONE = 0;
    public ActivityResultLauncher cameraPermisionLauncher;
    public PreviewView previewView;
    public View contentView;
    public h0_2 imageCapture;
    public Button btnCapturar;
    public TransparentOverlayImageView transparentOverlayImageView;
    public CaptureViewModel viewModel;
    public b_2 camera;
    public ImageView btnBack;
    public FrameLayout minZoom;
    public ImageView maxZoom;
    /**
     * Current zoom ratio; every zoom press adds or subtracts 0.1 and clamps the result, so after
     * any press it lies within [minZoomRatio, maxZoomRatio].
     */
    public float zoomRatio = 1.0f;
    /**
     * Both bounds start at 1.0, so until they change, every zoom press clamps back to 1.0;
     * coerceIn throws IllegalArgumentException if minZoomRatio ever exceeds maxZoomRatio.
     */
    public float minZoomRatio = 1.0f;
    public float maxZoomRatio = 1.0f;
    /**
     * Overwritten in onCreate from the launching intent's isInsert extra, which defaults to true
     * when the extra is absent.
     */
    public boolean isInsert = true;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The four view checks are separate ifs, not else-ifs, so every click reads all four
        // fields; any one still unassigned throws UninitializedPropertyAccessException even when a
        // different view was clicked.
        Button button = this.btnCapturar;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCapturar");
            throw null;
        } else if (Intrinsics.areEqual(v, button)) {
            LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
            Dialog dialog = loadingOverlay.dialog;
            // A dialog is built only when none is showing, so repeat taps do not stack overlays;
            // the capture call below still runs on every tap once imageCapture is set.
            if (this.imageCapture != null && (dialog == null || !dialog.isShowing())) {
                loadingOverlay.dialog = new Dialog(this);
                loadingOverlay.dialog.setContentView(R.layout.dialog_progress);
                ((LinearLayout) loadingOverlay.dialog.findViewById(R.id.backgroundDialog))
                        .setBackgroundResource(android.R.color.transparent);
                // Back presses and outside taps cannot close it; it stays until code dismisses it.
                loadingOverlay.dialog.setCancelable(false);
                loadingOverlay.dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
                loadingOverlay.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                loadingOverlay.dialog.show();
            }
            h0_2 capture = this.imageCapture;
            // With no capture use case bound yet, the tap shows no overlay and takes no picture.
            if (capture != null) {
                capture.J(ContextCompat.getMainExecutor(this), new ImageCaptureCallback(this));
            }
        }
        ImageView imageView = btnBack;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnBack");
            throw null;
        } else if (Intrinsics.areEqual(v, imageView)) {
            finish();
            overridePendingTransition(17432576, 17432577);
        }
        FrameLayout frameLayout = minZoom;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("minZoom");
            throw null;
        } else if (Intrinsics.areEqual(v, frameLayout)) {
            Log.d("CaptureActivity", "El nivel mínimo de zoom es: " + minZoomRatio);
            // Example: zoomRatio 1.5 with bounds 1.0 and 4.0 becomes 1.4; from 1.05 the step to
            // 0.95 is clamped up to 1.0.
            float decreased = zoomRatio - 0.1f;
            float lower = minZoomRatio;
            zoomRatio = RangesKt.coerceIn(decreased, lower, maxZoomRatio);
            b_2 currentCamera = this.camera;
            // A press before the camera is bound has no camera to zoom and is ignored, as the
            // capture branch skips a missing use case.
            if (currentCamera != null) {
                currentCamera.B.O.d(zoomRatio);
            }
        }
        ImageView imageView2 = maxZoom;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maxZoom");
            throw null;
        } else if (Intrinsics.areEqual(v, imageView2)) {
            // From 3.95 with a 4.0 maximum, 4.05 is clamped down to 4.0.
            float increased = zoomRatio + 0.1f;
            float lower = minZoomRatio;
            zoomRatio = RangesKt.coerceIn(increased, lower, maxZoomRatio);
            b_2 currentCamera = this.camera;
            if (currentCamera != null) {
                currentCamera.B.O.d(zoomRatio);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_captura_camera_view);
        viewModel = new ViewModelProvider(this).get(CaptureViewModel.class);
        View findViewById = findViewById(R.id.previewView);
        // checkNotNullExpressionValue throws if the layout lacks this id, so a missing view fails
        // here rather than on first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        previewView = (PreviewView) findViewById;
        View findViewById2 = findViewById(R.id.btnCapturar);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        btnCapturar = (Button) findViewById2;
        View findViewById3 = findViewById(R.id.btnBack);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        btnBack = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.minZoom);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        minZoom = (FrameLayout) findViewById4;
        View findViewById5 = findViewById(R.id.maxZoom);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        maxZoom = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.transparentOverlayImageView);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        transparentOverlayImageView = (TransparentOverlayImageView) findViewById6;
        // Posting queues UiTaskRunner on the view, so it runs later on the main thread, after
        // onCreate has returned.
        transparentOverlayImageView.post(new UiTaskRunner(6, this));
        isInsert = getIntent().getBooleanExtra("isInsert", true);
        ImageView imageView = btnBack;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnBack");
            throw null;
        }
        imageView.setOnClickListener(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback());
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why this happens in onCreate; PermissionResultHandler receives the grant result.
        cameraPermisionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this));
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            // If permission is already granted, TaskRunner is handed to future.f together with the
            // main executor, so it runs on the main thread.
            h0.d_2 future = p0.h_2.b(this);
            future.f(new camera.control.TaskRunner(future, 4, this), ContextCompat.getMainExecutor(this));
        } else {
            ActivityResultLauncher launcher = cameraPermisionLauncher;
            if (launcher != null) {
                launcher.launch("android.permission.CAMERA");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cameraPermisionLauncher");
                throw null;
            }
        }
    }
}
