// Stand-in for the location library's configuration constants (no registry serves it).
package locationapi;

public final class LocationClientConfig {
    public static final int VERSION = 1;

    private LocationClientConfig() { }
}
