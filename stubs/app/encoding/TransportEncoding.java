// Stand-in for Firebase datatransport's Encoding (a payload encoding named by a string).
package app.encoding;

public final class TransportEncoding {
    public final String name;

    public TransportEncoding(String name) {
        // A null name is kept here, unlike datatransport's Encoding, which throws on one.
        this.name = name;
    }
}
