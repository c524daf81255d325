/*
 * Pairs a String-to-Float map with a Class token.
 */
package app.input;

import java.util.HashMap;
import java.util.Map;

public final class FloatMapHolder {
   public final Map<String, Float> values;
   public final Class<?> valueType;

   public FloatMapHolder(HashMap<String, Float> values, Class<?> valueType) {
      // Stores the caller's map itself, so later changes to it show here.
      this.values = values;
      this.valueType = valueType;
   }
}
