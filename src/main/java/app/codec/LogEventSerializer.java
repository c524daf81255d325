/*
 * Serializes a LogRecord built from the sink, either as key-sorted JSON text encoded in UTF-8 or
 * through a map of binary encoders that AppState configures. Each call first replaces the sink's
 * ImageConfig with one built from requestOptions and only then builds a new LogRecord, so option
 * changes made between calls take effect on the next call.
 */
package app.codec;

import app.descriptors.Encoder;
import app.descriptors.EncodingException;
import app.descriptors.ProtoEncoder;
import app.json.JsonEncoder;
import app.json.JsonOptions;
import app.state.AppState;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEventSerializer implements ByteEncoder {
    public final int format;
    public final LogSink sink;
    public ImageConfigBuilder requestOptions;

    public LogEventSerializer(LogSink sink, int format) {
        this.sink = sink;
        requestOptions = new ImageConfigBuilder();
        LogInitializer.initialize();
        this.format = format;
    }

    public final byte[] encodeToBytes(int format) {
        // XOR with 1 yields 1 only when format is 0: 0^1=1 turns indentation on, while 1^1=0 and
        // 2^1=3 leave it off.
        boolean pretty = (format ^ 1) == 1;
        requestOptions.indentOutput = pretty;
        requestOptions.flatStructure = false;
        ImageConfig config = new ImageConfig(requestOptions);
        sink.config = config;
        try {
            LogInitializer.initialize();
            AppState appState = AppState.INSTANCE;
            // Format 0 writes JSON text; any other value writes the binary encoding.
            if (format == 0) {
                LogRecord logProducer = new LogRecord(sink);
                JsonOptions jsonConfig = new JsonOptions();
                appState.configure(jsonConfig);
                // Set after configure, so keys stay sorted whatever AppState sets.
                jsonConfig.sortKeys = true;
                StringWriter writer = new StringWriter();
                // An IOException from these writes is caught, and the bytes of whatever text
                // reached writer are still returned.
                try {
                    JsonEncoder encoder = new JsonEncoder(writer, jsonConfig.indent, jsonConfig.newline, jsonConfig.separator, jsonConfig.sortKeys);
                    encoder.writeRecord(logProducer);
                    encoder.finish();
                    encoder.output.flush();
                } catch (IOException e) {
                }
                return writer.toString().getBytes("utf-8");
            }

            LogRecord logProducer = new LogRecord(sink);
            ProtoEncoderRegistry config1 = new ProtoEncoderRegistry();
            appState.configure(config1);
            // Copies of the configured maps go to ValueRegistry, so config1's own maps are not
            // shared with it.
            HashMap encoderRegistry = new HashMap<>(config1.encoders);
            HashMap binaryEncoderRegistry = new HashMap<>(config1.lazyEncoders);
            UnknownTypeEncoder unknownTypeEncoder = config1.fallbackEncoder;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                ValueRegistry registry = new ValueRegistry(outputStream, encoderRegistry, binaryEncoderRegistry, unknownTypeEncoder);
                // Only the LogRecord entry is looked up; with none registered, EncodingException
                // is thrown before encode runs.
                Encoder encoder = (ProtoEncoder) encoderRegistry.get(LogRecord.class);
                if (encoder == null) {
                    throw new EncodingException("No encoder for " + LogRecord.class);
                }
                encoder.encode(logProducer, registry);
            } catch (IOException e) {
            }
            return outputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            // Wraps the checked UnsupportedEncodingException, as from getBytes above, in an
            // unchecked exception.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
