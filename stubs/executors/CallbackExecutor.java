// Stand-in for the location library's callback executor type (no registry serves it).
package executors;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
