/*
 * Handles the speech recognizer's result for InferenceMenuFragment over a wider set of screens. On
 * RESULT_OK it takes the first transcript and builds eighteen keyword maps of float weights. It
 * pairs each map with a test, table, distribution, sampling, ANOVA, regression or
 * variance-calculator activity and hands them all to VoiceCommandRouter to choose one. Several
 * maps start from KeywordMapBuilder.putPair on the map built just before them, so their
 * construction order matters. All maps are rebuilt on each result.
 */
package app.voice;

import app.ui.listeners.KeywordMapBuilder;

import app.input.FloatMapHolder;

import app.voice4.VoiceCommandRouter;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.PDH103_DistribucionDiscreta;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities.PDH106_2Z_DesVarDif;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

/**
 * Speech recognition result callback registered by InferenceMenuFragment.
 */
public final class HypothesisVoiceCallback implements ActivityResultCallback {

    /**
     * Used only to reach the host activity once the result arrives; requireActivity throws if the
     * fragment has been detached.
     */
    public final InferenceMenuFragment fragment;

    public HypothesisVoiceCallback(InferenceMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object rawResult) {

        // Raw-typed callback, so the ActivityResult arrives as Object and is cast here.
        ActivityResult result = (ActivityResult) rawResult;

        // Cancelled or failed recognition ends without routing.
        if (result.getResultCode() != android.app.Activity.RESULT_OK) return;

        ArrayList<String> textoReconocido =
                result.getData().getStringArrayListExtra(
                        android.speech.RecognizerIntent.EXTRA_RESULTS
                );

        // No candidates means nothing to route; only the first candidate is used.
        if (textoReconocido == null || textoReconocido.isEmpty()) return;

        FragmentActivity context = fragment.requireActivity();
        String voiceText = textoReconocido.get(0);

        ArrayList<FloatMapHolder> intentMapKeyWords = new ArrayList<>();

        // HashMap keys are compared exactly, so 'Desviación' and 'desviacion' would be different
        // keys; the same holds for the capitalised 'Prueba', 'Hipotesis' and others below.
        HashMap<String, Float> calculadoraVar = new HashMap<>();
        calculadoraVar.put("calcular", 4.5f);
        calculadoraVar.put("calculadora", 4.5f);
        calculadoraVar.put("de", 1f);
        calculadoraVar.put("varianza", 4f);
        calculadoraVar.put("muestral", 2f);
        calculadoraVar.put("poblacional", 2f);
        calculadoraVar.put("Desviación", 4.5f);
        calculadoraVar.put("Estandar", 4.5f);


        // Map for PDH104_PruebaHipotesisZ: 'varianza' and 'conocida' at 5 and 'media' at 4.5 sit
        // above the shared test words Prueba, Contraste, Hipotesis, de and una.
        HashMap<String, Float> prueba_hipotesis_cereoa = new HashMap<>();
        prueba_hipotesis_cereoa.put("Prueba", 1.5f);
        prueba_hipotesis_cereoa.put("Contraste", 1.5f);
        prueba_hipotesis_cereoa.put("de", 1f);
        prueba_hipotesis_cereoa.put("Hipotesis", 1.5f);
        prueba_hipotesis_cereoa.put("una", 2f);
        prueba_hipotesis_cereoa.put("varianza", 5f);
        prueba_hipotesis_cereoa.put("conocida", 5f);
        prueba_hipotesis_cereoa.put("media",4.5f);

        // Map for PDH104_PruebaHipotesisT: it shares the test words with the previous map, but
        // 'no' and 'desconocida' at 8 outweigh them, and 'varianza' drops to 4 from 5.
        HashMap<String, Float> prueba_hipotesis_tstudent = new HashMap<>();
        prueba_hipotesis_tstudent.put("Prueba", 1.5f);
        prueba_hipotesis_tstudent.put("Contraste", 1.5f);
        prueba_hipotesis_tstudent.put("de", 1f);
        prueba_hipotesis_tstudent.put("Hipotesis", 1.5f);
        prueba_hipotesis_tstudent.put("una", 2f);
        prueba_hipotesis_tstudent.put("no", 8f);
        prueba_hipotesis_tstudent.put("desconocida", 8f);
        prueba_hipotesis_tstudent.put("varianza", 4f);

        // The put calls after putPair overwrite any keys the two maps share. For example, "una"
        // ends at 2 and "proporcion" at 12.
        HashMap<String,Float> prueba_hipotesis_una_proporcion = KeywordMapBuilder
                .putPair(prueba_hipotesis_tstudent,"conocida",4f,"media", 4.5f);
        prueba_hipotesis_una_proporcion.put("Prueba", 1.5f);
        prueba_hipotesis_una_proporcion.put("Contraste", 1.5f);
        prueba_hipotesis_una_proporcion.put("de", 1f);
        prueba_hipotesis_una_proporcion.put("Hipotesis", 1.5f);
        prueba_hipotesis_una_proporcion.put("una", 2f);
        prueba_hipotesis_una_proporcion.put("proporcion",12f);


        // Map for PDH106_PHZ2Medias_Conocido: 'de' is 1.5 here against 1 in the one-sample maps,
        // and '2', 'dos', 'medias' and 'varianzas' at 4 carry the two-sample words; 'varianzas' is
        // a separate key from 'varianza'.
        HashMap<String, Float> prueba_hipotesis_zos_medias = new HashMap<>();
        prueba_hipotesis_zos_medias.put("Prueba", 1.5f);
        prueba_hipotesis_zos_medias.put("Contraste", 1.5f);
        prueba_hipotesis_zos_medias.put("Hipotesis", 1.5f);
        prueba_hipotesis_zos_medias.put("de", 1.5f);
        prueba_hipotesis_zos_medias.put("2", 4f);
        prueba_hipotesis_zos_medias.put("dos", 4f);
        prueba_hipotesis_zos_medias.put("medias", 4f);
        prueba_hipotesis_zos_medias.put("varianzas", 4f);

        // The values put after putPair win. Here "varianzas" stays at 4 and "no" is set to 5.
        HashMap<String,Float> prueba_hipotesis_dos_medias_iguales = KeywordMapBuilder
                .putPair(prueba_hipotesis_zos_medias,"iguales",4f,"conocidas", 4f);
        prueba_hipotesis_dos_medias_iguales.put("Prueba", 1.5f);
        prueba_hipotesis_dos_medias_iguales.put("Contraste", 1.5f);
        prueba_hipotesis_dos_medias_iguales.put("Hipotesis", 1.5f);
        prueba_hipotesis_dos_medias_iguales.put("de", 1.5f);
        prueba_hipotesis_dos_medias_iguales.put("varianzas", 4f);
        // 'desconocidos', 'e' and 'y' at 6 are words this map holds that the known-variance
        // two-sample map does not.
        prueba_hipotesis_dos_medias_iguales.put("desconocidos", 6f);
        prueba_hipotesis_dos_medias_iguales.put("e", 6f);
        prueba_hipotesis_dos_medias_iguales.put("y", 6f);
        prueba_hipotesis_dos_medias_iguales.put("2", 4f);
        prueba_hipotesis_dos_medias_iguales.put("dos", 4f);
        prueba_hipotesis_dos_medias_iguales.put("medias", 4f);
        prueba_hipotesis_dos_medias_iguales.put("no", 5f);

        // Passes 'Conocidos' with a capital C, a different key from the lowercase 'conocidas' used
        // in the previous map's pair.
        HashMap<String,Float> prueba_hipotesis_dos_medias_desiguales = KeywordMapBuilder
                .putPair(prueba_hipotesis_dos_medias_iguales,"Conocidos",4f,"iguales", 4f);
        prueba_hipotesis_dos_medias_desiguales.put("Prueba", 1.5f);
        prueba_hipotesis_dos_medias_desiguales.put("Contraste", 1.5f);
        prueba_hipotesis_dos_medias_desiguales.put("Hipotesis", 1.5f);
        prueba_hipotesis_dos_medias_desiguales.put("de", 1.5f);
        prueba_hipotesis_dos_medias_desiguales.put("varianzas", 4f);
        prueba_hipotesis_dos_medias_desiguales.put("desconocidos",6f);
        prueba_hipotesis_dos_medias_desiguales.put("y",6f);
        prueba_hipotesis_dos_medias_desiguales.put("dos", 4f);
        prueba_hipotesis_dos_medias_desiguales.put("2", 4f);
        prueba_hipotesis_dos_medias_desiguales.put("medias", 4f);
        prueba_hipotesis_dos_medias_desiguales.put("no", 5f);
        // 'diferentes' at 12 is put only in this map and weighs above its 6-weight words.
        prueba_hipotesis_dos_medias_desiguales.put("diferentes", 12f);

        // Map for PDH106_2Proporciones: 'Proporciones' at 16 is the largest weight put anywhere in
        // this method, with 'dos' at 8; it is a different key from the 'proporcion' of the
        // one-proportion map.
        HashMap<String, Float> dos_proporciones = new HashMap<>();
        dos_proporciones.put("Prueba", 1.5f);
        dos_proporciones.put("Contraste", 1.5f);
        dos_proporciones.put("Hipotesis", 1.5f);
        dos_proporciones.put("de", 1.5f);
        dos_proporciones.put("dos", 8f);
        dos_proporciones.put("Proporciones", 16f);

        // In the table maps, 'tabla' and the other shared words stay at 1.5 and the 10-weight
        // words name the table, here 'normal' and 'normalizado' for PDH105_TablaZ.
        HashMap<String,Float> tabla_zeta = new HashMap<>();
        tabla_zeta.put("tabla", 1.5f);
        tabla_zeta.put("zeta", 1.5f);
        tabla_zeta.put("z", 1.5f);
        tabla_zeta.put("distribucion",1.5f);
        tabla_zeta.put("normal",10f);
        tabla_zeta.put("normalizado", 10f);

        HashMap<String,Float> tabla_t = new HashMap<>();
        tabla_t.put("tabla", 1.5f);
        // 't', 'te', 'student' and 'tstudent' at 10 mark PDH105_TablaT.
        tabla_t.put("t",10f);
        tabla_t.put("student",10f);
        tabla_t.put("tstudent",10f);
        tabla_t.put("te", 10f);

        // Starts from putPair on tabla_t with 'estudent' at 10; the puts that follow add 'f',
        // 'fisher' and 'efe' at 10 for PDH105_TablaF.
        HashMap<String,Float> tabla_f = KeywordMapBuilder
                .putPair(tabla_t,"estudent",10f,"distribucion",1.5f);
        tabla_f.put("tabla", 1.5f);
        tabla_f.put("f",10f);
        tabla_f.put("fisher",10f);
        tabla_f.put("efe",10f);

        // "distribucion" is set to 1.5 again after putPair, so its final weight here is 1.5.
        HashMap<String,Float> distribucion_discreta = KeywordMapBuilder
                .putPair(tabla_f,"de",1.5f,"distribucion", 1.5f);
        distribucion_discreta.put("distribucion", 1.5f);
        // 'discreta' at 15 with 'binomial' and 'poison' at 10 mark PDH103_DistribucionDiscreta;
        // the descriptive callback also weighs 'discreta' at 15, but its list goes to a separate
        // router call.
        distribucion_discreta.put("discreta",15f);
        distribucion_discreta.put("binomial", 10f);
        distribucion_discreta.put("poison",10f);

        // "la" is first passed to putPair with 2 and then set to 12 below. The later put decides,
        // so "la" ends at 12.
        HashMap<String,Float> distribucion_continua = KeywordMapBuilder
                .putPair(distribucion_discreta,"calcular",4.5f,"la",2f);
        distribucion_continua.put("distribucion",1.5f);
        // 'continua' at 15 and 'uniforme' at 10 mark PDH103_DistribucionContinua.
        distribucion_continua.put("continua", 15f);
        distribucion_continua.put("uniforme",10f);
        distribucion_continua.put("calcular", 4.5f);
        distribucion_continua.put("la", 12f);

        // The sampling maps share 'Muestreo' at 5; here 'simple' at 15 is the deciding word, and
        // the population phrases around it carry 2 to 6.
        HashMap<String,Float> muestreo_simple = new HashMap<>();
        muestreo_simple.put("Muestreo", 5f);
        muestreo_simple.put("simple", 15f);
        muestreo_simple.put("de", 1f);
        muestreo_simple.put("poblaciones", 2f);
        muestreo_simple.put("finitas", 2f);
        muestreo_simple.put("poblacion", 2f);
        muestreo_simple.put("conocida",2f);
        muestreo_simple.put("proporcional", 2f);
        muestreo_simple.put("No", 5f);
        muestreo_simple.put("se", 6f);
        muestreo_simple.put("conoce",5f);

        // Passes 'grande' and 'desconocido' at 5 to putPair; the map then adds both spellings
        // 'estrateficado' and 'estratificado' plus 'estratos' at 15, and 'afijación' at 6.
        HashMap<String,Float> muestreo_estrateficado = KeywordMapBuilder
                .putPair(muestreo_simple,"grande", 5f,"desconocido",5f);
        muestreo_estrateficado.put("Muestreo", 5f);
        muestreo_estrateficado.put("estrateficado",15f);
        muestreo_estrateficado.put("estratificado", 15f);
        muestreo_estrateficado.put("estratos", 15f);
        muestreo_estrateficado.put("estimar", 2f);
        muestreo_estrateficado.put("media", 2f);
        muestreo_estrateficado.put("poblacional", 2f);
        muestreo_estrateficado.put("total",2f);
        muestreo_estrateficado.put("proporcional",2f);
        muestreo_estrateficado.put("afijación",6f);
        muestreo_estrateficado.put("de",1.5f);

        // 'Neyman' and 'Optima' at 10 go in through putPair; 'conglomerados' and 'conglomerado' at
        // 15 decide, and 'estimar', 'media' and 'total' rise to 4 from the 2 used in the
        // stratified map.
        HashMap<String,Float> muestreo_conglomerado = KeywordMapBuilder
                .putPair(muestreo_estrateficado,"Neyman",10f,"Optima",10f);
        muestreo_conglomerado.put("Muestreo",5f);
        muestreo_conglomerado.put("por",5f);
        muestreo_conglomerado.put("conglomerados",15f);
        muestreo_conglomerado.put("conglomerado",15f);
        muestreo_conglomerado.put("estimar", 4f);
        muestreo_conglomerado.put("media", 4f);
        muestreo_conglomerado.put("total",4f);

        // 'anova' at 15 leads, with 'a' and 'nova' at 10 each, 'analisis' at 8 and 'de' at 4, the
        // highest 'de' in this method; 'varianza' at 4 equals its weight in the t-test map.
        HashMap<String,Float> anova_un_factor = KeywordMapBuilder
                .putPair(muestreo_conglomerado,"proporcional",4f,"proporcion", 4f);
        anova_un_factor.put("analisis",8f);
        anova_un_factor.put("de",4f);
        anova_un_factor.put("a",10f);
        anova_un_factor.put("nova",10f);
        anova_un_factor.put("varianza",4f);
        anova_un_factor.put("anova",15f);

        HashMap<String,Float> regresion_lineal = KeywordMapBuilder
                .putPair(anova_un_factor,"un",8f,"factor", 10f);
        // Map for PDH100_RegresionLineal: 'Regresion' and 'Lineal' at 15; 'coeficiente',
        // 'correlacion', 'pearson' and 'pirson' at 5; 'un' at 8 and 'factor' at 10 come in through
        // putPair.
        regresion_lineal.put("Regresion",15f);
        regresion_lineal.put("Lineal",15f);
        regresion_lineal.put("coeficiente",5f);
        regresion_lineal.put("correlacion",5f);
        regresion_lineal.put("pearson",5f);
        regresion_lineal.put("pirson",5f);

        // Each FloatMapHolder pairs one keyword map with the activity it opens. Adding a screen
        // means building its map and adding its entry here.
        intentMapKeyWords.add(new FloatMapHolder(calculadoraVar, PDH107_CalculadoraVar.class));
        // Eighteen holders, one per map built above; each map is added exactly once.
        intentMapKeyWords.add(new FloatMapHolder(prueba_hipotesis_cereoa, PDH104_PruebaHipotesisZ.class));
        intentMapKeyWords.add(new FloatMapHolder(prueba_hipotesis_tstudent, PDH104_PruebaHipotesisT.class));
        intentMapKeyWords.add(new FloatMapHolder(prueba_hipotesis_una_proporcion, PDH104_UnaProporcion.class));
        intentMapKeyWords.add(new FloatMapHolder(prueba_hipotesis_zos_medias, PDH106_PHZ2Medias_Conocido.class));
        intentMapKeyWords.add(new FloatMapHolder(prueba_hipotesis_dos_medias_iguales, PDH106_2Z_DesVarIguales.class));
        intentMapKeyWords.add(new FloatMapHolder(prueba_hipotesis_dos_medias_desiguales, PDH106_2Z_DesVarDif.class));
        intentMapKeyWords.add(new FloatMapHolder(dos_proporciones, PDH106_2Proporciones.class));
        intentMapKeyWords.add(new FloatMapHolder(tabla_zeta, PDH105_TablaZ.class));
        intentMapKeyWords.add(new FloatMapHolder(tabla_t, PDH105_TablaT.class));
        intentMapKeyWords.add(new FloatMapHolder(tabla_f, PDH105_TablaF.class));
        intentMapKeyWords.add(new FloatMapHolder(distribucion_discreta, PDH103_DistribucionDiscreta.class));
        intentMapKeyWords.add(new FloatMapHolder(distribucion_continua, PDH103_DistribucionContinua.class));
        intentMapKeyWords.add(new FloatMapHolder(muestreo_simple, PDH102_MuestreoSimple.class));
        intentMapKeyWords.add(new FloatMapHolder(muestreo_estrateficado, PDH102_MuestreoEstrateficado.class));
        intentMapKeyWords.add(new FloatMapHolder(muestreo_conglomerado, PDH102_MuestreoConglomerado.class));
        intentMapKeyWords.add(new FloatMapHolder(anova_un_factor, PDH100_AnovaUnFactor.class));
        intentMapKeyWords.add(new FloatMapHolder(regresion_lineal,PDH100_RegresionLineal.class));

        // The activity, the first transcript and all eighteen holders go to VoiceCommandRouter,
        // which does the choosing; this callback opens nothing itself.
        VoiceCommandRouter.routeVoiceCommand(context, voiceText, intentMapKeyWords);
    }
}
