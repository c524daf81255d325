/*
 * Builds and shows the main menu's secondary screens: an apps list, an about box, a settings
 * dialog for rows per page, a privacy policy page in a WebView, and a share chooser. The settings
 * and policy dialogs keep their views and preferences in public fields. The accept listener and
 * WebViewLoadingListener read those fields, so the method that sets them must run before those
 * listeners fire. Each dialog method builds a fresh dialog on every call.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickListenerJ;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class MainMenuDialogs {
    public final Context context;
    public final String[] rowOptions = new String[]{"120", "150", "180", "240", "300", "400", "600"};
    public SharedPreferences preferences;
    /**
     * Last settings dialog shown, kept in a field so code holding this instance can reach it after
     * showSettingsDialog returns.
     */
    public Dialog dialog;
    /**
     * Default used when no preference is stored; replaced by the stored value whenever settings
     * open.
     */
    public int rowsPerPage = 24;
    public AutoCompleteTextView rowsInput;
    public WebView webView;
    public ProgressBar progressBar;


    public MainMenuDialogs(Context context) {
        this.context = context;
    }

    /**
     * Static, so it needs only the hosting activity. Each card gets a different listener class
     * with kind 0, and each of those classes launches its own app, falling back to the store URL
     * passed here.
     */
    public static void showAppsDialog(AppCompatActivity activityHost) {
        Dialog dialog = new Dialog(activityHost);
        dialog.setContentView(R.layout.pop_apps);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        androidx.cardview.widget.CardView aperturAppThree = dialog.findViewById(R.id.appVarianza);
        androidx.cardview.widget.CardView aperturAppTwo = dialog.findViewById(R.id.appAnova);
        androidx.cardview.widget.CardView aperturAppOne = dialog.findViewById(R.id.appDescriptiva);
        androidx.cardview.widget.CardView aperturAppFour = dialog.findViewById(R.id.appMuestreo);

        String aperturApp1 = "https://play.google.com/store/apps/details?id=descriptiva.desarrollo.calcdescriptiva";
        String aperturApp2= "https://play.google.com/store/apps/details?id=learning.learnestadistica.estadisticaanova";
        String aperturApp3 = "https://play.google.com/store/apps/details?id=calculate.varianzas.calculadoravarianza";
        String aperturApp4 = "https://play.google.com/store/apps/details?id=muestreos.desarrollo.muestreosdev";

        // Set click listeners for the cards
        aperturAppThree.setOnClickListener(new ActionClickListener(activityHost, 0, aperturApp3));
        aperturAppTwo.setOnClickListener(new RecordActionListener(activityHost, 0, aperturApp2));
        aperturAppOne.setOnClickListener(new QueryActionListener(activityHost, 0, aperturApp1));
        aperturAppFour.setOnClickListener(new FetchActionListener(activityHost, 0, aperturApp4));

        // Show the dialog
        dialog.show();
    }

    public void showAboutDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.a_acerca_de);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void showSettingsDialog() {
        // Assigned to the field rather than a local, unlike the other dialogs, so it outlives this
        // call.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.configuraciones_main);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Button init
        TextView aceptar_boton = dialog.findViewById(R.id.aceptar);

        // init Text view
        TextView numero_text_view = dialog.findViewById(R.id.numFilaGuardado);

        //Initialize auto complete text view
        rowsInput = dialog.findViewById(R.id.opciones);

        //Initialize list text view
        TextView text_list_text_view = dialog.findViewById(R.id.text_lista);

        //Init Shared Preferences
        preferences = context.getSharedPreferences("numFilas", Context.MODE_PRIVATE);

        //Initialize array adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(dialog.getContext(), R.layout.list_item, rowOptions);

        //Set Adapter
        rowsInput.setAdapter(adapter);
        // With freezing off, the field's text is not saved and restored with instance state.
        rowsInput.setFreezesText(false);

        //Load the number of rows preference
        if (preferences != null){
            // The key matches the preferences file name; 24 is used when nothing has been saved
            // yet.
            rowsPerPage = preferences.getInt("numFilas", 24);
        }
        // Shown as rowsPerPage times five, so the default 24 appears as 120.
        numero_text_view.setText(String.valueOf(rowsPerPage * 5));
        // Picking an option copies its text straight into the count view, replacing the derived
        // number.
        rowsInput.setOnItemClickListener(new SelectedItemTextUpdater(numero_text_view));

        //Set the text into text list view
        text_list_text_view.setText(context.getString(R.string.AplicanEn) + "- " + context.getString(R.string.Cal_Var) + "\n- "
                + context.getString(R.string.A_Varianza_Conocida) + "\n- " + context.getString(R.string.A_Varianza_NoConocida) + "\n- " + context.getString(R.string.Analisis_AgrupadosDato) + "\n- "
                + context.getString(R.string.Analisis_AgrupadosIntervalos) + "\n- " + context.getString(R.string.Analisis_NoAgrupados));

        //Aceptar
        aceptar_boton.setOnClickListener(new ClickListenerJ(1, this));
    }

    public void showPrivacyPolicyDialog(AppCompatActivity activityHost) {
        AlertDialog.Builder Builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_NoActionBar);

        View RateView = activityHost.getLayoutInflater().inflate(R.layout.politicas_privacidad, null);
        Builder.setView(RateView);
        final AlertDialog dialog = Builder.create();
        dialog.show();
        // Views are looked up only after show(), since an AlertDialog installs its content view
        // when it is first shown.
        Button ok_button = dialog.findViewById(R.id.ok);

        // Kept in fields because WebViewLoadingListener reads progressBar from this instance on
        // every page start and finish; both must be set before loadUrl.
        webView = dialog.findViewById(R.id.webView);
        progressBar = dialog.findViewById(R.id.progressBar);

        // Set WebViewClient
        webView.setWebViewClient(new WebViewLoadingListener(this));

        WebSettings webSettings = webView.getSettings();
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);

        String policy = "https://policy-pages.example/2022/06/privacy%20policy.html";

        webView.loadUrl(policy);
        ok_button.setOnClickListener(new DialogDismissClickListener(dialog, 0));
    }

    /**
     * Sends the app's store link as plain text through a share chooser; if starting it throws, a
     * short toast appears instead.
     */
    public void shareApp() {
        try{
            String shareMessage = context.getString(R.string.descarga_ya) + "\n";
            String package_name = "https://play.google.com/store/apps/details?id=desarrollo.apppruebahipotesis.estadisticaph";
            shareMessage = shareMessage + package_name;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            context.startActivity(Intent.createChooser(shareIntent, null));
        }
        catch (Exception e){
            Toast.makeText(context, "T-T", Toast.LENGTH_SHORT).show();
        }
    }


}
