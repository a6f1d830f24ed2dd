// Stand-in for Firebase Messaging's entry point (not served by any registry here).
package d.e.b.h;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Topic subscriptions: a(topic) adds the topic to the subscribed set and answers a completed Task.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public static a_2 a() {
        return instance;
    }

    public Task<Void> a(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
