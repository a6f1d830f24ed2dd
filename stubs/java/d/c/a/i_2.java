// Stand-in for the image-loading library's entry point (obfuscated name kept; not served by any registry here).
package d.c.a;

import android.app.Activity;
import android.content.Context;

/**
 * Hands out the request manager that starts image loads.
 */
public class i_2 {
    public static RequestManager a(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager c(Context context) {
        return new RequestManager(context);
    }
}
