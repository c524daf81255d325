/*
 * Handles a tap in the navigation drawer by comparing the item id with five menu ids and calling
 * the matching MainMenuDialogs action. The apps dialog goes through the static method with the
 * activity; the rest go through the dialogs instance.
 */
package navigation;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.ui.MainMenuDialogs;

/**
 * Drawer menu of the main and basic-functions screens: each item opens its dialog or action.
 */
public final class DrawerMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    public final AppCompatActivity activity;
    public final MainMenuDialogs dialogs;

    public DrawerMenuListener(AppCompatActivity activity, MainMenuDialogs dialogs) {
        this.activity = activity;
        this.dialogs = dialogs;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_aplicaciones) {
            MainMenuDialogs.showAppsDialog(this.activity);
        } else if (id == R.id.nav_configuraciones) {
            this.dialogs.showSettingsDialog();
        } else if (id == R.id.nav_compartir) {
            this.dialogs.shareApp();
        } else if (id == R.id.nav_politicas) {
            this.dialogs.showPrivacyPolicyDialog(this.activity);
        } else if (id == R.id.nav_acerca_de) {
            this.dialogs.showAboutDialog();
        }
        // true is returned for every item, known or not, which tells NavigationView to show the
        // item as selected.
        return true;
    }
}
