// Stand-in for the location library's client type (no registry serves it).
package locationapi;

public interface LocationClient {
}
