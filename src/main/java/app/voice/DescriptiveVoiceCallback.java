/*
 * Handles the speech recognizer's result for DescriptiveStatsFragment. On RESULT_OK it takes the
 * first transcript and builds four keyword maps of float weights, one per descriptive-statistics
 * screen. It then passes the transcript and those map-to-activity pairs to VoiceCommandRouter,
 * which picks the screen. The maps are rebuilt on every result. Shared words carry the weight
 * conocimiento, while the words that tell the screens apart carry 15.
 */
package app.voice;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import app.input.FloatMapHolder;

import app.voice4.VoiceCommandRouter;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.fragment.app.FragmentActivity;

/**
 * Speech recognition result callback registered by DescriptiveStatsFragment.
 */
public final class DescriptiveVoiceCallback implements ActivityResultCallback {

    /**
     * Held only to reach the host activity when the result arrives; requireActivity throws if the
     * fragment is detached by then.
     */
    public final DescriptiveStatsFragment fragment;

    public DescriptiveVoiceCallback(DescriptiveStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object rawResult) {

        // The callback is raw-typed, so the result comes in as Object; the fragment registers it
        // with StartActivityForResult, whose results are ActivityResult.
        ActivityResult result = (ActivityResult) rawResult;

        // A cancelled or failed recognition ends here and no screen is opened.
        if (result.getResultCode() != android.app.Activity.RESULT_OK) return;

        ArrayList<String> textoReconocido =
                result.getData().getStringArrayListExtra(
                        android.speech.RecognizerIntent.EXTRA_RESULTS
                );

        // Nothing to route if the recognizer returned no candidate list or an empty one; only the
        // first candidate is used below.
        if (textoReconocido == null || textoReconocido.isEmpty()) return;

        FragmentActivity context = fragment.requireActivity();
        String voiceText = textoReconocido.get(0);

        ArrayList<FloatMapHolder> intentMapKeyWords = new ArrayList<>();

        // Agrupados puntualmente
        HashMap<String, Float> agrupadosPunt = new HashMap<>();
        // conocimiento is the value putFloatAll returns and becomes the common weight for shared
        // words in all four maps; 'por' gets conocimiento + 1 and 'para' a flat 2.
        Float conocimiento = KeywordMapFactory.putFloatAll(1.0f, agrupadosPunt, "estadistica", "analisis", "de", "datos");
        agrupadosPunt.put("agrupados", conocimiento);
        agrupadosPunt.put("agrupado", conocimiento);
        agrupadosPunt.put("por", conocimiento + 1);
        agrupadosPunt.put("para", 2f);
        // These 15-weight words appear in no other map here and mark the
        // PDH101_AgrupadoPuntualmente screen.
        agrupadosPunt.put("puntualmente", 15f);
        agrupadosPunt.put("discreta", 15f);
        agrupadosPunt.put("discreto", 15f);

        // Agrupados por intervalos
        HashMap<String, Float> agrupados = new HashMap<>();
        agrupados.put("estadistica", conocimiento);
        agrupados.put("analisis", conocimiento);
        agrupados.put("de", conocimiento);
        agrupados.put("datos", conocimiento);
        agrupados.put("agrupados", conocimiento);
        // 'intervalos' and 'intervalo' at 15 set this map apart from the other three.
        agrupados.put("intervalos", 15f);
        agrupados.put("intervalo", 15f);

        // No agrupados
        HashMap<String, Float> noAgrupados =
                KeywordMapBuilder.putPair(agrupados, "por", conocimiento + 1, "para", 2f);
        noAgrupados.put("estadistica", conocimiento);
        noAgrupados.put("analisis", conocimiento);
        noAgrupados.put("de", conocimiento);
        noAgrupados.put("datos", conocimiento);
        // 'no' at 15 is what sets this map apart; the puts around it restate the shared words at
        // conocimiento on the map putPair returned.
        noAgrupados.put("no", 15f);
        noAgrupados.put("agrupados", conocimiento);

        // Tabla de frecuencia
        HashMap<String, Float> tablaFrecuencia =
                KeywordMapBuilder.putPair(noAgrupados, "agrupado", conocimiento, "para", 2f);
        tablaFrecuencia.put("estadistica", conocimiento);
        tablaFrecuencia.put("analisis", conocimiento);
        tablaFrecuencia.put("de", conocimiento);
        tablaFrecuencia.put("datos", conocimiento);
        tablaFrecuencia.put("agrupados", conocimiento);
        tablaFrecuencia.put("agrupado", conocimiento);
        tablaFrecuencia.put("para", 2f);
        // 'tabla' and 'frecuencia' at 15 mark the PDH101_TablaFrecuencia screen.
        tablaFrecuencia.put("tabla", 15f);
        tablaFrecuencia.put("frecuencia", 15f);

        // The holders follow the same order as intentForPage positions 0 to 3 in
        // DescriptiveStatsFragment.
        intentMapKeyWords.add(new FloatMapHolder(agrupadosPunt, PDH101_AgrupadoPuntualmente.class));
        intentMapKeyWords.add(new FloatMapHolder(agrupados, PDH101_AgrupadoIntervalos.class));
        intentMapKeyWords.add(new FloatMapHolder(noAgrupados, PDH101_NoAgrupados.class));
        intentMapKeyWords.add(new FloatMapHolder(tablaFrecuencia, PDH101_TablaFrecuencia.class));

        VoiceCommandRouter.routeVoiceCommand(context, voiceText, intentMapKeyWords);
    }
}
