package textsearch;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Map;

import stats2.Feedback;

import androidx.fragment.app.FragmentActivity;

import overlay.LoadingOverlay;

import kotlin.text.Regex;

public final class WordSearch {

    /**
     * Activa la coincidencia más alta en {@code pValues} para el término de búsqueda dado.
     * Si ninguna palabra coincide, muestra un aviso.
     *
     * @param pContext el contexto
     * @param dataInput el término de búsqueda
     * @param pValues la lista de posibles coincidencias
     */
    public static void openBestMatch(FragmentActivity pContext, String dataInput, ArrayList<Feedback> pValues) {
        // Accents are split off by NFD and then every non-ASCII char is dropped, so "Café" becomes
        // "cafe" and matches the key "cafe".
        String normalizedInput = Normalizer.normalize(dataInput, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "")
                .toLowerCase();

        // Splits on runs of whitespace; a word repeated in the input adds its key's weight once
        // per repeat.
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
                    // Keys get the same normalization, so matching ignores case and accents; the
                    // score is the sum of the weights of matching keys.
                    if (word.equals(normalizedKey)) itemScore += entry.getValue();
                }
            }

            // The first item is always taken so ties keep the earlier one, and an item that
            // matches nothing still counts until a later one scores more.
            if (bestMatch == null || itemScore > bestScore) {
                bestScore = itemScore;
                bestMatch = item;
            }

            // Sin puntuación todavía: no hay coincidencia válida
            if (bestScore == 0) {
                bestMatch = null;
            }
        }

        if (bestMatch != null) {
            bestMatch.fire();
        }
        else {
            LoadingOverlay.INSTANCE.showMessage(pContext, "palabras no encontrados");
        }
    }

}
