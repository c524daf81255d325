/*
 * Turns a spoken or typed phrase into an action by scoring a list of Feedback entries, each
 * holding a map from keyword to weight, and firing the one with the highest total. Both the phrase
 * and each keyword are accent-stripped and lower-cased, the phrase is split on whitespace, and
 * every token that equals a keyword adds that keyword's weight. The two hypothesis-test handlers
 * first check the phrase for page words and, if one occurs, switch the host activity's viewPager
 * to page 0, 1 or 2 and skip scoring. When no entry wins, a message is shown through
 * LoadingOverlay.
 */
package app.matcher;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Map;

import stats2.Feedback;

import overlay.LoadingOverlay;

public final class KeywordMatcher {
    // Fires the entry whose keyword weights add up highest for the words of the input; none if nothing matched.
    public static void runBestMatch(Context context, String dataInput, ArrayList<Feedback> items) {
        String input=dataInput;
        // Accents are removed by decomposing with NFD and then dropping every non-ASCII character,
        // so "función" becomes "funcion"; case is then folded, and keys below get the same
        // treatment so both sides compare alike.
        input = Normalizer.normalize(input, Normalizer.Form.NFD);
        input = input.replaceAll("[^\\p{ASCII}]", "");
        input = input.toLowerCase();
        String delimiters = "\\s+";
        // a negative limit keeps trailing empty tokens
        String[] strings = input.split(delimiters, -1);

        Feedback bestFeedback = null;
        float maxHits = 0.0f;
        for (Feedback feedback : items) {
            float hits = 0.0f;
            for (Map.Entry<String, Float> entry : feedback.results.entrySet()) {
                String searchItem=entry.getKey();
                searchItem = Normalizer.normalize(searchItem, Normalizer.Form.NFD);
                searchItem = searchItem.replaceAll("[^\\p{ASCII}]", "");
                searchItem = searchItem.toLowerCase();
                // Counts every token equal to this key and adds the key's weight each time, so a
                // repeated word counts again; for example weights {media: 2} and input "Media
                // media" give 4.
                String[] tokens = strings;
                int tokenCount = strings.length;
                int index = 0;
                while(true) {
                    if (index >= tokenCount) {
                        index = 0;
                        break;
                    }
                    String element = tokens[index];
                    if (element.equals(searchItem)) {
                        Object value =  entry.getValue();
                        hits+= (Float)value;
                    }
                    ++index;
                }
            }
            // Only a strictly higher score replaces the best, so on a tie the entry earlier in the
            // list wins; while the best is null the next entry is taken whatever its score.
            if (bestFeedback == null || hits > maxHits) {
                bestFeedback = feedback;
                maxHits = hits;
            }
            // Checked after every entry: while the best score is exactly 0 the choice is dropped,
            // so an entry scoring 0 is never the one fired, and an empty items list also leaves
            // null.
            boolean noHits = maxHits == 0.0f;
            if (noHits) {
                bestFeedback = null;
            }
        }

        // Fires at most one entry; when none is left, the not-found message is shown instead.
        if (bestFeedback != null) {
            bestFeedback.fire();
        } else {
            LoadingOverlay.INSTANCE.showMessage(context, "palabras no encontrados");
        }
    }


    /**
     * Casts host to PDH104_PruebaHipotesisT, so it must be that activity whenever one of the three
     * page words occurs.
     */
    public static void handleTStudentCommand(FragmentActivity host, String dataInput, ArrayList<Feedback> items) {
        String input = dataInput;
        input = Normalizer.normalize(input, Normalizer.Form.NFD);
        input = input.replaceAll("[^\\p{ASCII}]", "");
        input = input.toLowerCase();

        // a negative limit keeps trailing empty tokens
        String[] strings = input.split("\\s+", -1);

        // Page words are found as substrings of the whole normalized input and tested in order, so
        // "celdas" wins over "comas" when both occur, and any longer word containing "datos" also
        // switches to page 2; each hit returns without scoring.
        if (input.contains("celdas")) {
            PDH104_PruebaHipotesisT pruebaHipotesisT = (PDH104_PruebaHipotesisT) host;
            pruebaHipotesisT.viewPager.setCurrentItem(0, true);
            return;
        }

        if (input.contains("comas")) {
            PDH104_PruebaHipotesisT pruebaHipotesisT = (PDH104_PruebaHipotesisT) host;
            pruebaHipotesisT.viewPager.setCurrentItem(1, true);
            return;
        }

        if (input.contains("datos") || input.contains("resumidos")) {
            PDH104_PruebaHipotesisT pruebaHipotesisT = (PDH104_PruebaHipotesisT) host;
            pruebaHipotesisT.viewPager.setCurrentItem(2, true);
            return;
        }

        // Reached only when no page word occurred; scores and picks exactly as runBestMatch does.
        Feedback bestFeedback = null;
        float maxHits = 0.0f;
        for (Feedback feedback : items) {
            float hits = 0.0f;
            Map<String, Float> stringFloatMap = feedback.results;
            for (Map.Entry<String, Float> entry : stringFloatMap.entrySet()) {
                String searchItem = entry.getKey();
                searchItem = Normalizer.normalize(searchItem, Normalizer.Form.NFD);
                searchItem = searchItem.replaceAll("[^\\p{ASCII}]", "");
                searchItem = searchItem.toLowerCase();

                for (String element : strings) {
                    if (element.equals(searchItem)) {
                        Object value = entry.getValue();
                        hits += (Float) value;
                    }
                }
            }

            if (bestFeedback == null || hits > maxHits) {
                bestFeedback = feedback;
                maxHits = hits;
            }

            boolean noHits = maxHits == 0.0f;
            if (noHits) {
                bestFeedback = null;
            }
        }

        if (bestFeedback != null) {
            bestFeedback.fire();
        } else {
            LoadingOverlay.INSTANCE.showMessage(host, "palabras no encontrados");
        }
    }

    /**
     * Same flow as handleTStudentCommand, but the page switches cast host to
     * PDH104_PruebaHipotesisZ and drive its viewPager.
     */
    public static void handleZNormalCommand(FragmentActivity host, String dataInput, ArrayList<Feedback> items) {
        String input = dataInput;
        input = Normalizer.normalize(input, Normalizer.Form.NFD);
        input = input.replaceAll("[^\\p{ASCII}]", "");
        input = input.toLowerCase();

        // a negative limit keeps trailing empty tokens
        String[] strings = input.split("\\s+", -1);

        if (input.contains("celdas")) {
            PDH104_PruebaHipotesisZ activity = (PDH104_PruebaHipotesisZ) host;
            activity.viewPager.setCurrentItem(0, true);
            return;
        }

        if (input.contains("comas")) {
            PDH104_PruebaHipotesisZ activity = (PDH104_PruebaHipotesisZ) host;
            activity.viewPager.setCurrentItem(1, true);
            return;
        }

        if (input.contains("datos") || input.contains("resumidos")) {
            PDH104_PruebaHipotesisZ activity = (PDH104_PruebaHipotesisZ) host;
            activity.viewPager.setCurrentItem(2, true);
            return;
        }

        // Scoring and the zero-score reset match runBestMatch; when nothing wins, the message is
        // shown on host.
        Feedback bestFeedback = null;
        float maxHits = 0.0f;
        for (Feedback feedback : items) {
            float hits = 0.0f;
            Map<String, Float> stringFloatMap = feedback.results;
            for (Map.Entry<String, Float> entry : stringFloatMap.entrySet()) {
                String searchItem = entry.getKey();
                searchItem = Normalizer.normalize(searchItem, Normalizer.Form.NFD);
                searchItem = searchItem.replaceAll("[^\\p{ASCII}]", "");
                searchItem = searchItem.toLowerCase();

                for (String element : strings) {
                    if (element.equals(searchItem)) {
                        Object value = entry.getValue();
                        hits += (Float) value;
                    }
                }
            }

            if (bestFeedback == null || hits > maxHits) {
                bestFeedback = feedback;
                maxHits = hits;
            }

            if (maxHits == 0.0f) {
                bestFeedback = null;
            }
        }

        if (bestFeedback != null) {
            bestFeedback.fire();
        } else {
            LoadingOverlay.INSTANCE.showMessage(host, "palabras no encontrados");
        }
    }
}
