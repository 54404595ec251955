// Stand-in for the location library's API descriptor (no registry serves it).
package compat;

public record ApiDescriptor(String name) {
}
