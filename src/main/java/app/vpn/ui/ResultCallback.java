/*
 * Generic callback that delivers a request code together with a typed result.
 */
package app.vpn.ui;

public interface ResultCallback<T> {
    void onResult(int requestCode, T t);
}
