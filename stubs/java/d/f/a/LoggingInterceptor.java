// Stand-in for the OkHttp logging interceptor the backend client uses (obfuscated name kept; not served by any registry here).
package d.f.a;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds every header of its builder (skipping null values) to each request, and logs a line for
 * the request and one for the response with android.util.Log at the builder's priority, unless
 * the level is NONE.
 */
public class i_2 implements Interceptor {
    public final a_2 builder;

    /**
     * One constructor only: callers pass null as the second argument.
     */
    public i_2(a_2 builder, Object unused) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.b.entrySet()) {
            if (header.getValue() != null) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }
        Request request = requestBuilder.build();
        boolean logging = builder.i != null && builder.i != b_2.NONE;
        if (logging) {
            Log.println(builder.f, a_2.a_5, builder.g + ": " + request.method() + " " + request.url());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (logging) {
            long millis = (System.nanoTime() - start) / 1000000L;
            Log.println(builder.f, a_2.a_5, builder.h + ": " + response.code() + " " + response.message() + " "
                    + request.url() + " (" + millis + " ms)");
        }
        return response;
    }

    /**
     * The interceptor's settings: i the level, f the log priority, g and h the request and
     * response labels, a_5 the log tag, b the headers added to each request.
     */
    public static class a_2 {
        public static String a_5 = "LoggingI";

        public b_2 i = b_2.NONE;
        public int f = Log.INFO;
        public String g = "Request";
        public String h = "Response";
        public final Map<String, String> b = new LinkedHashMap<>();
    }
}
