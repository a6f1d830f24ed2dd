/*
 * Keeps one static SharedPreferences store and the small helpers the screens call directly; init
 * must fill the store before any get or put runs. The banner path goes from loadBannerAds to
 * loadBanner. If the first network fails, its AdMob or FAN listener calls loadBanner once more
 * with fallback off, so at most two networks are tried and one AdLoadListener gets the outcome.
 * rateApp is built on showConfirmDialog and putBoolean, and logDomainResult on logEvent and
 * AppLogger.
 */
package app.common.prefs.ads.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.util.MacosUtils;
import com.fast.vpn.util.X509Utils;
import com.google.android.gms.ads.AdRequest;
import com.ringi.ivpn.R;

import java.text.Normalizer;
import java.util.Locale;

import app.services.AdLoadListener;
import app.services.AdmobBannerListener;
import app.services.AppLogger;
import app.services.DialogCallback;
import app.services.FanBannerListener;
import app.services.NegativeButtonListener;
import app.services.PositiveButtonListener;

/**
 * The app's preferences, with the small helpers the screens share: network check, formatting,
 * the confirm dialog, the banner loader, the rate prompt and the event log.
 */
public final class AppPrefsAds {
    /**
     * Name of the single file that every accessor below reads and writes; renaming it makes reads
     * return their defaults, because the values stay under the old name.
     */
    private static final String PREFS_NAME = "app_prefs";
    /** The code for a user who gets no ads. */
    private static final int NO_ADS_FOR_PRO = -1;
    /** The status of a loaded banner: its network, numbered as the banner priority numbers them. */
    public static final int BANNER_ADMOB = 1;
    public static final int BANNER_FAN = 2;

    /**
     * Null until init runs, and every accessor below dereferences it, so calling any of them first
     * throws NullPointerException.
     */
    public static SharedPreferences prefs;

    /**
     * Opens the preferences of the application context; calling it again changes nothing.
     */
    public static void init(Context ctx) {
        // MODE_PRIVATE keeps the file to this app.
        prefs = ctx.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so an
        // immediate getString sees the new value; each put opens and applies its own editor.
        prefs.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * True when the active network is connected; false without a context or a network.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx == null)
            return false;
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager is treated as offline rather than thrown on.
        if (manager == null)
            return false;
        // getActiveNetworkInfo is null when there is no default network, and isConnected is false
        // for one still connecting.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAndroidId(Context ctx) {
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Secure.getString can return null, and mapping that to "" lets callers concatenate or
        // compare without a null check.
        return id == null ? "" : id;
    }

    /**
     * Trimmed, lowercase, without accents and with printable ASCII only (it goes into headers);
     * "" for null.
     */
    public static String normalize(String value) {
        if (value == null)
            return "";
        // NFD splits accented letters into a base letter plus combining marks, which \p{M} then
        // removes: " Café " becomes "Cafe".
        String plain = Normalizer.normalize(value.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        // Characters left outside space to tilde, such as CJK letters, are dropped rather than
        // transliterated, so an all-CJK value gives "". Locale.US lowercasing keeps "I" from
        // turning into a dotless i on Turkish-locale devices.
        return plain.replaceAll("[^\\x20-\\x7E]", "").toLowerCase(Locale.US);
    }

    /**
     * One-way: the SHA-256 of value as hex, so the result is fit for a header or a topic name;
     * "" for "" or null.
     */
    public static String encrypt(String value) {
        if (value == null || value.isEmpty())
            return "";
        return X509Utils.hash(value);
    }

    /**
     * The device model and OS with the user's IP and country, for the ping report.
     */
    public static String getDeviceInfo(String ip, String countryCode) {
        // Parts are joined by string concatenation, so a null ip or countryCode shows as "null" in
        // the result.
        return new MacosUtils().deviceInfo.collect() + " | " + ip + " | " + countryCode;
    }

    /**
     * Elapsed milliseconds as HH:MM:SS in total hours, e.g. 3723000 gives "01:02:03".
     */
    public static String formatDuration(long millis) {
        // Negative input is clamped to zero, and integer division drops leftover milliseconds, so
        // 59999 gives "00:00:59". Hours are not wrapped at 24: 90000000 ms gives "25:00:00".
        long seconds = Math.max(0L, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * The bare address: trimmed, without a leading "/" or a trailing ":port"; "" for null.
     */
    public static String formatIp(String raw) {
        if (raw == null)
            return "";
        String ip = raw.trim();
        if (ip.startsWith("/"))
            ip = ip.substring(1);
        // One colon means address:port; more are an IPv6 address, kept as it is.
        int colon = ip.indexOf(':');
        if (colon >= 0 && colon == ip.lastIndexOf(':'))
            ip = ip.substring(0, colon);
        return ip;
    }

    /**
     * Loads a banner into container. Pro users get none. Otherwise the networks are tried in the
     * order of priority (1 = AdMob first, anything else FAN first), as AdManager.showAd does:
     * listener gets the status of the banner that loads, or the error of the last network tried.
     */
    public static void loadBannerAds(Activity activity, boolean flag, int priority, LinearLayout container, AdLoadListener listener) {
        // The pro check comes before the container is touched, so a pro user's container keeps
        // whatever views it already has.
        if (ItemBillingStatus.getInstance(activity).isProVersion()) {
            listener.onError(NO_ADS_FOR_PRO);
            return;
        }
        // Clearing first keeps an earlier banner from staying next to the new one.
        container.removeAllViews();
        // priority 1 starts with AdMob and any other value (0, 2, -5) starts with FAN; fallback
        // true allows exactly one switch to the other network.
        loadBanner(activity, priority == 1, true, container, listener);
    }

    /**
     * Adds one network's banner view to container and loads it; its listener tries the other
     * network when fallback is set and the load fails.
     */
    public static void loadBanner(Activity activity, boolean admob, boolean fallback, LinearLayout container, AdLoadListener listener) {
        if (admob) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
            adView.setAdListener(new AdmobBannerListener(activity, fallback, container, listener));
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            // FAN takes its placement id and size in the constructor, while AdMob sets them on the
            // view before loading.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, "YOUR_FAN_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new FanBannerListener(activity, fallback, container, listener));
            container.addView(adView);
            adView.loadAd();
        }
    }

    /**
     * A dialog with title and message: OK runs callback.onPositive(), Cancel callback.onNegative(),
     * each then dismissing it. Nothing is shown once the activity is finishing.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, DialogCallback callback) {
        showConfirmDialog(activity, title, message, null, callback);
    }

    /** With a neutral button too, labelled neutral; a null label leaves it hidden. */
    public static void showConfirmDialog(Activity activity, String title, String message, String neutral, DialogCallback callback) {
        // A finishing activity makes this return silently, with no dialog, so neither button can
        // fire and callback never runs.
        if (activity.isFinishing())
            return;
        // OK and Cancel go through PositiveButtonListener and NegativeButtonListener, which wrap
        // callback; the neutral button calls callback.onNeutral directly.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.ok), new PositiveButtonListener(callback))
                .setNeutralButton(neutral, (dialog, which) -> callback.onNeutral())
                .setNegativeButton(activity.getString(R.string.cancel), new NegativeButtonListener(callback))
                .show();
    }

    /**
     * Asks for a rating. On OK the prompt stops for good (PREF_RATEME) and the store page opens:
     * the store app, or the web page when there is none.
     */
    public static void rateApp(final Activity activity) {
        showConfirmDialog(activity, "Rate App", "Do you like this app? Please rate it in the store.", new DialogCallback() {
            @Override
            public void onPositive() {
                // The flag is written before the store opens, so the prompt counts as done even if
                // launching the store fails.
                putBoolean("PREF_RATEME", true);
                String market = ItemAppSetting.getInstance().getAndroidMarket();
                // A non-empty market value from ItemAppSetting replaces the package id; with
                // market null or "", this app's own package page opens.
                String pkg = market == null || market.isEmpty() ? activity.getPackageName() : market;
                try {
                    // Only a store app handles the market: scheme; with none installed,
                    // startActivity throws ActivityNotFoundException and the browser URL below is
                    // used.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
            }

            // Cancel writes nothing, so PREF_RATEME stays unset.
            @Override
            public void onNegative() {
            }
        });
    }

    public static void logEvent(String event, String param, String value) {
        // Produces a line such as "DOMAIN_FAIL host=timeout" under the tag EVENT; a null param or
        // value prints as "null".
        AppLogger.log("EVENT", event + " " + param + "=" + value);
    }

    /**
     * Logs whether the settings call on domain worked, with the reason (cut to 100 characters)
     * when it did not.
     */
    public static void logDomainResult(Context ctx, String domain, boolean ok, String detail) {
        // A null detail becomes ""; a 250-character detail keeps its first 100. The detail is
        // passed on whether ok is true or false.
        String reason = detail == null ? "" : detail.length() > 100 ? detail.substring(0, 100) : detail;
        logEvent(ok ? "DOMAIN_OK" : "DOMAIN_FAIL", domain, reason);
    }
}
