/*
 * Acts on a spoken phrase for three screens, one method each. The methods differ only in the
 * activity the context is cast to and its pager field. The phrase is stripped of accents and
 * lowercased. comas shows page 0, and datos, resumidos or resumido shows page 1. Otherwise the
 * highest-scoring Feedback in the list is fired, or a not-found message is shown. The context must
 * be the matching activity, or the page change throws ClassCastException.
 */
package app.voice2;

import android.content.Context;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities.PDH106_2Z_DesVarDif;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import stats2.Feedback;

import overlay.LoadingOverlay;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class VoiceCommandRouter {

    public static void handleVoiceInputDesVarDif(Context context, String dataInput, ArrayList list) {
        // NFD splits an accented letter into a base letter plus a mark, and the ASCII filter drops
        // the mark, so "Número" becomes "numero". Other non-ASCII characters vanish.
        String normalized = Normalizer.normalize(dataInput, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        // Splits on runs of whitespace; a leading space leaves an empty first word.
        String[] words = (String[]) ((Collection) new Regex("\\s+").split(normalized, 0)).toArray(new String[0]);
        // This substring test runs before the datos one, so a phrase containing both goes to page
        // 0.
        if (StringsKt.contains(normalized, "comas", false)) {
            ((PDH106_2Z_DesVarDif) context).viewPager.setCurrentItem(0, true);
            return;
        }
        if (!StringsKt.contains(normalized, "datos", false) && !StringsKt.contains(normalized, "resumidos", false) && !StringsKt.contains(normalized, "resumido", false)) {
            // Pick the command whose keyword weights best match the spoken words; a zero score means no match
            Feedback bestFeedback = null;
            float bestScore = 0.0f;
            for (Feedback feedback : (ArrayList<Feedback>) list) {
                float score = 0.0f;
                // Keys get the same normalization as the phrase. Each word equal to a key adds its
                // weight, so a word said twice counts twice.
                for (Map.Entry<String, Float> entry : feedback.results.entrySet()) {
                    String key = Normalizer.normalize(entry.getKey(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
                    for (String word : words) {
                        if (word.equals(key)) {
                            score += entry.getValue();
                        }
                    }
                }
                // Strict comparison keeps the earlier Feedback on a tie.
                if (bestFeedback == null || score > bestScore) {
                    bestFeedback = feedback;
                    bestScore = score;
                }
                // While the best score is zero nothing is kept. With non-negative weights, scores
                // 0, 0, 1.5 fire the third, and all zeros fire none.
                if (bestScore == 0.0f) {
                    bestFeedback = null;
                }
            }
            if (bestFeedback != null) {
                bestFeedback.fire();
            } else {
                // Also reached when the list is empty.
                LoadingOverlay.INSTANCE.showMessage(context, "palabras no encontrados");
            }
            return;
        }
        ((PDH106_2Z_DesVarDif) context).viewPager.setCurrentItem(1, true);
    }

    /**
     * Same flow as handleVoiceInputDesVarDif, with the context cast to PDH106_2Z_DesVarIguales for
     * its viewPager.
     */
    public static void handleVoiceInputDesVarIguales(Context context, String dataInput, ArrayList list) {
        String normalized = Normalizer.normalize(dataInput, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        String[] words = (String[]) ((Collection) new Regex("\\s+").split(normalized, 0)).toArray(new String[0]);
        if (StringsKt.contains(normalized, "comas", false)) {
            ((PDH106_2Z_DesVarIguales) context).viewPager.setCurrentItem(0, true);
            return;
        }
        if (!StringsKt.contains(normalized, "datos", false) && !StringsKt.contains(normalized, "resumidos", false) && !StringsKt.contains(normalized, "resumido", false)) {
            // Pick the command whose keyword weights best match the spoken words; a zero score means no match
            Feedback bestFeedback = null;
            float bestScore = 0.0f;
            // Each element is cast to Feedback as it is read, so an element of another type fails
            // here.
            for (Feedback feedback : (ArrayList<Feedback>) list) {
                float score = 0.0f;
                for (Map.Entry<String, Float> entry : feedback.results.entrySet()) {
                    String key = Normalizer.normalize(entry.getKey(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
                    for (String word : words) {
                        if (word.equals(key)) {
                            score += entry.getValue();
                        }
                    }
                }
                if (bestFeedback == null || score > bestScore) {
                    bestFeedback = feedback;
                    bestScore = score;
                }
                if (bestScore == 0.0f) {
                    bestFeedback = null;
                }
            }
            if (bestFeedback != null) {
                bestFeedback.fire();
            } else {
                LoadingOverlay.INSTANCE.showMessage(context, "palabras no encontrados");
            }
            return;
        }
        ((PDH106_2Z_DesVarIguales) context).viewPager.setCurrentItem(1, true);
    }

    /**
     * Same flow again, but PDH106_PHZ2Medias_Conocido exposes its pager under the field name
     * pager.
     */
    public static void handleVoiceInputZConocidos(Context context, String dataInput, ArrayList list) {
        String normalized = Normalizer.normalize(dataInput, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        String[] words = (String[]) ((Collection) new Regex("\\s+").split(normalized, 0)).toArray(new String[0]);
        if (StringsKt.contains(normalized, "comas", false)) {
            ((PDH106_PHZ2Medias_Conocido) context).pager.setCurrentItem(0, true);
            return;
        }
        // Reaching page 1 needs one of these words anywhere; for example, "resumidos" inside a
        // longer word still counts.
        if (!StringsKt.contains(normalized, "datos", false) && !StringsKt.contains(normalized, "resumidos", false) && !StringsKt.contains(normalized, "resumido", false)) {
            // Pick the command whose keyword weights best match the spoken words; a zero score means no match
            Feedback bestFeedback = null;
            float bestScore = 0.0f;
            for (Feedback feedback : (ArrayList<Feedback>) list) {
                float score = 0.0f;
                for (Map.Entry<String, Float> entry : feedback.results.entrySet()) {
                    String key = Normalizer.normalize(entry.getKey(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
                    for (String word : words) {
                        if (word.equals(key)) {
                            score += entry.getValue();
                        }
                    }
                }
                if (bestFeedback == null || score > bestScore) {
                    bestFeedback = feedback;
                    bestScore = score;
                }
                if (bestScore == 0.0f) {
                    bestFeedback = null;
                }
            }
            // Firing is the only action taken on a match; no page changes here.
            if (bestFeedback != null) {
                bestFeedback.fire();
            } else {
                LoadingOverlay.INSTANCE.showMessage(context, "palabras no encontrados");
            }
            return;
        }
        ((PDH106_PHZ2Medias_Conocido) context).pager.setCurrentItem(1, true);
    }
}
