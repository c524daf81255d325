/*
 * Collects message patterns with their flattened arguments and joins them into one localized text.
 * Lists z and A are parallel, so entries should only be added through a, which keeps each
 * pattern's index equal to its arguments' index.
 */
package nj;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class a_2 implements Serializable {

    public final ArrayList z = new ArrayList();
    public final ArrayList A = new ArrayList();

    public a_2() {
        new HashMap();
    }

    public final void a(b_2 messagePattern, Object... arguments) {
        this.z.add(messagePattern);
        this.A.add(org.apache.commons.math3.exception.util.ArgUtils.flatten(arguments));
    }

    public final String b(Locale locale) {
        StringBuilder stringbuilder = new StringBuilder();
        Iterator iterator = this.z.iterator();
        int i = 0;
        int j = this.z.size();

        // Each pattern is localized, formatted with MessageFormat for the same locale, and
        // followed by ": " unless it is the last one; for example, two patterns give "first:
        // second", and an empty list gives "".
        for (int counter = 0; iterator.hasNext(); ++counter) {
            b_2 messagepattern = (b_2) iterator.next();
            Object[] aobject = (Object[]) this.A.get(counter);
            MessageFormat temp = new MessageFormat(messagepattern.C(locale), locale);
            stringbuilder.append(temp.format(aobject));
            ++i;
            if (i < j) {
                stringbuilder.append(": ");
            }
        }

        return stringbuilder.toString();
    }

}
