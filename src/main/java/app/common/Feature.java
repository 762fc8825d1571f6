/*
 * Pairs an API feature's name with its version; toString shows both, as Feature{name=...,
 * version=...}.
 */
package app.common;

/** A named, versioned feature of an API. */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
