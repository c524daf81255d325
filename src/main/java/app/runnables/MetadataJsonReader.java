/*
 * Reads one JSON object into a BinaryImage through its ImageBuilder, setting base address, size,
 * name and uuid from matching keys and skipping all other keys. The class is also a Mapper that
 * returns false for any capture result.
 */
package app.runnables;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Base64;
import android.util.JsonReader;

import crashdata.BinaryImage;
import crashdata.Report;
import encoding.DataEncoder;
import functions.Mapper;
import parsing.JsonParsing;

import java.io.IOException;

public final class MetadataJsonReader implements Mapper, JsonParsing.ObjectParser {
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = JsonParsing.ENCODER;
        BinaryImage.ImageBuilder builder = new BinaryImage.ImageBuilder();
        jsonReader.beginObject();
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and an absent
        // key leaves that builder field unset.
        while (jsonReader.hasNext()) {
            String entry = jsonReader.nextName();

            entry.getClass();
            switch (entry) {
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "name":
                    String text = jsonReader.nextString();
                    if (text == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = text;
                    break;
                case "uuid":
                    // The uuid arrives Base64-encoded, and the decoded bytes are turned into text
                    // with Report.CHARSET.
                    byte[] decodedBytes = Base64.decode(jsonReader.nextString(), 2);
                    builder.uuid = new String(decodedBytes, Report.CHARSET);
                    break;
                default:
                    // Unknown keys are skipped along with their whole value, nested objects or
                    // arrays included, so the reader is positioned at the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final Object apply(Object obj) {
        TotalCaptureResult result = (TotalCaptureResult) obj;
        return Boolean.FALSE;
    }
}
