/*
 * onStatus gets BANNER_ADMOB or BANNER_FAN; onError gets a network's error code, or -1 for a pro
 * user.
 */
package app.services;

/**
 * Outcome of a banner load: a status when one shows, an error code when none does.
 */
public interface AdLoadListener {
    void onStatus(int status);

    void onError(int code);
}
