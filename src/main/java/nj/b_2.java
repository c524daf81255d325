/*
 * Message pattern that supplies its format text for a given locale.
 */
package nj;

import java.io.Serializable;
import java.util.Locale;

public interface b_2 extends Serializable {

    String C(Locale locale);

}
