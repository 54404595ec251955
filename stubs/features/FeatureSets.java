// Stand-in for the location library's feature sets (no registry serves it).
package features;

import java.util.Set;

public final class FeatureSets {
    public static final Set<String> LOCATION = Set.of("location");

    private FeatureSets() { }
}
