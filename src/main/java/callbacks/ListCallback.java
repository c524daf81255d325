/*
 * Callback contract that receives a list of strings in a single onItems call.
 */
package callbacks;

import java.util.List;

public interface ListCallback {
    void onItems(List<String> items);
}
