// Stand-in for the location library's call builder (no registry serves it): collects what a call
// needs and builds it.
package apicall;

import java.util.Set;

public class ApiCallBuilder {
    public boolean autoResolve;
    public Set<String> requiredFeatures;
    public int methodKey;

    public ApiCall build() {
        return new ApiCall(autoResolve, requiredFeatures, methodKey);
    }
}
