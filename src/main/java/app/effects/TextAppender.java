/*
 * A set of separate helpers: JSON values read through JsonParser, and conversion between Android
 * view visibility and 1-based state codes, including applying a state to a view. It also builds
 * strings, gives text labels for small integer codes and returns components from a registrar.
 */
package app.effects;

import android.util.JsonReader;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.components.ComponentRegistrar;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TextAppender implements functions.Transformer, registry.ComponentLoader.Processor, components.ComponentProcessor, json.JsonParser.ValueReader {

    @Override
    public Object readJson(JsonReader rdr) throws IOException {
        return json.JsonParser.parse(rdr);
    }

    // State codes: 1 removes the view from its parent, 2 makes it visible, 3 gone, 4 invisible.
    public static final void applyToView(int i, View view) {
        // Code 0 throws a NullPointerException, so codes must be 1 or higher.
        if (i == 0) {
            throw null;
        }
        // Shifts the code to zero-based; codes above 4 leave the view unchanged.
        int i2 = i - 1;
        if (i2 == 0) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            // A view with no parent is left as it is.
            if (viewGroup != null) {
                if (fragments.FragmentLogging.isEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
                }
                viewGroup.removeView(view);
            }
        } else if (i2 == 1) {
            if (fragments.FragmentLogging.isEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }
            view.setVisibility(0);
        } else if (i2 == 2) {
            if (fragments.FragmentLogging.isEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
            }
            view.setVisibility(8);
        } else if (i2 == 3) {
            if (fragments.FragmentLogging.isEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
            }
            view.setVisibility(4);
        }
    }

    /**
     * Android visibility values map back to state codes: VISIBLE (0) gives 2, INVISIBLE (4) gives
     * 4 and GONE (8) gives 3. Code 1 (removed) is never returned, and any other value throws.
     */
    public static int stateFromVisibility(int i) {
        if (i == 0) {
            return 2;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 8) {
            return 3;
        }
        throw new IllegalArgumentException(text.Strings.concat("Unknown visibility ", i));
    }

    // A fully transparent but visible view counts as invisible.
    public static int stateFromView(View view) {
        // For example, alpha 0 with VISIBLE gives 4, while alpha 0 with GONE still gives 3.
        return (view.getAlpha() == 0.0F && view.getVisibility() == 0) ? 4 : stateFromVisibility(view.getVisibility());
    }

    /**
     * For example, ("a", 1, "b", 2) gives "a1b2".
     */
    public static String concatNumbers(String num, int s, String num2, int s2) {
        return new StringBuilder(num).append(s).append(num2).append(s2).toString();
    }

    /**
     * The caller's builder keeps the appended text, and the result holds the builder's whole
     * contents, not only the two parts.
     */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        String sb = builder.toString();
        return sb;
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copying first means later changes to the argument don't show through the returned view.
        HashMap hashMap2 = new HashMap<>(hashMap);
        return Collections.unmodifiableMap(hashMap2);
    }

    /**
     * Appends the resolved string resource, then maximo, to the caller's builder.
     */
    public static void appendStringResource(PDH104_UnaProporcion activity, int i, StringBuilder capacidad, String maximo) {
        capacidad.append(activity.getString(i));
        capacidad.append(maximo);
    }

    public static String statusToString(int i) {
        // Only 1 gives "ERROR"; any other value gives the literal text "null".
        return i != 1 ? "null" : "ERROR";
    }

    /**
     * Codes outside 1 to 4 give the literal text "null".
     */
    public static String imageFormatToString(int format) {
        if (format == 1) {
            return "PRIV";
        }
        if (format == 2) {
            return "YUV";
        }
        if (format == 3) {
            return "JPEG";
        }
        if (format == 4) {
            return "RAW";
        }
        return "null";
    }

    /**
     * Labels match the state codes used by applyToView.
     */
    public static String stateToString(int state) {
        if (state == 1) {
            return "REMOVED";
        }
        if (state == 2) {
            return "VISIBLE";
        }
        if (state == 3) {
            return "GONE";
        }
        if (state == 4) {
            return "INVISIBLE";
        }
        return "null";
    }

    @Override
    public List getComponents(ComponentRegistrar container) {
        List l = container.getComponents();
        return l;
    }

    @Override
    public Object apply(Object list) {
        List elements = (List) list;
        ImageUseCase.Defaults firstError = ImageUseCase.DEFAULTS;
        return null;
    }
}
