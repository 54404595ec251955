// Stand-in for the location library's default client options (no registry serves it).
package apiclient;

public final class ClientOptionsDefaults {
    public static final ClientOptions NONE = new ClientOptions() { };

    private ClientOptionsDefaults() { }
}
