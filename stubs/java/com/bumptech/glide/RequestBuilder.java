// Stand-in for the image-loading library's request builder (not served by any registry here).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request. into(ImageView) shows the placeholder, then downloads the URL off the main
 * thread and sets the picture on the main thread once it decodes. If the view was given another
 * request meanwhile, the older picture is dropped.
 */
public class RequestBuilder {
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ImageLoad");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest URL asked for each view; read and written on the main thread only. */
    public static final Map<ImageView, String> latestUrls = new WeakHashMap<>();

    public final String url;
    /** Placeholder drawable id, shown until the picture arrives; 0 means none. */
    public int placeholderId;

    public RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * Sets the disk-cache strategy; nothing is cached here.
     */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /**
     * Turns off the fade-in; the picture is always set without one here.
     */
    public RequestBuilder dontAnimate() {
        return this;
    }

    /**
     * Unlike Glide, which throws when into runs off the main thread, fits the picture to the view
     * and caches it in memory, this stub checks no thread, decodes the picture at full size and
     * downloads it again on every call.
     */
    public void into(final ImageView imageView) {
        if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
        }
        latestUrls.put(imageView, url);
        if (url == null || url.isEmpty()) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            final Bitmap bitmap = download();
            if (bitmap == null) {
                return;
            }
            mainHandler.post(() -> {
                if (url.equals(latestUrls.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.w("ImageLoad", "load " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
