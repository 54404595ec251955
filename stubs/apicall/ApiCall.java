// Stand-in for the location library's built call (no registry serves it).
package apicall;

import java.util.Set;

public record ApiCall(boolean autoResolve, Set<String> requiredFeatures, int methodKey) {
}
