/*
 * Decides once, in the constructor, whether data collection is enabled and keeps the answer in a
 * final field next to the options. A stored preference in the per-package preference file wins.
 * Without it, the app manifest's meta-data is read, and without either the answer is true. Both
 * lookups use the context returned by u3.a_2.c_2.a.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import nc.c_2;

/**
 * Clase que contiene la configuración de recopilación de datos
 */
public final class DataCollectionConfig {
  public final c_2 options;
  public final boolean dataCollectionEnabled;

  public DataCollectionConfig(final Context context, final String packageName, final c_2 options) {
    final Context storageContext = u3.a_2.c_2.a(context);
    final SharedPreferences sharedPreferences =
        storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + packageName, 0);

    this.options = options;
    // Computed only here, so later changes to the preference or the manifest do not reach an
    // existing instance.
    this.dataCollectionEnabled = determineDataCollectionEnabled(storageContext, sharedPreferences);
  }

  private boolean determineDataCollectionEnabled(Context context, SharedPreferences prefs) {
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      return prefs.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      return checkManifestForCollectionSetting(context);
    }
  }

  private boolean checkManifestForCollectionSetting(Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo appInfo = packageManager.getApplicationInfo(
                context.getPackageName(),
                PackageManager.GET_META_DATA);
        if (appInfo != null && appInfo.metaData != null
                && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
          return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    // Reached when there is no package manager, no meta-data key, or the package is not found.
    return true;
  }
}
