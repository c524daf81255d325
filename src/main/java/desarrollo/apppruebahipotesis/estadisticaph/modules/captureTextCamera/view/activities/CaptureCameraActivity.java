/*
 * Runs a camera capture screen. onCreate binds the preview, the overlay and the buttons, creates a
 * single-thread executor, and starts camera setup at once if the CAMERA permission check returns
 * 0, or otherwise after the permission launcher reports a grant. Setup attaches
 * IntervalsImportTask to the future obtained for this activity and adds an OverlayLayoutListener
 * to the preview's layout. onClick takes a picture, closes the screen or steps the zoom;
 * imageCapture and camera start null and are not set in this class, so capture and zoom check them
 * first.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import b0.h0_2;

import app.capture.CapturedImageProcessor;
import app.capture.OverlayLayoutListener;

import com.google.android.gms.internal.measurement.y0_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components.OverlayView;

import g.g_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import p0.h_2;

import app.runnables.IntervalsImportTask;

public final class CaptureCameraActivity extends j.d_2 implements View.OnClickListener {

    public PreviewView previewView;

    public OverlayView overlayView;
    public Button captureButton;
    public ImageView backButton;
    public FrameLayout minZoomButton;
    public ImageView maxZoomButton;
    public TextView textDisplay;
    public ImageView debugImageView;
    /**
     * Single-thread executor created in onCreate and shut down in onDestroy.
     */
    public ExecutorService cameraExecutor;
    /**
     * While this is null, a capture click does nothing.
     */
    public h0_2 imageCapture;
    public p0.b_2 camera;


    /**
     * Holds the last zoom ratio applied; it starts at 1.0 and moves in steps of 0.1.
     */
    public float currentZoom = 1.0f;

    /**
     * Both bounds start at 1.0, so until they are updated every zoom step is held at 1.0.
     */
    public float minZoomRatio = 1.0f;
    public float maxZoomRatio = 1.0f;
    public g_2 cameraPermissionLauncher;
    public static final int NO_REQUEST_CODE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_camera);


        View text = findViewById(R.id.previewView);
        previewView = (PreviewView) text;

        View text2 = findViewById(R.id.overlayView);
        this.overlayView = (OverlayView) text2;
        View text3 = findViewById(R.id.btnCapturar);
        captureButton = (Button) text3;
        View text4 = findViewById(R.id.textShow);
        textDisplay = (TextView) text4;
        View text5 = findViewById(R.id.imgDebug);
        debugImageView = (ImageView) text5;
        View text6 = findViewById(R.id.btnBack);
        backButton = (ImageView) text6;
        View text7 = findViewById(R.id.minZoom);
        minZoomButton = (FrameLayout) text7;
        View text8 = findViewById(R.id.maxZoom);
        maxZoomButton = (ImageView) text8;
        ExecutorService texts = Executors.newSingleThreadExecutor();
        cameraExecutor = texts;

        // The callback receives the grant as a Boolean and repeats the setup done by the
        // already-granted path below; a denial only shows a toast.
        cameraPermissionLauncher = (g_2) D(new g.b_2() {
            @Override
            public final void d(Object result) {
                boolean granted = ((Boolean) result).booleanValue();
                CaptureCameraActivity activity = CaptureCameraActivity.this;
                if (granted) {
                    h0.d_2 cameraProviderFuture = h_2.b(activity);
                    cameraProviderFuture.f(new IntervalsImportTask(cameraProviderFuture, 4, activity), u3.a_2.c(activity));
                    activity.previewView.getViewTreeObserver().addOnGlobalLayoutListener(new OverlayLayoutListener(activity));
                } else {
                    Toast.makeText(activity, "Permiso de cámara es necesario para usar esta función", Toast.LENGTH_SHORT).show();
                }
            }
        }, new h.c_2());

        // A result of 0 takes the granted path without asking; any other result asks through the
        // launcher, and its callback finishes the setup.
        if (u3.a_2.a(this, "android.permission.CAMERA") == 0) {
            final h0.d_2 future = h_2.b(this);
            future.f(new IntervalsImportTask(future, 4, this), u3.a_2.c(this));
            // Se usa una GlobalLayoutListener para garantizar que se dibujó el layout
            ViewTreeObserver observer = this.previewView.getViewTreeObserver();
            OverlayLayoutListener listener = new OverlayLayoutListener(this);
            observer.addOnGlobalLayoutListener(listener);
        } else {
            this.cameraPermissionLauncher.a("android.permission.CAMERA");
        }

        g().a(this, new CaptureCameraBackCallback());

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // reference.
        this.captureButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.minZoomButton.setOnClickListener(this);
        this.maxZoomButton.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Keeps the camera executor from accepting new work once the screen is destroyed.
        this.cameraExecutor.shutdown();
    }

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, this.captureButton)) {
            h0_2 currentCapture = this.imageCapture;
            if (currentCapture != null) {
                CapturedImageProcessor callback = new CapturedImageProcessor(this);
                // The captured image is passed to a CapturedImageProcessor bound to this activity.
                currentCapture.J(u3.a_2.c(this), callback);
            }
        }

        if (Intrinsics.areEqual(v, this.backButton)) {
            this.finish();
        }

        // Zoom steps are kept inside the camera's supported range
        if (Intrinsics.areEqual(v, this.minZoomButton)) {
            Log.d("CaptureActivity", "El nivel mínimo de zoom es: " + this.minZoomRatio);
            // Each press moves zoom by 0.1 within the supported range; at a minimum of 1.0, a zoom
            // of 1.05 goes to 1.0, not 0.95.
            // A press before the camera is bound has no camera to zoom and is ignored.
            if (this.camera != null) {
                this.currentZoom = y0_2.f(this.currentZoom - 0.1F, this.minZoomRatio, this.maxZoomRatio);
                // The clamped value is stored before it is applied, so the next press starts from
                // the ratio actually in use.
                this.camera.B.O.d(this.currentZoom);
            }
        }

        // Works like the minus step: at 1.0 with a maximum of 2.0 a press gives 1.1, and at 1.95
        // it stops at 2.0; nothing happens while camera is null.
        if (Intrinsics.areEqual(v, this.maxZoomButton) && this.camera != null) {
            this.currentZoom = y0_2.f(this.currentZoom + 0.1F, this.minZoomRatio, this.maxZoomRatio);
            this.camera.B.O.d(this.currentZoom);
        }
    }
}
