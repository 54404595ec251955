// Stand-in for the location library's task (no registry serves it): once complete, it hands its
// result to the queued success listeners, or its exception to the failure listeners.
package tasks;

import tasklisteners.ListenerQueue;

public class PendingTask {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Completing twice overwrites the result here, while the library's task throws.
     */
    public synchronized void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        flushListeners();
    }

    public synchronized void flushListeners() {
        if (!complete) {
            return;
        }
        for (QueuedListener listener; (listener = listenerQueue.poll()) != null; ) {
            listener.deliver(result, exception);
        }
    }
}
