// Stand-in for the OkHttp logging interceptor the backend client uses (its package name kept; not
// served by any registry here).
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
public class LoggingInterceptor implements Interceptor {
    public final Builder builder;

    /**
     * One constructor only: callers pass null as the second argument.
     */
    public LoggingInterceptor(Builder builder, Object unused) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            if (header.getValue() != null) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }
        Request request = requestBuilder.build();
        boolean logging = builder.level != null && builder.level != Level.NONE;
        if (logging) {
            Log.println(builder.type, Builder.TAG, builder.requestTag + ": " + request.method() + " " + request.url());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (logging) {
            long millis = (System.nanoTime() - start) / 1000000L;
            Log.println(builder.type, Builder.TAG, builder.responseTag + ": " + response.code() + " " + response.message() + " "
                    + request.url() + " (" + millis + " ms)");
        }
        return response;
    }

    /**
     * The interceptor's settings: the level, the log priority (type), the request and response
     * labels, the log tag and the headers added to each request.
     */
    public static class Builder {
        public static String TAG = "LoggingI";

        public Level level = Level.NONE;
        public int type = Log.INFO;
        public String requestTag = "Request";
        public String responseTag = "Response";
        public final Map<String, String> headers = new LinkedHashMap<>();
    }
}
