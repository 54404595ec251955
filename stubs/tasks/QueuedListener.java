// Stand-in for the location library's queued listener (no registry serves it): a success or a
// failure listener with the executor it runs on.
package tasks;

import android.location.Location;

import executors.CallbackExecutor;

public class QueuedListener {
    public interface OnSuccess {
        void onSuccess(Location location);
    }

    public interface OnFailure {
        void onFailure(Exception exception);
    }

    private final CallbackExecutor executor;
    private final OnSuccess onSuccess;
    private final OnFailure onFailure;

    public QueuedListener(CallbackExecutor executor, OnSuccess onSuccess) {
        this.executor = executor;
        this.onSuccess = onSuccess;
        this.onFailure = null;
    }

    public QueuedListener(CallbackExecutor executor, OnFailure onFailure) {
        this.executor = executor;
        this.onSuccess = null;
        this.onFailure = onFailure;
    }

    void deliver(Object result, Exception exception) {
        if (exception == null && onSuccess != null) {
            executor.execute(() -> onSuccess.onSuccess((Location) result));
        } else if (exception != null && onFailure != null) {
            executor.execute(() -> onFailure.onFailure(exception));
        }
    }
}
