/*
 * Static helpers plus a component factory that delegates to FirebaseSessionsRegistrar.c. The
 * helpers turn small integer codes into state names, check three runtime objects for null, attach
 * a tag annotation to a field descriptor, fill a map and combine a float hash, sharing no state.
 */
package app.ui.listeners;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.descriptors.FieldDescriptor;

import java.util.HashMap;

import app.codec.EncodingMode;
import app.codec.TagAnnotation;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.RuntimeNode;
import app.runtime.RuntimeObserver;
import app.runtime.RuntimeWriter;

public final class KeywordMapBuilder implements ComponentFactory {

    /**
     * Codes 1 to 5 map to session-state names; any other code returns the four-letter string
     * "null", not a null reference.
     */
    public static String codeIntToSessionState(int code) {
        String name;
        switch(code){
            case 1:
                name = "PENDING_OPEN";
                return name;
            case 2:
                name = "OPENING";
                return name;
            case 3:
                name = "OPEN";
                return name;
            case 4:
                name = "CLOSING";
                return name;
            case 5:
                name = "CLOSED";
                return name;
            default:
        }
        name = "null";
        return name;
    }

    /**
     * Codes 1 to 8 map to camera-state names; anything else also returns the text "null".
     */
    public static String codeIntToCameraState(int code) {
        String name;
        switch(code){
            case 1:
                name = "UNINITIALIZED";
                return name;

            case 2:
                name = "INITIALIZED";
                return name;

            case 3:
                name = "GET_SURFACE";
                return name;

            case 4:
                name = "OPENING";
                return name;

            case 5:
                name = "OPENED";
                return name;

            case 6:
                name = "CLOSED";
                return name;

            case 7:
                name = "RELEASING";
                return name;
            case 8:
                name = "RELEASED";
                return name;

            default:

        }

        name = "null";
        return name;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.c(componentContainer);
    }

    /**
     * Checks node, writer and observer in that order; the first null one fails, with its matching
     * name as the message.
     */
    public static void checkNotNulls(RuntimeNode node, String nodeName, RuntimeWriter writer, String writerName, RuntimeObserver observer, String observerName) {
        Intrinsics.checkNotNull(node, nodeName);
        Intrinsics.checkNotNull(writer, writerName);
        Intrinsics.checkNotNull(observer, observerName);
    }

    /**
     * Annotates the builder with the tag and encoding before building, so the descriptor carries
     * them.
     */
    public static FieldDescriptor buildConfig(int tag, EncodingMode enc, FieldDescriptor.Builder builder) {
        builder.addAnnotation(new TagAnnotation(tag, enc));
        return builder.build();
    }

    /**
     * Both pairs are written into the caller's map; the returned map is a new, empty one, not the
     * filled map.
     */
    public static HashMap putPair(HashMap map, String key1, Float val1, String key2, Float val2) {
        map.put(key1, val1);
        map.put(key2, val2);
        return new HashMap();
    }

    /**
     * Example: value 0.0f hashes to 0, so seed 3 and factor 31 give (0 + 3) * 31 = 93; large
     * results wrap on int overflow.
     */
    public static int hashCombine(float value, int seed, int factor) {
        return (Float.hashCode(value) + seed) * factor;
    }
}
