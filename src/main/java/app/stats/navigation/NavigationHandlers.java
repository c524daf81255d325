/*
 * Builds lists of Feedback entries that each pair a keyword-to-weight map with an action, one list
 * per screen listener. It also offers static helpers that finish, or show the formula sheet on,
 * three two-mean test activities. Every builder grows one chain of maps, each step starting from
 * the previous map variable, then adds a separate map of formula words. It binds the seven maps to
 * seven actions in a fixed order. Actions that need it receive this object, and the shared
 * instance is created once when the class loads.
 */
package app.stats.navigation;

import android.content.Context;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;

import stats2.Feedback;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities.PDH106_2Z_DesVarDif;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;

import app.dispatch.UiTaskRunner;
import app.dispatch.DelayedRunnable;
import app.dispatch.DelayedTask;
import app.dispatch.ResetAction;
import app.dispatch.ViewRunnable;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import app.listeners5.ProgressListener;
import app.listeners5.SampleStepListener;

import menu.MenuItemHandler;

import menuactions.MenuItemCallback;

import app.runnables.ConglomeradoRouter;
import app.runnables.EstratificadoRouter;
import app.runnables.TaskRunner;

import actions.EstimateAction;
import tasks.SelectAction;

import app.dispatch.DeferredRunnable;

/**
 * Factory and helper methods for building keyword-weighted command handlers
 * and for activity-specific actions (finishing with a fade, showing formulas).
 */
public final class NavigationHandlers {
    /**
     * Single shared instance, assigned once in the static initializer and final, so it never
     * changes afterwards.
     */
    public static final NavigationHandlers instance;

    /**
     * Returns seven Feedback entries for a SampleStepListener screen. The first two actions get
     * this object and the context, and the other five get the listener. A new list and new root
     * maps are built on every call, so calls share no state.
     */
    public final ArrayList buildPrimaryHandlers(Context context, SampleStepListener listener) {
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        // Puts the four back words into map and keeps the returned Float. Every later plain
        // keyword in this method reuses it as its weight.
        Float weight = KeywordMapFactory.putFloatAll(1.0F, map, "atras", "atrás", "back", "ir");
        // Each putPair call receives the previous map plus two key-weight pairs and returns the
        // map the next step builds on. So map1 through map5 form one chain in which every variable
        // starts from the one before it.
        HashMap map1 = KeywordMapBuilder.putPair(map, "anterior", weight, "retroceder", weight);
        map1.put("historial", weight);
        map1.put("abrir", weight);
        map1.put("antecedentes", weight);
        map1.put("relojito", weight);
        HashMap map2 = KeywordMapBuilder.putPair(map1, "reloj", weight, "antiguos", weight);
        map2.put("limpiar", weight);
        map2.put("borrar", weight);
        map2.put("barrer", weight);
        HashMap map3 = KeywordMapBuilder.putPair(map2, "eliminar", weight, "depurar", weight);
        map3.put("calcular", weight);
        map3.put("resolver", weight);
        map3.put("medir", weight);
        map3.put("computar", weight);
        map3.put("evaluar", weight);
        HashMap map4 = KeywordMapBuilder.putPair(map3, "calculemos", weight, "calcula", weight);
        // A second weight, obtained by calling putFloatAll with 5.0F on map4 and the four settings
        // words. It is reused for mas and for the settings words below, so these words are
        // weighted apart from the plain keywords.
        Float settingsWeight = KeywordMapFactory.putFloatAll(5.0F, map4, "configuraciones", "configuracion", "ajustes", "configurar");
        map4.put("mas", settingsWeight);
        map4.put("media", weight);
        map4.put("hipotetica", weight);
        map4.put("conocida", weight);
        map4.put("varianza", weight);
        HashMap map5 = KeywordMapBuilder.putPair(map4, "desviacion", weight, "estandar", weight);
        // The four settings words are put again on map5 with the same weight. In a HashMap a
        // repeated put replaces the value of an existing key, so each word keeps a single entry.
        map5.put("configuraciones", settingsWeight);
        map5.put("configuracion", settingsWeight);
        map5.put("ajustes", settingsWeight);
        map5.put("configurar", settingsWeight);
        // cerrar takes a literal 15.0F, autoboxed to Float, rather than one of the returned
        // weights.
        map5.put("cerrar", 15.0F);
        // A fresh map outside the chain, holding only the words for viewing formulas, all at the
        // plain weight.
        HashMap map6 = new HashMap();
        map6.put("formulario", weight);
        map6.put("ver", weight);
        map6.put("formulas", weight);
        map6.put("formula", weight);
        map6.put("ecuaciones", weight);
        map6.put("ecuacion", weight);
        // The first two entries get actions built with this object and the context, and the chain
        // maps after them get actions built with the listener. Each map is paired with exactly one
        // action.
        list.add(new Feedback(map, new ConglomeradoRouter(this, 12, context)));
        list.add(new Feedback(map6, new EstratificadoRouter(this, 7, context)));
        list.add(new Feedback(map1, new DelayedRunnable(13, listener)));
        list.add(new Feedback(map2, new TaskRunner(10, listener)));
        list.add(new Feedback(map3, new SelectAction(9, listener)));
        list.add(new Feedback(map4, new UiTaskRunner(9, listener)));
        list.add(new Feedback(map5, new ResetAction(10, listener)));

        return list;
    }

    /**
     * Builds the same keyword maps as buildPrimaryHandlers, but for a ProgressListener. Only the
     * first two entries match the primary list, and the five listener-bound entries use other
     * action types and numbers.
     */
    public final ArrayList buildTertiaryHandlers(Context context, ProgressListener listener) {
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        Float weight = KeywordMapFactory.putFloatAll(1.0F, map, "atras", "atrás", "back", "ir");
        HashMap map1 = KeywordMapBuilder.putPair(map, "anterior", weight, "retroceder", weight);
        map1.put("historial", weight);
        map1.put("abrir", weight);
        map1.put("antecedentes", weight);
        map1.put("relojito", weight);
        HashMap map2 = KeywordMapBuilder.putPair(map1, "reloj", weight, "antiguos", weight);
        map2.put("limpiar", weight);
        map2.put("borrar", weight);
        map2.put("barrer", weight);
        HashMap map3 = KeywordMapBuilder.putPair(map2, "eliminar", weight, "depurar", weight);
        map3.put("calcular", weight);
        map3.put("resolver", weight);
        map3.put("medir", weight);
        map3.put("computar", weight);
        map3.put("evaluar", weight);
        HashMap map4 = KeywordMapBuilder.putPair(map3, "calculemos", weight, "calcula", weight);
        Float settingsWeight = KeywordMapFactory.putFloatAll(5.0F, map4, "configuraciones", "configuracion", "ajustes", "configurar");
        map4.put("mas", settingsWeight);
        map4.put("media", weight);
        map4.put("hipotetica", weight);
        map4.put("conocida", weight);
        map4.put("varianza", weight);
        HashMap map5 = KeywordMapBuilder.putPair(map4, "desviacion", weight, "estandar", weight);
        map5.put("configuraciones", settingsWeight);
        map5.put("configuracion", settingsWeight);
        map5.put("ajustes", settingsWeight);
        map5.put("configurar", settingsWeight);
        map5.put("cerrar", 15.0F);
        HashMap map6 = new HashMap();
        map6.put("formulario", weight);
        map6.put("ver", weight);
        map6.put("formulas", weight);
        map6.put("formula", weight);
        map6.put("ecuaciones", weight);
        map6.put("ecuacion", weight);

        list.add(new Feedback(map, new ConglomeradoRouter(this, 12, context)));
        list.add(new Feedback(map6, new EstratificadoRouter(this, 7, context)));
        list.add(new Feedback(map1, new DelayedTask(12, listener)));
        list.add(new Feedback(map2, new ResetAction(9, listener)));
        list.add(new Feedback(map3, new MenuItemHandler(13, listener)));
        list.add(new Feedback(map4, new MenuItemCallback(15, listener)));
        list.add(new Feedback(map5, new VoiceAndDistributionSetupRunnable(15, listener)));

        return list;
    }

    /**
     * Builds the same keyword maps again, bound to the actions for the ProgressListener screen.
     */
    public final ArrayList buildSecondaryHandlers(Context context, ProgressListener listener) {
        // Keyword construction is word for word the same as in the other two builders. A change to
        // any word list must be made in all three to keep the screens responding alike.
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        Float weight = KeywordMapFactory.putFloatAll(1.0F, map, "atras", "atrás", "back", "ir");
        HashMap map1 = KeywordMapBuilder.putPair(map, "anterior", weight, "retroceder", weight);
        map1.put("historial", weight);
        map1.put("abrir", weight);
        map1.put("antecedentes", weight);
        map1.put("relojito", weight);
        HashMap map2 = KeywordMapBuilder.putPair(map1, "reloj", weight, "antiguos", weight);
        map2.put("limpiar", weight);
        map2.put("borrar", weight);
        map2.put("barrer", weight);
        HashMap map3 = KeywordMapBuilder.putPair(map2, "eliminar", weight, "depurar", weight);
        map3.put("calcular", weight);
        map3.put("resolver", weight);
        map3.put("medir", weight);
        map3.put("computar", weight);
        map3.put("evaluar", weight);
        HashMap map4 = KeywordMapBuilder.putPair(map3, "calculemos", weight, "calcula", weight);
        Float settingsWeight = KeywordMapFactory.putFloatAll(5.0F, map4, "configuraciones", "configuracion", "ajustes", "configurar");
        map4.put("mas", settingsWeight);
        map4.put("media", weight);
        map4.put("hipotetica", weight);
        map4.put("conocida", weight);
        map4.put("varianza", weight);
        HashMap map5 = KeywordMapBuilder.putPair(map4, "desviacion", weight, "estandar", weight);
        map5.put("configuraciones", settingsWeight);
        map5.put("configuracion", settingsWeight);
        map5.put("ajustes", settingsWeight);
        map5.put("configurar", settingsWeight);
        map5.put("cerrar", 15.0F);
        HashMap map6 = new HashMap();
        map6.put("formulario", weight);
        map6.put("ver", weight);
        map6.put("formulas", weight);
        map6.put("formula", weight);
        map6.put("ecuaciones", weight);
        map6.put("ecuacion", weight);
        // Unlike the other two builders, the first entry binds the back words to a ViewRunnable
        // rather than a ConglomeradoRouter.
        list.add(new Feedback(map, new ViewRunnable(this, 4, context)));
        list.add(new Feedback(map6, new EstratificadoRouter(this, 7, context)));
        list.add(new Feedback(map1, new UiTaskRunner(8, listener)));
        list.add(new Feedback(map2, new ResetAction(9, listener)));
        list.add(new Feedback(map3, new EstimateAction(9, listener)));
        list.add(new Feedback(map4, new DeferredRunnable(7, listener)));
        list.add(new Feedback(map5, new DelayedTask(11, listener)));

        return list;
    }

    /**
     * Finishes the context and applies a fade only when it is one of the three two-mean test
     * activities, and leaves any other context untouched. overridePendingTransition is called
     * right after finish, so the fade applies to that exit.
     */
    public static void closeWithFade(Context context) {
        if (context instanceof PDH106_PHZ2Medias_Conocido pdh106PhZ2MediasConocido) {
            pdh106PhZ2MediasConocido.finish();
            pdh106PhZ2MediasConocido.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        if (context instanceof PDH106_2Z_DesVarDif pdh106_2ZDesVarDif) {
            pdh106_2ZDesVarDif.finish();
            pdh106_2ZDesVarDif.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        if (context instanceof PDH106_2Z_DesVarIguales pdh106_2ZDesVarIguales) {
            pdh106_2ZDesVarIguales.finish();
            pdh106_2ZDesVarIguales.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Shows the formula sheet when the context is one of the same three activities and ignores any
     * other context. Each check is a separate if, so a context matching more than one type gets
     * one call per match.
     */
    public static void invokeReset(Context context) {
        if (context instanceof PDH106_PHZ2Medias_Conocido) {
            ((PDH106_PHZ2Medias_Conocido)context).showFormulaSheet();
        }

        if (context instanceof PDH106_2Z_DesVarDif) {
            ((PDH106_2Z_DesVarDif)context).showFormulaSheet();
        }

        if (context instanceof PDH106_2Z_DesVarIguales) {
            ((PDH106_2Z_DesVarIguales)context).showFormulaSheet();
        }
    }

    static {
        // Runs once during class initialization, so every caller reading instance sees this same
        // object.
        NavigationHandlers handlers = new NavigationHandlers();
        instance = handlers;
    }
}
