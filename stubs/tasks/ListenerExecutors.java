// Stand-in for the location library's listener executors (no registry serves it): DEFAULT runs
// listeners on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import executors.CallbackExecutor;

public final class ListenerExecutors {
    public static final CallbackExecutor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);

    private ListenerExecutors() { }
}
