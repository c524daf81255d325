/*
 * Groups several unrelated callbacks in one class: a query that lists the transport contexts that
 * have events, an sRGB transfer curve, a failure logger, and a component factory that delegates to
 * FirebaseSessionsRegistrar.f. Static lookups turn integer codes into system-property keys,
 * dimension names, render events and source types, or into a true/false flag; most of them throw
 * on codes outside their range. No state is kept between calls.
 */
package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.color.Binding;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.encoding.TransportEncoding;
import kotlin.jvm.internal.Intrinsics;
import app.runnables.CursorMapper;
import app.tasks.FailureListener;
import app.transport.EventStore;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.HashMap;
import java.util.List;

public final class KeywordMapFactory implements Binding, EventStore.Function, FailureListener, ComponentFactory {

    @Override
    public Object apply(Object value) {
        // The argument must be a SQLiteDatabase; anything else throws ClassCastException.
        SQLiteDatabase database = (SQLiteDatabase) value;
        TransportEncoding encoding = EventStore.ENCODING;
        // The inner join keeps only contexts referenced by at least one event row, and DISTINCT
        // removes repeats when a context has many events; each row is turned into a result by
        // CursorMapper(1) inside EventStore.readCursor. The query has no placeholders, so an empty
        // selection-argument array is passed.
        return (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorMapper(1));
    }

    @Override
    public double transfer(double value) {
        // sRGB encoding curve applied to the magnitude; the sign of the input is kept
        double magnitude = value < 0.0 ? -value : value;
        double divisor;
        // Magnitudes at or above the threshold take the power branch; smaller ones take the linear
        // branch, where dividing by 0.0773994 equals multiplying by 12.92.
        if (magnitude >= 0.0031308049535603718) {
            // Example: magnitude 1.0 gives (1.0 - 0.0521327) / 0.9478673 = 1.0, so the curve maps
            // 1 to 1; dividing by 0.9478673 equals multiplying by 1.055.
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            // Example: 0.001 gives 0.001 / 0.0773994 ≈ 0.01292.
            divisor = 0.07739938080495357;
        }

        // copySign restores the input's sign, so -0.5 yields the negative of the result for 0.5; a
        // NaN input fails the threshold test and comes out NaN.
        return Math.copySign(magnitude / divisor, value);
    }

    @Override
    public void onFailure(Exception e) {
        // Fails on a null exception before logging; otherwise only its message is logged under the
        // CaptureActivity tag and the failure goes no further.
        Intrinsics.checkNotNull(e, "e");
        Log.e("CaptureActivity", "Error al reconocer el texto: " + e.getMessage());
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Delegates component creation to FirebaseSessionsRegistrar.f with the given container.
        return FirebaseSessionsRegistrar.f(componentContainer);
    }

    /**
     * Codes 1 to 28 return standard Java system-property keys; any other code throws
     * NullPointerException through throw null.
     */
    public static String getSystemPropertyKey(int code) {
        switch(code){
            case 1: return "java.version";
            case 2: return "java.vendor";
            case 3: return "java.vendor.url";
            case 4: return "java.home";
            case 5: return "java.vm.specification.version";
            case 6: return "java.vm.specification.vendor";
            case 7: return "java.vm.specification.name";
            case 8: return "java.vm.version";
            case 9: return "java.vm.vendor";
            case 10: return "java.vm.name";
            case 11: return "java.specification.version";
            case 12: return "java.specification.vendor";
            case 13: return "java.specification.name";
            case 14: return "java.class.version";
            case 15: return "java.class.path";
            case 16: return "java.library.path";
            case 17: return "java.io.tmpdir";
            case 18: return "java.compiler";
            case 19: return "java.ext.dirs";
            case 20: return "os.name";
            case 21: return "os.arch";
            case 22: return "os.version";
            case 23: return "file.separator";
            case 24: return "path.separator";
            case 25: return "line.separator";
            case 26: return "user.name";
            case 27: return "user.home";
            case 28: return "user.dir";
            default:

        }

        throw null;
    }

    /**
     * Codes 1–17 and 26–43 give false, 18–25 and 44–48 give true, and anything else throws
     * NullPointerException. Cases 8, 22 and 46 fall through into the next case, which sets the
     * same value, so the result is unchanged.
     */
    public static boolean isEnabledCode(int code) {
        boolean enabled;
        switch(code){
            case 1:
                enabled = false;
                return enabled;
            case 2:
                enabled = false;
                return enabled;
            case 3:
                enabled = false;
                return enabled;
            case 4:
                enabled = false;
                return enabled;
            case 5:
                enabled = false;
                return enabled;
            case 6:
                enabled = false;
                return enabled;
            case 7:
                enabled = false;
                return enabled;
            case 8:
                enabled = false;
            case 9:
                enabled = false;
                return enabled;
            case 10:
                enabled = false;
                return enabled;
            case 11:
                enabled = false;
                return enabled;
            case 12:
                enabled = false;
                return enabled;
            case 13:
                enabled = false;
                return enabled;
            case 14:
                enabled = false;
                return enabled;
            case 15:
                enabled = false;
                return enabled;
            case 16:
                enabled = false;
                return enabled;
            case 17:
                enabled = false;
                return enabled;
            case 18:
                enabled = true;
                return enabled;
            case 19:
                enabled = true;
                return enabled;
            case 20:
                enabled = true;
                return enabled;
            case 21:
                enabled = true;
                return enabled;
            case 22:
                enabled = true;
            case 23:
                enabled = true;
                return enabled;
            case 24:
                enabled = true;
                return enabled;
            case 25:
                enabled = true;
                return enabled;
            case 26:
                enabled = false;
                return enabled;
            case 27:
                enabled = false;
                return enabled;
            case 28:
                enabled = false;
                return enabled;
            case 29:
                enabled = false;
                return enabled;
            case 30:
                enabled = false;
                return enabled;
            case 31:
                enabled = false;
                return enabled;
            case 32:
                enabled = false;
                return enabled;
            case 33:
                enabled = false;
                return enabled;
            case 34:
                enabled = false;
                return enabled;
            case 35:
                enabled = false;
                return enabled;
            case 36:
                enabled = false;
                return enabled;
            case 37:
                enabled = false;
                return enabled;
            case 38:
                enabled = false;
                return enabled;
            case 39:
                enabled = false;
                return enabled;
            case 40:
                enabled = false;
                return enabled;
            case 41:
                enabled = false;
                return enabled;
            case 42:
                enabled = false;
                return enabled;
            case 43:
                enabled = false;
                return enabled;
            case 44:
                enabled = true;
                return enabled;
            case 45:
                enabled = true;
                return enabled;
            case 46:
                enabled = true;
            case 47:
                enabled = true;
                return enabled;
            case 48:
                enabled = true;
                return enabled;
            default:

        }

        throw null;
    }


    /**
     * Ignores its arguments and always throws NullPointerException.
     */
    public static void throwUnsupported(int first, int second, Class type) {
        throw null;
    }

    /**
     * Codes 1 to 8 return fixed names; unlike most lookups here, anything else returns the string
     * "null" rather than throwing.
     */
    public static String getDimensionName(int code) {
        String name;
        switch(code){
            case 1:
                name = "UNKNOWN";
                return name;
            case 2:
                name = "HORIZONTAL_DIMENSION";
                return name;
            case 3:
                name = "VERTICAL_DIMENSION";
                return name;
            case 4:
                name = "LEFT";
                return name;
            case 5:
                name = "RIGHT";
                return name;
            case 6:
                name = "TOP";
                return name;
            case 7:
                name = "BOTTOM";
                return name;
            case 8:
                name = "BASELINE";
                return name;
            default:
                name = "null";
                return name;
        }
    }

    /**
     * Codes 1 to 4 only; any other code throws NullPointerException.
     */
    public static String getRenderEvent(int code) {
        String name;
        switch(code){
            case 1:
                name = "beginToRender";
                return name;
            case 2:
                name = "definedByJavascript";
                return name;
            case 3:
                name = "onePixel";
                return name;
            case 4:
                name = "unspecified";
                return name;
            default:
                throw null;
        }
    }

    /**
     * One Float is boxed and stored under all four keys, so repeated keys just overwrite with the
     * same object, which is also returned.
     */
    public static Float putFloatAll(float value, HashMap map, String key1, String key2, String key3, String key4) {
        Float boxed = Float.valueOf(value);
        map.put(key1, boxed);
        map.put(key2, boxed);
        map.put(key3, boxed);
        map.put(key4, boxed);
        return boxed;
    }

    /**
     * Codes 1 to 3 only; any other code throws NullPointerException.
     */
    public static String getSourceType(int code) {
        String name;
        switch(code){
            case 1:
                name = "ctv";
                return name;

            case 2:
                name = "mobile";
                return name;
            case 3:
                name = "other";
                return name;
            default:
                throw null;
        }
    }
}
