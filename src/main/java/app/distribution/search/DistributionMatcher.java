/*
 * Normalises spoken text and, for the two distribution names, switches the pager directly.
 * Otherwise it scores each command by summing the weights of its keywords that equal whole words
 * of the input. The command with the top positive score fires; when none scores, a message shows.
 */
package app.distribution.search;

import androidx.fragment.app.FragmentActivity;

import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.PDH103_DistribucionDiscreta;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Map;

import overlay.LoadingOverlay;
import stats2.Feedback;

/**
 * Voice commands of the discrete-distribution screen: naming a distribution opens its page,
 * anything else fires the command whose keywords score highest.
 */
public final class DistributionMatcher {

    public static void selectDistribution(FragmentActivity activity, String dataInput, ArrayList<Feedback> commands) {
        // Accents are dropped and case is lowered, so "Binomial" and "binomial" compare equal.
        String input = Normalizer.normalize(dataInput, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "")
                .toLowerCase();
        // The distribution words are checked first, as substrings, and skip keyword scoring.
        if (input.contains("binomial")) {
            ((PDH103_DistribucionDiscreta) activity).pager.setCurrentItem(0, true);
            return;
        }
        // Both name branches cast the activity to the discrete-distribution screen, so input
        // holding either name must come from that screen.
        if (input.contains("poison")) {
            ((PDH103_DistribucionDiscreta) activity).pager.setCurrentItem(1, true);
            return;
        }
        // Words are split on whitespace only, so punctuation stays attached: "media," does not
        // equal a keyword "media".
        String[] words = input.split("\\s+", -1);
        Feedback best = null;
        float bestScore = 0.0f;
        for (Feedback command : commands) {
            float score = 0.0f;
            for (Map.Entry<String, Float> entry : command.results.entrySet()) {
                // Keywords get the same accent and case stripping as the input on every call, so
                // they may be stored in any form.
                String keyword = Normalizer.normalize(entry.getKey(), Normalizer.Form.NFD)
                        .replaceAll("[^\\p{ASCII}]", "")
                        .toLowerCase();
                // A word said twice adds its weight twice.
                for (String word : words) {
                    if (word.equals(keyword)) {
                        score += entry.getValue();
                    }
                }
            }
            // Only a strictly higher score replaces the best, so ties keep the earlier command.
            if (best == null || score > bestScore) {
                best = command;
                bestScore = score;
            }
            // A zero best score clears best, so a command that matched nothing is never kept. If A
            // scores 0 and then B scores 2, best is null after A and B is chosen. If every command
            // scores 0, the message shows.
            if (bestScore == 0.0f) {
                best = null;
            }
        }
        // Only one command fires, after all of them have been scored.
        if (best != null) {
            best.fire();
        } else {
            LoadingOverlay.INSTANCE.showMessage(activity, "palabras no encontrados");
        }
    }
}
