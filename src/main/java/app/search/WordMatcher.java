/*
 * Picks the Feedback whose result keywords best match the words of a typed phrase and fires it,
 * otherwise showing a not-found message. The input and each key are stripped of accents by NFD
 * decomposition and dropping non-ASCII characters, then lowercased and compared for exact
 * equality. A candidate's score sums the values of keys equal to input words, counting a key once
 * per matching word occurrence.
 */
package app.search;

import android.content.Context;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import stats2.Feedback;
import overlay.LoadingOverlay;
import kotlin.text.Regex;

public final class WordMatcher {
    public static void search(Context context, String dataInput, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataInput, "dataInput");
        String normalized = Normalizer.normalize(dataInput, Normalizer.Form.NFD);
        String lowerCase = normalized.replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        Intrinsics.checkNotNull(lowerCase);
        // Splits on runs of whitespace, so a single multi-word key can never equal any one word.
        String[] words = new Regex("\\s+").split(lowerCase, 0).toArray(new String[0]);
        float bestScore = 0.0f;
        Feedback best = null;
        Iterator feedbackIterator = list.iterator();
        while (feedbackIterator.hasNext()) {
            Feedback candidate = (Feedback) feedbackIterator.next();
            float score = 0.0f;
            Iterator entryIterator = candidate.results.entrySet().iterator();
            while (true) {
                if (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String normalizedKey = Normalizer.normalize((String) entry.getKey(), Normalizer.Form.NFD);
                    String keyword = normalizedKey.replaceAll("[^\\p{ASCII}]", "").toLowerCase();
                    String[] searchWords = words;
                    int i = 0;
                    while (true) {
                        if (i >= searchWords.length) {
                            break;
                        } else if (Intrinsics.areEqual(searchWords[i], keyword)) {
                            Object value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                            // Example: words [dolor, cabeza] against results {dolor: 2, cabeza:
                            // 1.5} score 3.5; repeating a word adds its value again.
                            score = ((Number) value).floatValue() + score;
                        }
                        i++;
                    }
                } else {
                    break;
                }
            }
            // A null best takes the first candidate even at zero; strict greater-than keeps the
            // earlier candidate on a tie.
            if (best == null || score > bestScore) {
                best = candidate;
                bestScore = score;
            }
            // A best score of zero means nothing matched yet
            if (bestScore == 0.0f) {
                best = null;
            }
        }
        // An empty list, or every candidate scoring zero, leaves best null and reaches the
        // message.
        if (best != null) {
            best.fire();
            return;
        }
        LoadingOverlay.INSTANCE.showMessage(context, "palabras no encontrados");
    }
}
