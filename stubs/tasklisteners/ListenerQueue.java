// Stand-in for the location library's listener queue (no registry serves it): holds the listeners
// until their task's result is handed on.
package tasklisteners;

import java.util.ArrayDeque;

import tasks.QueuedListener;

public class ListenerQueue {
    private final ArrayDeque<QueuedListener> queue = new ArrayDeque<>();

    public synchronized void add(QueuedListener listener) {
        queue.add(listener);
    }

    public synchronized QueuedListener poll() {
        return queue.poll();
    }
}
