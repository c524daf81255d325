package app.color;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.nx;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;

import analytics.AnalyticsConnector;
import analytics.AnalyticsConnectorHandle;
import analyticslogging.TimedEventLogger;
import app.analytics2.AnalyticsEventListener;
import app.analytics2.CrashlyticsHub;
import app.breadcrumbs.BreadcrumbEvent;
import app.inputmethod.FDistributionMath;
import app.stratified.StratifiedFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import callbacks.IndexedCallback;
import components.ComponentContainer;
import components.ComponentFactory;
import deferred.Deferred;
import deferred.ModelTranslator;
import listeners.Listener;
import stratifiedrecords.StratifiedRecordList;
import sync.Guard;
import textutil.EditTextUtils;
import upload.Uploader;

/**
 * Each method casts target to its own type, so only the interface matching the wrapped object may
 * be used.
 */
public final class HistoryItemClickListener implements DoubleFunction, Guard.CriticalSection, Deferred.DeferredHandler, StratifiedRecordList.ResultListener, TabLayoutMediator.TabConfigurationStrategy, Listener, ComponentFactory {
    public final Object target;

    public HistoryItemClickListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onResult(String[] values) {
        StratifiedFragment fragment = (StratifiedFragment) this.target;
        // When the strata count already has text, selecting a record only clears the form. A
        // record loads only into an empty form.
        if (!EditTextUtils.isEmpty(fragment.strataCountInput)) {
            fragment.strataCountInput.setText("");
            fragment.errorInput.setText("");
            fragment.gridContainer.removeAllViews();
        } else {
            // A value of 3 selects the known-weights option and 2 the unknown one; any other value
            // leaves the radios unchanged. Both are then locked.
            if (Integer.parseInt(values[2]) == 3) {
                fragment.wiKnownRadio.setChecked(true);
            } else if (Integer.parseInt(values[2]) == 2) {
                fragment.wiUnknownRadio.setChecked(true);
            }
            fragment.wiKnownRadio.setEnabled(false);
            fragment.wiUnknownRadio.setEnabled(false);
            if (fragment.wiUnknownRadio.isChecked()) {
                fragment.wiLabel.setVisibility(8);
            }
            if (fragment.wiKnownRadio.isChecked()) {
                fragment.wiLabel.setVisibility(0);
            }
            String storedValues = values[0];
            int cols = Integer.parseInt(values[1]);
            // values[2] also serves as the row count below.
            int rows = Integer.parseInt(values[2]);
            String strataCount = values[3];
            String errorProbability = values[4];
            fragment.strataCountInput.setText(strataCount);
            fragment.errorInput.setText(errorProbability);
            fragment.strataCountInput.setEnabled(false);
            fragment.resultText.setVisibility(8);
            fragment.calculateButton.setVisibility(0);
            // The toast does not stop loading.
            if (storedValues.isEmpty()) {
                Toast.makeText(fragment.o(), "Ningun Dato recuperado", 0).show();
            }
            // storedValues holds rows × cols entries in row-major order; with cols = 3, row 1 and
            // col 2 read index 5. strataValues is filled transposed as [col][row].
            String[] allValues = storedValues.split(",", -1);
            String[][] grid = new String[rows][cols];
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols; col++) {
                    grid[row][col] = allValues[(cols * row) + col];
                    fragment.strataValues[col][row] = grid[row][col];
                }
            }
            // The input grid is built only after strataValues is filled.
            fragment.buildInputGrid(rows, cols, 1);
            fragment.sheetDialog.dismiss();
        }
    }

    @Override
    public Object call() {
        ((Uploader) this.target).metricsStore.reset();
        return null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        PDH103_DistribucionContinua activity = (PDH103_DistribucionContinua) this.target;
        // Only position 0 gets a label; other tabs keep their default text.
        if (position == 0) {
            tab.setText(activity.getString(R.string.A1_ContinuaUniforme));
        }
    }

    @Override
    public void onAnalyticsConnectorAvailable(ModelTranslator connector) {
        CrashlyticsHub crashlyticsHub = (CrashlyticsHub) this.target;
        FDistributionMath.INSTANCE.debug("AnalyticsConnector now available.");
        AnalyticsConnector analytics = (AnalyticsConnector) connector.get();
        nx crashlyticsOriginEventLogger = new nx(11, analytics);
        AnalyticsEventListener listener = new AnalyticsEventListener();
        // Registration tries the "clx" origin first and falls back to "crash". If both return
        // null, nothing is wired.
        AnalyticsConnectorHandle subscription = analytics.registerListener("clx", listener);
        if (subscription == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            subscription = analytics.registerListener("crash", listener);
            if (subscription != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (subscription == null) {
            FDistributionMath.INSTANCE.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }

        FDistributionMath.INSTANCE.debug("Registered Firebase Analytics listener.");
        IndexedCallback eventSink = new IndexedCallback(14);
        TimedEventLogger reporter = new TimedEventLogger(crashlyticsOriginEventLogger, TimeUnit.MILLISECONDS);
        // Holding the hub's lock keeps events from being lost between replaying the buffer and
        // installing the new sink and reporter.
        synchronized (crashlyticsHub) {
            // Replay events collected before the listener was registered
            for (BreadcrumbEvent event : (ArrayList<BreadcrumbEvent>) crashlyticsHub.handlers) {
                eventSink.accept(event);
            }
            listener.fallbackLogger = eventSink;
            listener.crashlyticsLogger = reporter;
            crashlyticsHub.eventSink = eventSink;
            crashlyticsHub.reporter = reporter;
        }
    }

    @Override
    public double invoke(double x) {
        ParametricCurve function = (ParametricCurve) this.target;
        // Inverse of the piecewise power-law curve
        if (x >= function.threshold * function.linearSlope) {
            double gamma = function.gamma;
            return (Math.pow(x - function.powerOffset, 1.0d / gamma) - function.offset) / function.scale;
        }
        return (x - function.linearOffset) / function.linearSlope;
    }

    @Override
    public Object create(ComponentContainer container) {
        // The wrapped target itself is returned as the component.
        return this.target;
    }
}
