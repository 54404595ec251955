// Stand-in for the location library's client interface (no registry serves it).
package apiclient;

import apicall.ApiCall;
import tasks.PendingTask;

public interface ApiClient {
    PendingTask submit(int kind, ApiCall call);
}
