package contextsearch;

import android.content.Context;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Map;

import stats2.Feedback;

import overlay.LoadingOverlay;

import kotlin.text.Regex;

public final class ContextWordSearch {

    /**
     * Activa la coincidencia más alta en {@code pValues} para el término de búsqueda dado.
     * Si ninguna palabra coincide, muestra un aviso.
     *
     * @param context el contexto
     * @param dataInput el término de búsqueda
     * @param pValues la lista de posibles coincidencias
     */
    public static void findBestMatch(Context context, String dataInput, ArrayList<Feedback> pValues) {
        // NFD then dropping non-ASCII removes accents, so "Café" and "cafe" compare equal after
        // lowercasing.
        String normalizedInput = Normalizer.normalize(dataInput, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "")
                .toLowerCase();

        // A word repeated in the input adds its key's weight once per repeat.
        String[] inputWords = new Regex("\\s+").split(normalizedInput, 0).toArray(new String[0]);
        Feedback bestMatch = null;
        float bestScore = 0;

        for (Feedback item : pValues) {

            float itemScore = 0;

            for (Map.Entry<String, Float> entry : item.results.entrySet()) {
                String normalizedKey = Normalizer.normalize(entry.getKey(), Normalizer.Form.NFD)
                        .replaceAll("[^\\p{ASCII}]", "")
                        .toLowerCase();
                for (String word : inputWords) {
                    // The score is the sum of weights of normalized keys equal to some input word.
                    if (word.equals(normalizedKey)) itemScore += entry.getValue();
                }
            }

            // Ties keep the earlier item; the first item is taken even with a zero score.
            if (bestMatch == null || itemScore > bestScore) {
                bestScore = itemScore;
                bestMatch = item;
            }

            // A best total of 0 means nothing matched, so the notice is shown instead of firing an
            // item.
            if (bestScore == 0) {
                bestMatch = null;
            }
        }

        if (bestMatch != null) {
            bestMatch.fire();
        }
        else {
            LoadingOverlay.INSTANCE.showMessage(context, "palabras no encontrados");
        }
    }

}
