/*
 * Shows the start screen with a start button and a remove-ads button, and checks for an app update
 * through the manager returned by bb_2.g. The update task receives an UpdateSuccessListener and a
 * MultiCallback, both bound to this activity. showUpdateDialog builds the prompt that offers the
 * update.
 */
package desarrollo.apppruebahipotesis.estadisticaph.view.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import fb.a_2;
import fb.b_2;

import consent.ConsentDialogHelper;

import app.ui.listeners.DialogClickListener;

import java.util.concurrent.atomic.AtomicBoolean;

import app.color.MultiCallback;

import n9.bb_2;

import app.stratified.ViewActionListener;

import success.UpdateSuccessListener;

import app.stratified.NoOpDialogClickListener;
import updates.UpdateClickListener;

import v9.i_2;

public class IniciarAplicacion extends androidx.appcompat.app.AppCompatActivity {

    public long lastBackPressTime = 0;
    private final AtomicBoolean showExitMessage = new AtomicBoolean(false);
    public b_2 appUpdateManager;
    public ImageView removeAdsButton;
    public ProgressBar progressBar;

    public i_2<a_2> updateTask;
    public ConsentDialogHelper dialogHelper;
    /**
     * The positive button hands off to an UpdateClickListener. "No" uses a listener that does
     * nothing, and the dialog closes on either click.
     */
    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.NuevasActualizaciones));
        builder.setMessage(getString(R.string.ActualizarApp));
        builder.setPositiveButton(getString(R.string.Actualizar), new UpdateClickListener(this));
        builder.setNegativeButton("No", new NoOpDialogClickListener());
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio_presentacion);
        dialogHelper = new ConsentDialogHelper(this);

        // Any failure here or in the later block is swallowed, leaving the fields null or as last
        // set, and nothing else in onCreate depends on them.
        try {
            appUpdateManager = bb_2.g(IniciarAplicacion.this);
            updateTask = appUpdateManager.a();
        } catch (Exception ignored) {
        }

        Button start = findViewById(R.id.iniciarAplicacion);
        progressBar = findViewById(R.id.progressBar);
        removeAdsButton = findViewById(R.id.eliminarAd);

        // The listener gets the button itself as well as the activity.
        start.setOnClickListener(new ViewActionListener(this, start, 1));
        removeAdsButton.setOnClickListener(new DialogClickListener(this, 16));

        // Gets the manager and task again and attaches both listeners through e(). The listeners
        // are attached only if every earlier call in this block succeeds.
        try {
            appUpdateManager = bb_2.g(IniciarAplicacion.this);
            updateTask = appUpdateManager.a();
            updateTask.e(new UpdateSuccessListener(this));
            updateTask.e(new MultiCallback(5, this));
        } catch (Exception ignored) {
        }
    }
}
