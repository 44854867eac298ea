/*
 * Shares one default OkHttpClient, derives clients that use a single timeout for connect, read and
 * write, and cancels the shared dispatcher's calls by request tag.
 */
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class OkHttp {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient client(long ms) {
        // newBuilder keeps this client's dispatcher and connection pool, so derived clients reuse
        // connections and their calls can also be found by cancel.
        return CLIENT.newBuilder().connectTimeout(ms, TimeUnit.MILLISECONDS).readTimeout(ms, TimeUnit.MILLISECONDS)
                .writeTimeout(ms, TimeUnit.MILLISECONDS).build();
    }

    public static void cancel(Object tag) {
        Dispatcher dispatcher = CLIENT.dispatcher();
        // Queued and running calls are gathered into one list so that both kinds are checked.
        List<Call> calls = new ArrayList<>(dispatcher.queuedCalls());
        calls.addAll(dispatcher.runningCalls());
        for (Call call : calls) {
            // Matching uses equals, so any equal tag object matches, not only the same instance;
            // passing a null tag throws.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
