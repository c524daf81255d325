/*
 * Main screen: on creation it decides whether premium mode is on by comparing the creation time
 * with an expiry time saved in the "send_ad" preferences. It then builds a tabbed ViewPager2,
 * wires the title, menu and premium listeners, starts ad initialization and an interstitial load,
 * and registers a FlowCompleteListener on a PendingResult obtained from a shared FlowManager. The
 * FlowManagerComponent lives in FlowManagerFactory.instance and is created at most once across
 * activities.
 */
package desarrollo.apppruebahipotesis.estadisticaph;

import adsinit.AdsInitializer;

import adrequest.AdLoadRequest;

import adsupport.AdBannerHelper;
import adsupport.AdsInitListener;
import adsupport.CallBacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import callbacks.FlowCompleteListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import flow.FlowManager;
import flow.FlowManagerComponent;
import flow.FlowManagerFactory;
import flow.FlowManagerModule;

import interstitial.InterstitialLoader;

import tasks.CompleteListenerEntry;
import tasks.PendingResult;
import tasks.ResultExecutors;

import ui.DismissDialogListener;
import ui.ExitConfirmListener;
import ui.MenuOptionsClickListener;
import ui.PremiumClickListener;
import ui.PrincipalClickListener;
import ui.PrincipalPagerAdapter;
import ui.TabNameStrategy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ContainerFragmentsPrincipal extends BaseActivity {
    /**
     * Captured once when the activity object is built, so the expiry check compares against the
     * creation instant rather than the moment it runs.
     */
    public Date currentDate = new Date();
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 60 * 60 * 1000 is 3,600,000 ms, so the deadline is one hour after currentDate. Its toString
     * form is the fallback when no expiry is stored.
     */
    public Date deadline = new Date(currentDate.getTime() + (60 * 60 * 1000));
    public String deadlineText = dateFormat.format(deadline);
    public TextView opcionesMenu;
    public static final int DEFAULT_FLAG = 0;
    public TextView premium;
    public Dialog dialog;


    public PendingResult presenter;
    public FlowManager component;

    @SuppressLint("SimpleDateFormat")
    public void checkExpiration() throws ParseException {
        SharedPreferences sharedpreferences = getSharedPreferences("send_ad", DEFAULT_FLAG);
        String save = sharedpreferences.getString("send_ad", deadline.toString());
        // Formatting and re-parsing drops milliseconds, so 10:15:30.750 becomes 10:15:30.000,
        // matching the second precision of the stored string.
        Date atTime = dateFormat.parse(dateFormat.format(currentDate));
        // A stored value not in yyyy-MM-dd HH:mm:ss form makes parse throw ParseException, which
        // onCreate catches and prints, leaving premiumActive unchanged.
        Date saveDate = dateFormat.parse(save);

        // fecha actual mayor que fecha de progra
        if (atTime.getTime() >= saveDate.getTime()) {
            // Reaching or passing the stored time turns premium off; only a strictly earlier time
            // turns it on.
            Log.i("Activity", "Time has completed");
            AdBannerHelper.premiumActive = false;
        } else if (atTime.getTime() < saveDate.getTime()) {
            AdBannerHelper.premiumActive = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press only opens a confirmation dialog; the default back behavior is not invoked,
        // and leaving is handled by ExitConfirmListener.
        AlertDialog.Builder ventana = new AlertDialog.Builder(this);
        ventana.setMessage("Do you want to go out ?");
        ventana.setPositiveButton("yes", new ExitConfirmListener(this));
        ventana.setNegativeButton("No", new DismissDialogListener());
        ventana.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container_fragments_principal);
        try {
            checkExpiration();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        premium = findViewById(R.id.premiun);

        // Create the shared manager component once, then request from it
        FlowManagerComponent managerComponent;
        // Locking on the factory class makes the null check and creation one atomic step, so
        // concurrent callers cannot build two components. The application context is used when
        // available, and the activity only if it is null.
        synchronized (FlowManagerFactory.class) {
            if (FlowManagerFactory.instance == null) {
                Context applicationContext = getApplicationContext();
                FlowManagerModule module = new FlowManagerModule(0,
                        applicationContext == null ? this : applicationContext);
                FlowManagerFactory.instance = new FlowManagerComponent(module);
            }
            managerComponent = FlowManagerFactory.instance;
        }
        // The provider's result is cast to FlowManager, and requestInfo yields the PendingResult
        // whose listeners are notified at the end of onCreate.
        component = (FlowManager) managerComponent.managerProvider.get();
        presenter = component.requestInfo();
        TextView principal = findViewById(R.id.Principal);
        principal.setOnClickListener(new PrincipalClickListener(0, this));
        ViewPager2 viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PrincipalPagerAdapter(this));

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // attach links the tabs to the pager's pages, with TabNameStrategy configuring each tab.
        new TabLayoutMediator(tabLayout, viewPager, new TabNameStrategy(this)).attach();


        SharedPreferences send_ad = getSharedPreferences("send_ad", DEFAULT_FLAG);
        SharedPreferences shared = getSharedPreferences("clickeado", DEFAULT_FLAG);

        opcionesMenu = findViewById(R.id.OpcionesMenu);
        opcionesMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_opciones);
        opcionesMenu.setOnClickListener(new MenuOptionsClickListener(this, 0));

        premium.setOnClickListener(new PremiumClickListener(this, 0));

        AdsInitListener consentRequestParameters = new AdsInitListener();
        AdsInitializer.getInstance().initialize(this, consentRequestParameters);

        AdLoadRequest.Builder initializeAdRequest = new AdLoadRequest.Builder();
        InterstitialLoader.load(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdLoadRequest(initializeAdRequest),
                new CallBacks(this));

        // Listen for the result of the request
        FlowCompleteListener completeListener = new FlowCompleteListener(this);
        // The listener is added before notifyListeners, so it is already registered when
        // notification runs.
        presenter.listeners.add(new CompleteListenerEntry(ResultExecutors.DEFAULT, completeListener));
        presenter.notifyListeners();
    }
}
