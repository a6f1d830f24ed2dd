// Stand-in for the image-loading library's request manager (not served by any registry here).
package com.bumptech.glide;

import android.content.Context;

/**
 * Starts an image request for a URL.
 */
public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
