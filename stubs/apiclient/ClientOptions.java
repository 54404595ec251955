// Stand-in for the location library's client options (no registry serves it).
package apiclient;

public interface ClientOptions {
}
