/*
 * A message writer built on BaseMessageWriter with a newly created WriterConfig.
 */
package app.codec;

public final class DefaultMessageWriter extends BaseMessageWriter {
    public DefaultMessageWriter() {
        super(new WriterConfig());
    }
}
