/*
 * Builds the voice command tables for the hypothesis-test screens: each builder returns a list of
 * Feedback entries, each pairing a keyword-to-weight map with the runnable to fire for it. The
 * first two entries of every list are ConglomeradoRouter and EstratificadoRouter, built with this
 * object and the activity, while the rest hand a screen listener to an action object. Keyword maps
 * are filled as a chain, where each putPair call is given one group's map plus two more words and
 * returns the map the next group fills. The two static helpers act on a Context only when it is
 * one of the three PDH104 activity classes.
 */
package app.voice3;

import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.content.Context;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;

import app.dispatch.DelayedRunnable;
import app.dispatch.DelayedTask;
import app.dispatch.DispatchRunnable;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;

import menu.MenuItemHandler;

import menuactions.MenuItemCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks2.LifecycleListener;
import app.callbacks2.ProgressListener;
import app.callbacks2.ViewStateListener;

import actions.CalculateAction;
import actions.EstimateAction;
import actions.FormulaAction;

import stats2.Feedback;


import runnables.CallbackRunnable;
import app.runnables.ConglomeradoRouter;
import app.runnables.EstratificadoRouter;
import app.runnables.TaskRunner;

import tasks.ListenerTask;

import androidx.fragment.app.FragmentActivity;

public final class VoiceCommands {

    /**
     * Routers receive the instance a builder runs on, which is this one when callers go through
     * INSTANCE.
     */
    public static final VoiceCommands INSTANCE = new VoiceCommands();

    /** Anima el cierre de la Activity según su tipo (Z, T o Proporción). */
    public static void finishWithFade(Context activity) {
        // finish comes first and overridePendingTransition right after it, because Android applies
        // an explicit transition only when it is requested immediately after finish or
        // startActivity.
        if (activity instanceof PDH104_PruebaHipotesisZ) {
            ((PDH104_PruebaHipotesisZ) activity).finish();
            ((PDH104_PruebaHipotesisZ) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (activity instanceof PDH104_PruebaHipotesisT) {
            ((PDH104_PruebaHipotesisT) activity).finish();
            ((PDH104_PruebaHipotesisT) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // The checks are separate ifs, not else-ifs; a Context of any other type matches none and
        // is left untouched.
        if (activity instanceof PDH104_UnaProporcion) {
            ((PDH104_UnaProporcion) activity).finish();
            ((PDH104_UnaProporcion) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /** Muestra la hoja de fórmulas según el tipo de Activity. */
    public static void notifyActivityClosed(Context view) {
        // The only effect is the showFormulaSheet call on whichever of the three activity types
        // matches; any other Context does nothing.
        if (view instanceof PDH104_PruebaHipotesisZ) {
            ((PDH104_PruebaHipotesisZ) view).showFormulaSheet();
        }
        if (view instanceof PDH104_PruebaHipotesisT) {
            ((PDH104_PruebaHipotesisT) view).showFormulaSheet();
        }
        if (view instanceof PDH104_UnaProporcion) {
            ((PDH104_UnaProporcion) view).showFormulaSheet();
        }
    }

    /**
     * Builds all eight maps first and wraps them afterwards, so the list order is back, formula,
     * history, clear, calculate, formula sheet, config and generate, which differs from the order
     * the maps are built in.
     */
    public final ArrayList createHypothesisCommands(FragmentActivity activity,
                                                   LifecycleListener viewStateListener) {
        ArrayList commands = new ArrayList();

        HashMap backKeywords = new HashMap();
        // weight is the Float that putFloatAll returns for 1.0F after receiving backKeywords and
        // the four back words, both spellings of atrás included; every later ordinary entry reuses
        // that one value.
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atr\u00e1s", "back", "ir");
        HashMap historyKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", weight, "retroceder", weight);
        historyKeywords.put("historial", weight);
        historyKeywords.put("abrir", weight);
        historyKeywords.put("antecedentes", weight);
        historyKeywords.put("relojito", weight);
        // Words put after a putPair call land in the map it returned, not in the map passed to it
        // as an argument.
        HashMap clearKeywords = KeywordMapBuilder.putPair(historyKeywords, "reloj", weight, "antiguos", weight);
        clearKeywords.put("limpiar", weight);
        clearKeywords.put("borrar", weight);
        clearKeywords.put("barrer", weight);
        HashMap calculateKeywords = KeywordMapBuilder.putPair(clearKeywords, "eliminar", weight, "depurar", weight);
        calculateKeywords.put("calcular", weight);
        calculateKeywords.put("resolver", weight);
        calculateKeywords.put("medir", weight);
        calculateKeywords.put("computar", weight);
        calculateKeywords.put("evaluar", weight);
        HashMap formulaSheetKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", weight, "calcula", weight);
        // settingsWeight comes from putFloatAll with 5.0F and formulaSheetKeywords, so the four
        // settings words go with this map; mas shares that heavier weight.
        Float settingsWeight = KeywordMapFactory.putFloatAll(5.0F, formulaSheetKeywords, "configuraciones", "configuracion", "ajustes", "configurar");
        formulaSheetKeywords.put("mas", settingsWeight);
        formulaSheetKeywords.put("media", weight);
        formulaSheetKeywords.put("hipotetica", weight);
        formulaSheetKeywords.put("conocida", weight);
        formulaSheetKeywords.put("varianza", weight);
        HashMap configKeywords = KeywordMapBuilder.putPair(formulaSheetKeywords, "desviacion", weight, "estandar", weight);
        // The same four settings words were already given to formulaSheetKeywords at
        // settingsWeight, so both tables hold them, and cerrar at 15.0F appears only in
        // configKeywords.
        configKeywords.put("configuraciones", settingsWeight);
        configKeywords.put("configuracion", settingsWeight);
        configKeywords.put("ajustes", settingsWeight);
        configKeywords.put("configurar", settingsWeight);
        configKeywords.put("cerrar", 15.0F);
        // formulaKeywords starts a fresh map outside the chain, so none of the back, history,
        // clear, calculate or settings words reach it; generateKeywords then follows from it
        // through putPair.
        HashMap formulaKeywords = new HashMap();
        formulaKeywords.put("formulario", weight);
        formulaKeywords.put("ver", weight);
        formulaKeywords.put("formulas", weight);
        formulaKeywords.put("formula", weight);
        HashMap generateKeywords = KeywordMapBuilder.putPair(formulaKeywords, "ecuaciones", weight, "ecuacion", weight);
        generateKeywords.put("ejemplo", weight);
        // The three generate verbs, accented and plain forms of genérame included, weigh 3.0F,
        // while filler words such as de, dame, quiero and necesito reuse weight.
        Float generateWeight = 3.0F;
        generateKeywords.put("generar", generateWeight);
        generateKeywords.put("muestra", weight);
        generateKeywords.put("datos", weight);
        generateKeywords.put("de", weight);
        generateKeywords.put("dame", weight);
        generateKeywords.put("quiero", weight);
        generateKeywords.put("necesito", weight);
        generateKeywords.put("generame", generateWeight);
        generateKeywords.put("gen\u00e9rame", generateWeight);

        // Only the two routers receive the activity; every later command receives just the
        // listener.
        commands.add(new Feedback(backKeywords,
                new ConglomeradoRouter(this, 11, activity)));
        commands.add(new Feedback(formulaKeywords,
                new EstratificadoRouter(this, 6, activity)));
        commands.add(new Feedback(historyKeywords,
                new CallbackRunnable(9, viewStateListener)));
        commands.add(new Feedback(clearKeywords,
                new MenuItemHandler(10, viewStateListener)));
        commands.add(new Feedback(calculateKeywords,
                new MenuItemCallback(12, viewStateListener)));
        commands.add(new Feedback(formulaSheetKeywords,
                new VoiceAndDistributionSetupRunnable(13, viewStateListener)));
        // Feedback pairs a map with the action beside it by argument position alone, so
        // configKeywords drives a FormulaAction here whatever the variable names suggest.
        commands.add(new Feedback(configKeywords,
                new FormulaAction(9, viewStateListener)));
        commands.add(new Feedback(generateKeywords,
                new DispatchRunnable(14, viewStateListener)));

        // A new list and new maps are made on every call, so a caller may keep or change the
        // result without touching other builds.
        return commands;
    }

    /**
     * Repeats the hypothesis keyword chain up to configKeywords but has no generate group, and its
     * seven commands take ViewStateListener actions.
     */
    public final ArrayList createPracticeCommands(FragmentActivity activity,
                                                 ViewStateListener listener) {
        ArrayList commands = new ArrayList();

        HashMap backKeywords = new HashMap();
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atr\u00e1s", "back", "ir");
        HashMap historyKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", weight, "retroceder", weight);
        historyKeywords.put("historial", weight);
        historyKeywords.put("abrir", weight);
        historyKeywords.put("antecedentes", weight);
        historyKeywords.put("relojito", weight);
        HashMap clearKeywords = KeywordMapBuilder.putPair(historyKeywords, "reloj", weight, "antiguos", weight);
        clearKeywords.put("limpiar", weight);
        clearKeywords.put("borrar", weight);
        clearKeywords.put("barrer", weight);
        HashMap calculateKeywords = KeywordMapBuilder.putPair(clearKeywords, "eliminar", weight, "depurar", weight);
        calculateKeywords.put("calcular", weight);
        calculateKeywords.put("resolver", weight);
        calculateKeywords.put("medir", weight);
        calculateKeywords.put("computar", weight);
        calculateKeywords.put("evaluar", weight);
        HashMap formulaSheetKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", weight, "calcula", weight);
        Float settingsWeight = KeywordMapFactory.putFloatAll(5.0F, formulaSheetKeywords, "configuraciones", "configuracion", "ajustes", "configurar");
        formulaSheetKeywords.put("mas", settingsWeight);
        formulaSheetKeywords.put("media", weight);
        formulaSheetKeywords.put("hipotetica", weight);
        formulaSheetKeywords.put("conocida", weight);
        formulaSheetKeywords.put("varianza", weight);
        HashMap configKeywords = KeywordMapBuilder.putPair(formulaSheetKeywords, "desviacion", weight, "estandar", weight);
        configKeywords.put("configuraciones", settingsWeight);
        configKeywords.put("configuracion", settingsWeight);
        configKeywords.put("ajustes", settingsWeight);
        configKeywords.put("configurar", settingsWeight);
        configKeywords.put("cerrar", 15.0F);
        HashMap formulaKeywords = new HashMap();
        formulaKeywords.put("formulario", weight);
        formulaKeywords.put("ver", weight);
        formulaKeywords.put("formulas", weight);
        formulaKeywords.put("formula", weight);
        // Put directly rather than through putPair, since no later map follows formulaKeywords in
        // this builder.
        formulaKeywords.put("ecuaciones", weight);
        formulaKeywords.put("ecuacion", weight);

        commands.add(new Feedback(backKeywords,
                new ConglomeradoRouter(this, 11, activity)));
        commands.add(new Feedback(formulaKeywords,
                new EstratificadoRouter(this, 6, activity)));
        // After the same router pair, the classes and integers differ from the hypothesis builder:
        // CallbackRunnable serves formulaSheetKeywords here but historyKeywords there, and
        // MenuItemHandler serves configKeywords here but clearKeywords there.
        commands.add(new Feedback(historyKeywords,
                new EstimateAction(8, listener)));
        commands.add(new Feedback(clearKeywords,
                new ListenerTask(6, listener)));
        commands.add(new Feedback(calculateKeywords,
                new DelayedTask(10, listener)));
        commands.add(new Feedback(formulaSheetKeywords,
                new CallbackRunnable(10, listener)));
        commands.add(new Feedback(configKeywords,
                new MenuItemHandler(11, listener)));

        return commands;
    }

    /**
     * Shortest table, with five commands and no settings, formula-sheet or generate groups, its
     * actions driven by a ProgressListener.
     */
    public final ArrayList createNavigationCommands(FragmentActivity view,
                                                   ProgressListener progressListener) {
        ArrayList commands = new ArrayList();

        HashMap backKeywords = new HashMap();
        Float weight = KeywordMapFactory.putFloatAll(1.0F, backKeywords, "atras", "atr\u00e1s", "back", "ir");
        HashMap historyKeywords = KeywordMapBuilder.putPair(backKeywords, "anterior", weight, "retroceder", weight);
        historyKeywords.put("historial", weight);
        historyKeywords.put("abrir", weight);
        historyKeywords.put("antecedentes", weight);
        historyKeywords.put("relojito", weight);
        HashMap clearKeywords = KeywordMapBuilder.putPair(historyKeywords, "reloj", weight, "antiguos", weight);
        clearKeywords.put("limpiar", weight);
        clearKeywords.put("borrar", weight);
        clearKeywords.put("barrer", weight);
        HashMap calculateKeywords = KeywordMapBuilder.putPair(clearKeywords, "eliminar", weight, "depurar", weight);
        calculateKeywords.put("calcular", weight);
        calculateKeywords.put("resolver", weight);
        calculateKeywords.put("medir", weight);
        calculateKeywords.put("computar", weight);
        calculateKeywords.put("evaluar", weight);
        // putPair adds the last two calculate words and returns a new map for the formula words.
        HashMap formulaKeywords = KeywordMapBuilder.putPair(calculateKeywords, "calculemos", weight, "calcula", weight);
        // Here the formula words join the map that ends the putPair chain, so formulaKeywords also
        // carries the two extra words putPair was given.
        formulaKeywords.put("formulario", weight);
        formulaKeywords.put("ver", weight);
        formulaKeywords.put("formulas", weight);
        formulaKeywords.put("formula", weight);
        formulaKeywords.put("ecuaciones", weight);
        formulaKeywords.put("ecuacion", weight);

        // As in the other builders, backKeywords and formulaKeywords go to the routers, and the
        // three remaining maps go to listener actions.
        commands.add(new Feedback(backKeywords,
                new ConglomeradoRouter(this, 11, view)));
        commands.add(new Feedback(formulaKeywords,
                new EstratificadoRouter(this, 6, view)));
        commands.add(new Feedback(historyKeywords,
                new DelayedRunnable(12, progressListener)));
        commands.add(new Feedback(clearKeywords,
                new TaskRunner(9, progressListener)));
        commands.add(new Feedback(calculateKeywords,
                new CalculateAction(7, progressListener)));

        return commands;
    }
}
