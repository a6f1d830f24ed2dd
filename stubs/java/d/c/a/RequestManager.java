// Stand-in for the image-loading library's request manager (its obfuscated name never appears in the code; not served by any registry here).
package d.c.a;

import android.content.Context;

/**
 * Starts an image request for a URL.
 */
public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public e_2 a(String url) {
        return new e_2(url);
    }
}
