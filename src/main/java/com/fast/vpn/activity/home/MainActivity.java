/*
 * Hosts the home screen: onCreate initialises ads, the navigation drawer and the home fragment,
 * requests consent info, and advances launch counters kept in AppPrefsAds that decide when to ask
 * for a rating or open UpdateActivity. Results tagged vpnRequestCode or serverRequestCode come
 * back through onActivityResult and are handed to homeFragment. Drawer items open feedback, web
 * pages, share, rate and contact actions. Back closes an open drawer first; otherwise it shows a
 * full-screen ad and exits half a second later.
 */
package com.fast.vpn.activity.home;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.vpn.ui.FeedbackDialogs;
import app.vpn.ui.ForceUpdateActivity;
import app.home.callbacks.ExitAppRunnable;
import app.home.callbacks.MainConsentInfoListener;
import modules.vpn.ui.screens.home.ShareButtonListener;
import app.services.AdManager;
import app.services.RepositoryHolder;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.activity.web.WebActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ServerModel;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.ringi.ivpn.R;

public class MainActivity extends ForceUpdateActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * A result with this code goes to the first branch of onActivityResult: RESULT_OK connects,
     * anything else resets the connection.
     */
    public static int vpnRequestCode = 2111;
    /**
     * A RESULT_OK with this code must carry a ServerModel under the ITEM_SERVER extra, which the
     * fragment then shows and connects to.
     */
    public static int serverRequestCode = 2112;
    /**
     * Assigned in onCreate; onActivityResult relies on it being set.
     */
    public HomeFragment homeFragment;
    public ConsentForm consentForm;

    // Lets the delayed exit runnable run the default back behaviour.
    public static void callSuperOnBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * For serverRequestCode only RESULT_OK is handled, and non-OK server results do nothing beyond
     * the super call. showAdAfterConnect is set before connectToServer runs, and
     * RepositoryHolder.adShown is cleared after it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == vpnRequestCode) {
            if (resultCode == RESULT_OK) {
                homeFragment.connect();
            } else {
                homeFragment.resetConnection();
            }
        } else if (requestCode == serverRequestCode && resultCode == RESULT_OK) {
            homeFragment.showAdAfterConnect = true;
            // The extra is read twice, once for the detail view and once for the connection, and
            // both casts expect a ServerModel.
            homeFragment.showServerDetail((ServerModel) data.getSerializableExtra( "ITEM_SERVER"));
            homeFragment.connectToServer((ServerModel) data.getSerializableExtra("ITEM_SERVER"));
            RepositoryHolder.getInstance().adShown =false;
        }
    }

    /**
     * An open drawer consumes the press. Otherwise the full-screen ad mapped to this class's
     * simple name with index 1 is shown, and ExitAppRunnable is posted on a Handler to run 500 ms
     * later.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById( R.id.drawer_layout );
        if (drawer.isDrawerOpen( GravityCompat.START )) {
            drawer.closeDrawer( GravityCompat.START );
        } else {
            AdManager.getInstance( activity ).showAd( ItemAppSetting.getInstance().getMapFullScreeAds( MainActivity.class.getSimpleName(),1) );
            new Handler().postDelayed( new ExitAppRunnable(this), 500 );
        }
    }

    /**
     * Order matters here: the ad SDK is initialised before AdManager loads ads, and homeFragment
     * is created before createHomeFragment is called, because the default implementation returns
     * that field and would otherwise hand the transaction null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        MobileAds.initialize( this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX", null );
        AdManager.getInstance( activity ).loadAds();

        Toolbar toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        DrawerLayout drawer = findViewById( R.id.drawer_layout );
        NavigationView navigationView = findViewById( R.id.nav_view );
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close );
        drawer.addDrawerListener( toggle );
        // Makes the toolbar's drawer indicator match the drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener( this );

        homeFragment = new HomeFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace( R.id. container, createHomeFragment() );
        fragmentTransaction.commit();

        findViewById( R.id.btnShare ).setOnClickListener( new ShareButtonListener(this) );

        // Consent info is requested only when the location is in the EEA or unknown.
        if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown())
            ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new String[]{"pub-XXXXXXXXXXXXXXXX"},
                    createConsentInfoListener());



        // Ask for a rating on the second launch and every sixth one after that
        if (!AppPrefsAds.getBoolean( "PREF_RATEME", false )) {
            // The counter defaults to 1 and is bumped after each check. The first launch reads 1
            // and saves 2; the second reads 2 and prompts; later launches that read 6, 12, 18
            // prompt again. Once PREF_RATEME is true, the counter stops advancing.
            if (AppPrefsAds.getInt( "PREF_RATINGBAR_COUNT", 1 ) == 2) {
                AppPrefsAds.rateApp( activity );
            } else if (AppPrefsAds.getInt( "PREF_RATINGBAR_COUNT", 1 ) % 6 == 0) {
                AppPrefsAds.rateApp( activity );
            }
            AppPrefsAds.putInt( "PREF_RATINGBAR_COUNT", AppPrefsAds.getInt( "PREF_RATINGBAR_COUNT", 1 ) + 1 );
        }

        ItemBillingStatus.getInstance( activity );
        // Only when ItemAppSetting.getAndroidVersion() exceeds 30. This counter also starts at 1,
        // so the fifth such launch (reading 5) opens UpdateActivity, then the tenth, and so on. It
        // advances whether or not the screen opens.
        if (30 < ItemAppSetting.getInstance().getAndroidVersion()) {
            if (AppPrefsAds.getInt( "PREF_NUMBER_SHOW_UPDATE", 1 ) % 5 == 0) {
                startActivity( new Intent( activity, UpdateActivity.class ) );
            }
            AppPrefsAds.putInt( "PREF_NUMBER_SHOW_UPDATE", AppPrefsAds.getInt( "PREF_NUMBER_SHOW_UPDATE", 1 ) + 1 );
        }
    }

    /**
     * Every branch returns true, so the tapped item is shown as selected. Only home and feedback
     * close the drawer; the web, share, rate and contact actions leave it open.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            DrawerLayout drawer = findViewById( R.id.drawer_layout );
            drawer.closeDrawer( GravityCompat.START );
        } else if (id == R.id.nav_feedback) {
            new FeedbackDialogs().showFeedbackDialog( activity, true );
            DrawerLayout drawer = findViewById( R.id.drawer_layout );
            drawer.closeDrawer( GravityCompat.START );
        } else if (id == R.id.nav_privacy) {
            // Each document page opens in WebActivity, with the menu item's title as its title.
            WebActivity.start( activity, item.getTitle().toString(), "https://service.example/vpn_privacy.html" );
        } else if (id == R.id.nav_termofuse) {
            WebActivity.start( activity, item.getTitle().toString(), "https://service.example/vpn_term.html" );
        } else if (id == R.id.nav_license) {
            WebActivity.start( activity, item.getTitle().toString(), "https://service.example/vpn_license.html" );
        } else if (id == R.id.nav_FAQ) {
            WebActivity.start( activity, item.getTitle().toString(), "https://service.example/vpn_faq.html" );
        } else if (id == R.id.nav_share) {
            // If startActivity throws, for example when no app handles ACTION_SEND, the exception
            // is dropped and the SHARE event is not logged, because logging comes after the
            // launch.
            try {
                Intent sharingIntent = new Intent( Intent.ACTION_SEND );
                sharingIntent.setType( "text/plain" );
                sharingIntent.putExtra( android.content.Intent.EXTRA_SUBJECT, getString( R.string.app_name ) );
                String sAux = "\nLet me recommend you this application\n\n";
                // The store link is built from this app's package name at run time.
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName() + " \n\n";
                sharingIntent.putExtra( android.content.Intent.EXTRA_TEXT, sAux );
                startActivity( sharingIntent );
                AppPrefsAds.logEvent( "SHARE", "NAV", "SHARE" );
            } catch (Exception e) {
            }

        } else if (id == R.id.nav_rate) {
            AppPrefsAds.rateApp( activity );
        } else if (id == R.id.nav_contact) {
            final Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND );
            emailIntent.putExtra( android.content.Intent.EXTRA_EMAIL, new String[]{getString( R.string.email_contact )} );
            // The subject joins the current time in milliseconds, the app name and a fixed 30.0
            // suffix. The message/rfc822 type limits the chooser to mail apps.
            emailIntent.putExtra( Intent.EXTRA_SUBJECT, "Request " + "[" + System.currentTimeMillis() + "]"
                    + getString( R.string.app_name ) + " 30.0" );
            emailIntent.putExtra( android.content.Intent.EXTRA_TEXT, "..." );
            emailIntent.setType( "message/rfc822" );
            startActivity( Intent.createChooser( emailIntent, "Email App" ) );
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent( intent );
        // Runs when the existing instance receives a new intent, resetting the billing status
        // values for this activity.
        ItemBillingStatus.resetValues( activity );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** The fragment put in R.id.container; MainActivityFree puts HomeFragmentFree there instead. */
    public Fragment createHomeFragment() {
        return homeFragment;
    }

    /** Listener of the consent info update; MainActivityFree answers with FreeConsentInfoListener. */
    public ConsentInfoUpdateListener createConsentInfoListener() {
        return new MainConsentInfoListener(this);
    }

    /**
     * Java allows super.onBackPressed only from inside this class, so the static
     * callSuperOnBackPressed reaches it through this private helper.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
