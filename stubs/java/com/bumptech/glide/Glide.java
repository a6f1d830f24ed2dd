// Stand-in for the image-loading library's entry point (not served by any registry here).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Hands out the request manager that starts image loads.
 */
public class Glide {
    /**
     * The activity's lifecycle is ignored here, unlike Glide.
     */
    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
