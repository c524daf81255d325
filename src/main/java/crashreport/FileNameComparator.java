/*
 * Orders files by the first 15 characters of their names; each name must be at least that long, or
 * substring throws StringIndexOutOfBoundsException.
 */
package crashreport;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        int i = CrashEventStore.SORT_PREFIX_LENGTH;
        return file.getName().substring(0, i).compareTo(file2.getName().substring(0, i));
    }
}
