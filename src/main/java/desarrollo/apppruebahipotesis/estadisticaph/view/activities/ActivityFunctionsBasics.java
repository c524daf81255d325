/*
 * Builds a screen that lists four entries in a RecyclerView, wires the navigation drawer to the
 * shared menu dialogs, and shows a remove-ads button only when no purchase has been recorded. Each
 * list entry is an EventPayload built from a numeric code and two string resources. Row clicks go
 * through the static HistoryAdapter.listener, which onCreate points at this activity. The drawer
 * image, the remove-ads button and the more-features text each get their own click listener built
 * with this activity.
 */
package desarrollo.apppruebahipotesis.estadisticaph.view.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.RemoveAdsClickListener;

import app.history3.HistoryAdapter;

import app.click.RestartClickListener;

import com.google.android.material.navigation.NavigationView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.ui.dialogs.DialogButtonClickListener;

import java.util.ArrayList;

import app.input.EventPayload;

import navigation.DrawerMenuListener;

import runnables.HistoryItemListener;

import app.ui.MainMenuDialogs;

public class ActivityFunctionsBasics extends androidx.appcompat.app.AppCompatActivity {

    public static final int defaultState = 0;

    public RecyclerView recyclerView;
    public HistoryAdapter adapter;

    public DrawerLayout drawerLayout;
    public ImageView drawerImage, removeAdsButton;

    public SharedPreferences preferences;
    public SharedPreferences backupPreferences;

    public long lastTimestamp = 0;
    public int counter = 0;
    public TextView moreFeaturesView;
    public boolean isBusy = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functions_basics);

        recyclerView = findViewById(R.id.recyclerItems);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        moreFeaturesView = findViewById(R.id.masFuncionalidades);
        drawerLayout = findViewById(R.id.drawer_layout);
        removeAdsButton = findViewById(R.id.eliminarAd);
        drawerImage = findViewById(R.id.image_drawer);

        NavigationView nv_view = findViewById(R.id.navigation_view);

        MainMenuDialogs mainMenuDialogs = new MainMenuDialogs(this);

        nv_view.setNavigationItemSelectedListener(new DrawerMenuListener(this, mainMenuDialogs));

        // Rows appear in the order they are added here, each with its own code (0, 1, 8, 13).
        ArrayList<EventPayload> list = new ArrayList<>();

        String tex1 = getString(R.string.descrip_Var);
        String tex1N = getString(R.string.Cal_Var);
        list.add(new EventPayload(0, tex1, tex1N));

        String tex2 = getString(R.string.descrip_UnaMediaZ);
        String tex2N = getString(R.string.A_Varianza_Conocida);
        list.add(new EventPayload(1, tex2, tex2N));

        String tex3 = getString(R.string.descrip_tablaz);
        String tex3N = getString(R.string.P1_btnTablaNormal);
        list.add(new EventPayload(8, tex3, tex3N));

        String tex4 = getString(R.string.descrip_MuestreoSimple);
        String tex4N = getString(R.string.P1_btnMuestreoSim);
        list.add(new EventPayload(13, tex4, tex4N));



        adapter = new HistoryAdapter(this, list);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);

        // listener is a static field, so every HistoryAdapter shares it, and the last activity to
        // run onCreate replaces it.
        HistoryAdapter.listener = new HistoryItemListener(6, this);

        drawerImage.setOnClickListener(new RestartClickListener(15, this));


        // Mode 0 is MODE_PRIVATE, and a missing key reads as false, so a fresh install counts as
        // not purchased.
        SharedPreferences sharedPreferences = getSharedPreferences("compraRealizada", 0);
        boolean removerPublicidad = sharedPreferences.getBoolean("compraRealizada", false);
        // 8 is View.GONE and 0 is View.VISIBLE, so the button disappears once the purchase flag is
        // true.
        removeAdsButton.setVisibility(removerPublicidad ? 8 : 0);
        removeAdsButton.setOnClickListener(new RemoveAdsClickListener(17, this));

        moreFeaturesView.setOnClickListener(new DialogButtonClickListener(this, 8));
    }
}
