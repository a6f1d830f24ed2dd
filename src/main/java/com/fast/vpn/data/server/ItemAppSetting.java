/*
 * Holds the backend's app settings as a lazily parsed singleton, read from the JSON in
 * preferences. Gson fills the private fields by name, and the getters expose them. Numeric
 * settings not present in the JSON read as 0, which callers such as HomeFragment treat as off,
 * since they test for 1.
 */
package com.fast.vpn.data.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import app.common.prefs.ads.utils.AppPrefsAds;

/**
 * The app settings from the backend. getInstance() never returns null: it reads the JSON stored
 * under PREF_APP_SETTING once, or falls back to the defaults below; resetValues() makes the next
 * call read it again.
 */
public class ItemAppSetting {
    /**
     * Null means the next getInstance call parses the stored JSON again.
     */
    public static ItemAppSetting instance;

    private int ping;
    /**
     * Gson builds this class through its no-argument constructor, so fields missing from the JSON
     * keep these initial values. An explicit null in the JSON still replaces them, which is why
     * the map getters check for null.
     */
    private String pingAddress = "";
    private int beforePacketTotal;
    private int afterPacketTotal;
    private int afterPingInterval;
    private Map<String, Integer> mapBannerAds = new HashMap<>();
    private Map<String, Integer> mapFullScreeAds = new HashMap<>();
    private long intervalShowFullAds;
    private int showDisconnectDialog;
    private int showFullAdsAfterConnected;
    private int showMyServerWhenAnchorError;
    private int loadFullAdsFan;
    private int loadFullAdsAdmob;
    private int androidVersion;
    private int androidForceUpdate;
    private String androidMsgUpdate = "";
    private String androidMsg = "";
    private String androidMarket = "";
    private int redirectAnchor;

    public ItemAppSetting() {
    }

    public static synchronized ItemAppSetting getInstance() {
        if (instance == null) {
            String json = AppPrefsAds.getString("PREF_APP_SETTING", "");
            try {
                instance = new Gson().fromJson(json, ItemAppSetting.class);
            } catch (JsonParseException e) {
                // Malformed JSON is treated the same as no JSON.
                instance = null;
            }
            // Nothing stored (or "null" stored) gives the defaults.
            if (instance == null) {
                instance = new ItemAppSetting();
            }
        }
        return instance;
    }

    /**
     * Objects already handed out keep their old values; only later getInstance calls see newly
     * stored settings.
     */
    public static synchronized void resetValues() {
        instance = null;
    }

    public int getPing() {
        return ping;
    }

    public String getPingAddress() {
        return pingAddress;
    }

    public int getBeforePacketTotal() {
        return beforePacketTotal;
    }

    public int getAfterPacketTotal() {
        return afterPacketTotal;
    }

    public int getAfterPingInterval() {
        return afterPingInterval;
    }

    /**
     * The banner network (1 = AdMob first) for the screen named by key, or def.
     */
    public int getMapBannerAds(String key, int def) {
        // With the key "HomeFragment" absent, or the whole map null, the call returns def, which
        // is 1 as HomeFragment calls it.
        Integer value = mapBannerAds == null ? null : mapBannerAds.get(key);
        return value == null ? def : value;
    }

    /**
     * The interstitial priority (1 = AdMob first) for the screen named by key, or def.
     */
    public int getMapFullScreeAds(String key, int def) {
        // The same lookup as getMapBannerAds, with def returned when the key or the map is
        // missing.
        Integer value = mapFullScreeAds == null ? null : mapFullScreeAds.get(key);
        return value == null ? def : value;
    }

    public long getIntervalShowFullAds() {
        return intervalShowFullAds;
    }

    /**
     * HomeFragment shows the disconnect dialog only when this is exactly 1, so the default 0 skips
     * it.
     */
    public int getShowDisconnectDialog() {
        return showDisconnectDialog;
    }

    /**
     * HomeFragment shows the interstitial after a connect only when this is exactly 1.
     */
    public int getShowFullAdsAfterConnected() {
        return showFullAdsAfterConnected;
    }

    public int getShowMyServerWhenAnchorError() {
        return showMyServerWhenAnchorError;
    }

    public int getLoadFullAdsFan() {
        return loadFullAdsFan;
    }

    public int getLoadFullAdsAdmob() {
        return loadFullAdsAdmob;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public int getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public String getAndroidMsgUpdate() {
        return androidMsgUpdate;
    }

    public String getAndroidMsg() {
        return androidMsg;
    }

    public String getAndroidMarket() {
        return androidMarket;
    }

    public int getRedirectAnchor() {
        return redirectAnchor;
    }
}
