// Stand-in for the location library's client settings (no registry serves it).
package apiclient;

public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
