// Stand-in for the shaded Guava Function ML Kit uses (Lists.transform's mapping).
package app.codec;

public interface Transformer {
    Object transform(Object obj);
}
