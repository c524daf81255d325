/*
 * Builds a list of Feedback entries for each of the three sampling screens (cluster, stratified
 * and simple), pairing a weighted keyword map with the Runnable to fire, and provides the static
 * navigation helpers that those Runnables call. Each build method grows its keyword maps step by
 * step, deriving most maps from the one before through KeywordMapBuilder.putPair plus further
 * puts. It then wraps each map with an action tied either to the activity or to the screen's
 * listener. The Runnables in this package keep the registry that built them and the activity; when
 * run, they call finishSamplingActivity or one of the open*Estimate methods, which cast the
 * context and show a fragment found by its localized title.
 */
package app.navigation;

import actions.EstimateAction;
import actions.FormulaAction;

import app.callback.ViewActionListener;
import app.callback.ViewEventListener;
import app.callback.ViewStateListener;
import app.dispatch.DelayedRunnable;
import app.dispatch.DelayedTask;
import app.dispatch.DispatchRunnable;
import app.dispatch.ResetAction;
import app.runnables.ConglomeradoRouter;
import app.runnables.EstratificadoRouter;
import app.runnables.MenuAction;
import app.runnables.RegistryTask;
import app.runnables.SimpleRouter;
import app.ui.listeners.KeywordMapBuilder;
import app.ui.listeners.KeywordMapFactory;

import android.content.Context;

import androidx.appcompat.widget.VoiceAndDistributionSetupRunnable;
import androidx.appcompat.widget.VoiceAndHypothesisSetupRunnable;

import compat.ListenerHandler;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;

import stats2.Feedback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import handlers.FiniteHandler;
import tasks.ListenerRunnable;
import tasks.SizeHandler;

public final class VoiceCommandRegistry {

    /**
     * Shared instance; the build methods pass this to every Runnable, router and handler they
     * create, so commands built through INSTANCE route back through it.
     */
    public static final VoiceCommandRegistry INSTANCE = new VoiceCommandRegistry();

    /**
     * Returns eight Feedback entries for the cluster screen, in an order that differs from the
     * order the maps were built: back, then the maps from commandsRow4, commandsRow2, commandsRow3
     * and extendedCommands1 with listener actions, then the three estimate maps. Generic words get
     * value1, while the word that tells the estimate maps apart (media, total, proporcion,
     * proporcional) gets 5.0.
     */
    public final ArrayList buildConglomeradoCommands(FragmentActivity activity, ViewStateListener listener) {
        ArrayList feedbackList = new ArrayList();

        // First group
        HashMap commandsRow1 = new HashMap();
        // putFloatAll fills commandsRow1 with the four back words at 1.0f; its Float result is
        // kept as value1 and reused as the weight of every generic keyword below.
        Float value1 = KeywordMapFactory.putFloatAll(1.0f, commandsRow1, "atras", "atrás", "back", "ir");
        // putPair receives the map and two key/weight pairs, and its result is extended with plain
        // puts; each later row is derived from the row before it in the same way.
        HashMap extendedCommands1 = KeywordMapBuilder.putPair(commandsRow1, "anterior", value1, "retroceder", value1);
        extendedCommands1.put("historial", value1);
        extendedCommands1.put("abrir", value1);
        extendedCommands1.put("antecedentes", value1);
        extendedCommands1.put("relojito", value1);

        HashMap commandsRow2 = KeywordMapBuilder.putPair(extendedCommands1, "reloj", value1, "antiguos", value1);
        commandsRow2.put("limpiar", value1);
        commandsRow2.put("borrar", value1);
        commandsRow2.put("barrer", value1);

        HashMap commandsRow3 = KeywordMapBuilder.putPair(commandsRow2, "eliminar", value1, "depurar", value1);
        commandsRow3.put("calcular", value1);
        commandsRow3.put("resolver", value1);
        commandsRow3.put("medir", value1);
        commandsRow3.put("computar", value1);
        commandsRow3.put("evaluar", value1);

        HashMap commandsRow4 = KeywordMapBuilder.putPair(commandsRow3, "calculemos", value1, "calcula", value1);
        commandsRow4.put("formulario", value1);
        commandsRow4.put("ver", value1);
        commandsRow4.put("formulas", value1);
        commandsRow4.put("formula", value1);

        HashMap commandsRow5 = KeywordMapBuilder.putPair(commandsRow4, "ecuaciones", value1, "ecuacion", value1);
        commandsRow5.put("muestreo", value1);
        commandsRow5.put("conglomerado", value1);
        commandsRow5.put("conglomerados", value1);
        commandsRow5.put("estimar", value1);
        // The keyword that singles out this estimate weighs 5.0, five times the generic words, so
        // 'media' counts for more than muestreo or conglomerado in this map.
        Float value5 = 5.0f;
        commandsRow5.put("media", Float.valueOf(value5));

        // Second group
        HashMap commandsRow6 = new HashMap();
        commandsRow6.put("muestreo", value1);
        commandsRow6.put("conglomerado", value1);
        commandsRow6.put("conglomerados", value1);

        // Through putPair, 'total' gets 5.0 while 'estimar' keeps the base weight value1.
        HashMap commandsRow7 = KeywordMapBuilder.putPair(commandsRow6, "estimar", value1, "total", Float.valueOf(value5));
        // If putPair's result already holds these keys, HashMap.put only replaces each weight with
        // the same value1, so the repeats change nothing.
        commandsRow7.put("muestreo", value1);
        commandsRow7.put("conglomerado", value1);
        commandsRow7.put("conglomerados", value1);
        commandsRow7.put("estimar", value1);
        commandsRow7.put("proporcion", Float.valueOf(value5));
        commandsRow7.put("proporcional", Float.valueOf(value5));

        // Each keyword map is paired with the action it triggers.
        Feedback feedback1 = new Feedback(commandsRow1, new ConglomeradoRunnable(this, activity, 0));
        feedbackList.add(feedback1);

        // Throws NullPointerException before any listener-backed action is created; feedback1 is
        // already in the local list, but the list is not returned in that case.
        Objects.requireNonNull(listener);
        DispatchRunnable runnable2 = new DispatchRunnable(12, listener);
        Feedback feedback2 = new Feedback(commandsRow4, runnable2);
        feedbackList.add(feedback2);

        VoiceAndHypothesisSetupRunnable action3 = new VoiceAndHypothesisSetupRunnable(6, listener);
        Feedback feedback3 = new Feedback(commandsRow2, action3);
        feedbackList.add(feedback3);

        MenuAction action4 = new MenuAction(9, listener);
        Feedback feedback4 = new Feedback(commandsRow3, action4);
        feedbackList.add(feedback4);

        DelayedRunnable runnable5 = new DelayedRunnable(9, listener);
        Feedback feedback5 = new Feedback(extendedCommands1, runnable5);
        feedbackList.add(feedback5);

        // Mode 1 opens the cluster 'EstimarMedia' fragment, which matches the 'media' keyword in
        // commandsRow5; the activity must be PDH102_MuestreoConglomerado when this runs.
        EstratificadoRunnable runnable6 = new EstratificadoRunnable(this, activity, 1);
        Feedback feedback6 = new Feedback(commandsRow5, runnable6);
        feedbackList.add(feedback6);

        // Mode 1 opens the cluster 'EstimarTotal' fragment for the map built around 'total'.
        SimpleRunnable runnable7 = new SimpleRunnable(this, activity, 1);
        Feedback feedback7 = new Feedback(commandsRow6, runnable7);
        feedbackList.add(feedback7);

        // Mode 1 opens the cluster 'EstimarProporcion' fragment for the map holding 'proporcion'
        // and 'proporcional'.
        ProporcionRunnable runnable8 = new ProporcionRunnable(this, activity, 1);
        Feedback feedback8 = new Feedback(commandsRow7, runnable8);
        feedbackList.add(feedback8);

        return feedbackList;
    }

    /**
     * Same scheme for the stratified screen, returning ten entries. Here 'estimar', 'afijacion'
     * and 'fijacion' weigh 3.0, and the estimate-specific words (media, total, proporcion, the
     * Neyman spellings, optima/optimo) weigh 5.0. Entries six to eight go to routers built from
     * the registry, a code and the activity, and the last two go to the Neyman and optimal
     * allocation fragments.
     */
    public final ArrayList buildEstratificadoCommands(FragmentActivity activity, ViewActionListener listener) {
        ArrayList feedbackList = new ArrayList();

        HashMap commandsRow1 = new HashMap();
        Float value1 = KeywordMapFactory.putFloatAll(1.0f, commandsRow1, "atras", "atrás", "back", "ir");
        HashMap extendedCommands1 = KeywordMapBuilder.putPair(commandsRow1, "anterior", value1, "retroceder", value1);
        extendedCommands1.put("historial", value1);
        extendedCommands1.put("abrir", value1);
        extendedCommands1.put("antecedentes", value1);
        extendedCommands1.put("relojito", value1);

        HashMap commandsRow2 = KeywordMapBuilder.putPair(extendedCommands1, "reloj", value1, "antiguos", value1);
        commandsRow2.put("limpiar", value1);
        commandsRow2.put("borrar", value1);
        commandsRow2.put("barrer", value1);

        HashMap commandsRow3 = KeywordMapBuilder.putPair(commandsRow2, "eliminar", value1, "depurar", value1);
        commandsRow3.put("calcular", value1);
        commandsRow3.put("resolver", value1);
        commandsRow3.put("medir", value1);
        commandsRow3.put("computar", value1);
        commandsRow3.put("evaluar", value1);

        HashMap commandsRow4 = KeywordMapBuilder.putPair(commandsRow3, "calculemos", value1, "calcula", value1);
        commandsRow4.put("formulario", value1);
        commandsRow4.put("ver", value1);
        commandsRow4.put("formulas", value1);
        commandsRow4.put("formula", value1);

        HashMap commandsRow5 = KeywordMapBuilder.putPair(commandsRow4, "ecuaciones", value1, "ecuacion", value1);
        commandsRow5.put("muestreo", value1);
        commandsRow5.put("estrateficado", value1);
        // 3.0 sits between the base weight 1.0 and the 5.0 given to distinguishing words.
        Float value3 = 3.0f;
        commandsRow5.put("estimar", Float.valueOf(value3));
        Float value5 = 5.0f;
        commandsRow5.put("media", Float.valueOf(value5));
        commandsRow5.put("poblacional", value1);

        HashMap commandsRow6 = new HashMap();
        commandsRow6.put("muestreo", value1);
        commandsRow6.put("estrateficado", value1);
        commandsRow6.put("estimar", Float.valueOf(value3));
        // 'poblacional' stays at the base weight, while 'total' carries 5.0.
        HashMap commandsRow7 = KeywordMapBuilder.putPair(commandsRow6, "total", Float.valueOf(value5), "poblacional", value1);
        commandsRow7.put("muestreo", value1);
        commandsRow7.put("estrateficado", value1);
        HashMap commandsRow8 = KeywordMapBuilder.putPair(commandsRow7, "proporcion", Float.valueOf(value5), "proporcional", Float.valueOf(value5));
        commandsRow8.put("muestreo", value1);
        commandsRow8.put("estrateficado", value1);
        commandsRow8.put("afijacion", Float.valueOf(value3));
        commandsRow8.put("fijacion", Float.valueOf(value3));
        commandsRow8.put("neyman", Float.valueOf(value5));
        // The spelling variants of one name are each stored separately at the same 5.0, and the
        // same holds for 'neymon' and 'neimon' below.
        commandsRow8.put("neymar", Float.valueOf(value5));
        commandsRow8.put("neiman", Float.valueOf(value5));

        HashMap commandsRow9 = KeywordMapBuilder.putPair(commandsRow8, "neymon", Float.valueOf(value5), "neimon", Float.valueOf(value5));
        commandsRow9.put("muestreo", value1);
        commandsRow9.put("estrateficado", value1);
        commandsRow9.put("afijacion", Float.valueOf(value3));
        commandsRow9.put("fijacion", Float.valueOf(value3));
        commandsRow9.put("optima", Float.valueOf(value5));
        commandsRow9.put("optimo", Float.valueOf(value5));

        // ConglomeradoRunnable mode 0 calls finishSamplingActivity, which also handles the
        // stratified activity because it checks all three activity types.
        Feedback feedback1 = new Feedback(commandsRow1, new ConglomeradoRunnable(this, activity, 0));
        feedbackList.add(feedback1);

        // Throws NullPointerException before the listener-backed actions are built.
        Objects.requireNonNull(listener);
        ListenerHandler action2 = new ListenerHandler(10, listener);
        Feedback feedback2 = new Feedback(commandsRow4, action2);
        feedbackList.add(feedback2);

        VoiceAndDistributionSetupRunnable action3 = new VoiceAndDistributionSetupRunnable(10, listener);
        Feedback feedback3 = new Feedback(commandsRow2, action3);
        feedbackList.add(feedback3);

        FormulaAction action4 = new FormulaAction(8, listener);
        Feedback feedback4 = new Feedback(commandsRow3, action4);
        feedbackList.add(feedback4);

        DispatchRunnable runnable5 = new DispatchRunnable(11, listener);
        Feedback feedback5 = new Feedback(extendedCommands1, runnable5);
        feedbackList.add(feedback5);

        // The routers and their numeric codes receive the registry and the activity.
        ConglomeradoRouter router6 = new ConglomeradoRouter(this, 9, activity);
        Feedback feedback6 = new Feedback(commandsRow5, router6);
        feedbackList.add(feedback6);

        EstratificadoRouter router7 = new EstratificadoRouter(this, 5, activity);
        Feedback feedback7 = new Feedback(commandsRow6, router7);
        feedbackList.add(feedback7);

        SimpleRouter router8 = new SimpleRouter(this, 6, activity);
        Feedback feedback8 = new Feedback(commandsRow7, router8);
        feedbackList.add(feedback8);

        // Mode 0 opens the stratified 'Neyman' fragment, matching the Neyman spellings in
        // commandsRow8.
        EstratificadoRunnable runnable9 = new EstratificadoRunnable(this, activity, 0);
        Feedback feedback9 = new Feedback(commandsRow8, runnable9);
        feedbackList.add(feedback9);

        // Mode 0 opens the stratified 'Optima' fragment, matching optima/optimo in commandsRow9.
        SimpleRunnable runnable10 = new SimpleRunnable(this, activity, 0);
        Feedback feedback10 = new Feedback(commandsRow9, runnable10);
        feedbackList.add(feedback10);

        return feedbackList;
    }

    /**
     * Simple-screen version, returning nine entries, with three weights: 1.0 for generic words,
     * 5.0 for population words such as finita, infinita, conocida, muy, grande, conoce and n, and
     * 10.0 for 'proporcional', 'simple', 'no' and, in some maps, 'se'. The four estimate maps
     * differ by proportional versus simple and by their finite/known versus infinite/unknown
     * population words.
     */
    public final ArrayList buildSimpleCommands(FragmentActivity activity, ViewEventListener listener) {
        ArrayList feedbackList = new ArrayList();

        HashMap commandsRow1 = new HashMap();
        Float value1 = KeywordMapFactory.putFloatAll(1.0f, commandsRow1, "atras", "atrás", "back", "ir");
        HashMap extendedCommands1 = KeywordMapBuilder.putPair(commandsRow1, "anterior", value1, "retroceder", value1);
        extendedCommands1.put("historial", value1);
        extendedCommands1.put("abrir", value1);
        extendedCommands1.put("antecedentes", value1);
        extendedCommands1.put("relojito", value1);

        HashMap commandsRow2 = KeywordMapBuilder.putPair(extendedCommands1, "reloj", value1, "antiguos", value1);
        commandsRow2.put("limpiar", value1);
        commandsRow2.put("borrar", value1);
        commandsRow2.put("barrer", value1);

        HashMap commandsRow3 = KeywordMapBuilder.putPair(commandsRow2, "eliminar", value1, "depurar", value1);
        commandsRow3.put("calcular", value1);
        commandsRow3.put("resolver", value1);
        commandsRow3.put("medir", value1);
        commandsRow3.put("computar", value1);
        commandsRow3.put("evaluar", value1);

        HashMap commandsRow4 = KeywordMapBuilder.putPair(commandsRow3, "calculemos", value1, "calcula", value1);
        commandsRow4.put("formulario", value1);
        commandsRow4.put("ver", value1);
        commandsRow4.put("formulas", value1);
        commandsRow4.put("formula", value1);

        HashMap commandsRow5 = KeywordMapBuilder.putPair(commandsRow4, "ecuaciones", value1, "ecuacion", value1);
        commandsRow5.put("muestreo", value1);

        // 10.0 is the heaviest weight in this method, twice the population words.
        Float value10 = 10.0f;
        commandsRow5.put("proporcional", Float.valueOf(value10));

        Float value5 = 5.0f;
        commandsRow5.put("finita", Float.valueOf(value5));
        commandsRow5.put("población", value1);
        commandsRow5.put("conocida", Float.valueOf(value5));
        commandsRow5.put("conocido", Float.valueOf(value5));
        // 'se' weighs 10.0 here and in commandsRow7, but 5.0 in commandsRow6 and commandsRow8,
        // where 'no' weighs 10.0; within one HashMap, the last put for a key decides its weight.
        commandsRow5.put("se", Float.valueOf(value10));

        HashMap commandsRow6 = KeywordMapBuilder.putPair(commandsRow5, "conoce", Float.valueOf(value5), "n", Float.valueOf(value5));
        commandsRow6.put("muestreo", value1);
        commandsRow6.put("proporcional", Float.valueOf(value10));
        commandsRow6.put("infinita", Float.valueOf(value5));
        commandsRow6.put("población", value1);
        commandsRow6.put("desconocida", Float.valueOf(value5));
        commandsRow6.put("desconocido", Float.valueOf(value5));
        commandsRow6.put("muy", Float.valueOf(value5));
        commandsRow6.put("grande", Float.valueOf(value5));
        commandsRow6.put("no", Float.valueOf(value10));
        commandsRow6.put("se", Float.valueOf(value5));

        HashMap commandsRow7 = KeywordMapBuilder.putPair(commandsRow6, "conoce", Float.valueOf(value5), "n", Float.valueOf(value5));
        commandsRow7.put("muestreo", value1);
        commandsRow7.put("simple", Float.valueOf(value10));
        commandsRow7.put("finita", Float.valueOf(value5));
        commandsRow7.put("población", value1);
        commandsRow7.put("conocida", Float.valueOf(value5));
        commandsRow7.put("conocido", Float.valueOf(value5));
        commandsRow7.put("se", Float.valueOf(value10));

        HashMap commandsRow8 = KeywordMapBuilder.putPair(commandsRow7, "conoce", Float.valueOf(value5), "n", Float.valueOf(value5));
        commandsRow8.put("muestreo", value1);
        commandsRow8.put("simple", Float.valueOf(value10));
        commandsRow8.put("infinita", Float.valueOf(value5));
        commandsRow8.put("población", value1);
        commandsRow8.put("desconocida", Float.valueOf(value5));
        commandsRow8.put("muy", Float.valueOf(value5));
        commandsRow8.put("grande", Float.valueOf(value5));
        commandsRow8.put("no", Float.valueOf(value10));
        commandsRow8.put("se", Float.valueOf(value5));
        commandsRow8.put("conoce", Float.valueOf(value5));
        // The explicit puts of 'conoce' and 'n' at 5.0 leave this map with those weights whatever
        // putPair stored.
        commandsRow8.put("n", Float.valueOf(value5));

        // ProporcionRunnable mode 0 also ends in finishSamplingActivity, so back closes the simple
        // activity.
        Feedback feedback1 = new Feedback(commandsRow1, new ProporcionRunnable(this, activity, 0));
        feedbackList.add(feedback1);

        // Throws NullPointerException before the listener-backed actions are built.
        Objects.requireNonNull(listener);
        ResetAction action2 = new ResetAction(7, listener);
        Feedback feedback2 = new Feedback(commandsRow4, action2);
        feedbackList.add(feedback2);

        EstimateAction action3 = new EstimateAction(7, listener);
        Feedback feedback3 = new Feedback(commandsRow2, action3);
        feedbackList.add(feedback3);

        ListenerRunnable runnable4 = new ListenerRunnable(5, listener);
        Feedback feedback4 = new Feedback(commandsRow3, runnable4);
        feedbackList.add(feedback4);

        DelayedTask task5 = new DelayedTask(9, listener);
        Feedback feedback5 = new Feedback(extendedCommands1, task5);
        feedbackList.add(feedback5);

        // Entries six, eight and nine go to handlers built from the registry, a numeric code and
        // the activity.
        RegistryTask handler6 = new RegistryTask(this, 7, activity);
        Feedback feedback6 = new Feedback(commandsRow5, handler6);
        feedbackList.add(feedback6);

        // Mode 1 opens the simple 'ProporcionalSinN' fragment for the map with proporcional,
        // infinita, desconocida and 'no se conoce'.
        ConglomeradoRunnable runnable7 = new ConglomeradoRunnable(this, activity, 1);
        Feedback feedback7 = new Feedback(commandsRow6, runnable7);
        feedbackList.add(feedback7);

        FiniteHandler handler8 = new FiniteHandler(this, 2, activity);
        Feedback feedback8 = new Feedback(commandsRow7, handler8);
        feedbackList.add(feedback8);

        SizeHandler handler9 = new SizeHandler(this, 3, activity);
        Feedback feedback9 = new Feedback(commandsRow8, handler9);
        feedbackList.add(feedback9);

        return feedbackList;
    }

    /**
     * Closes whichever of the three sampling activities the context is, and leaves any other
     * context untouched. overridePendingTransition comes right after finish, so the fade pair
     * replaces the default exit animation.
     */
    public static void finishSamplingActivity(Context context) {
        if (context instanceof PDH102_MuestreoSimple) {
            PDH102_MuestreoSimple activity = (PDH102_MuestreoSimple) context;
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        if (context instanceof PDH102_MuestreoEstrateficado) {
            PDH102_MuestreoEstrateficado activity = (PDH102_MuestreoEstrateficado) context;
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        if (context instanceof PDH102_MuestreoConglomerado) {
            PDH102_MuestreoConglomerado activity = (PDH102_MuestreoConglomerado) context;
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * The cast is unchecked, so any other context throws ClassCastException, and a null action
     * throws NullPointerException at equals. Actions match exactly and case-sensitively, and an
     * unknown name shows nothing. Fragments are found by localized title, so fragmentsByTitle must
     * be keyed by the same getString values. Example: 'EstimarTotal' resolves
     * R.string.A9_ConglomeradoEstimarTotal and passes that entry to showFragment.
     */
    public static void openConglomeradoEstimate(Context context, String action) {
        PDH102_MuestreoConglomerado delegate = (PDH102_MuestreoConglomerado) context;

        if (action.equals("EstimarMedia")) {
            Fragment fragment1 = delegate.fragmentsByTitle.get(delegate.getString(R.string.A9_ConglomeradoEstimarMedia));
            delegate.showFragment(fragment1);
        }

        if (action.equals("EstimarTotal")) {
            Fragment fragment2 = delegate.fragmentsByTitle.get(delegate.getString(R.string.A9_ConglomeradoEstimarTotal));
            delegate.showFragment(fragment2);
        }

        if (action.equals("EstimarProporcion")) {
            Fragment fragment3 = delegate.fragmentsByTitle.get(delegate.getString(R.string.A9_ConglomeradoProporcion));
            delegate.showFragment(fragment3);
        }
    }

    /**
     * Same pattern for the stratified activity, with five actions, each tied to one title
     * resource; the Runnables in this package request only 'Neyman' and 'Optima'.
     */
    public static void openEstratificadoEstimate(Context context, String action) {
        PDH102_MuestreoEstrateficado delegate = (PDH102_MuestreoEstrateficado) context;

        if (action.equals("EstimarMediaPoblacional")) {
            Fragment fragment1 = delegate.fragments.get(delegate.getString(R.string.A3_EstrateficadoU));
            delegate.showFragment(fragment1);
        }

        if (action.equals("EstimarTotalPoblacional")) {
            Fragment fragment2 = delegate.fragments.get(delegate.getString(R.string.A3_EstrateficadoT));
            delegate.showFragment(fragment2);
        }

        if (action.equals("Proporcional")) {
            Fragment fragment3 = delegate.fragments.get(delegate.getString(R.string.A3_EstrateficadoProp));
            delegate.showFragment(fragment3);
        }

        if (action.equals("Neyman")) {
            Fragment fragment4 = delegate.fragments.get(delegate.getString(R.string.A3_AfijacionNeyman));
            delegate.showFragment(fragment4);
        }

        if (action.equals("Optima")) {
            Fragment fragment5 = delegate.fragments.get(delegate.getString(R.string.A3_AfijacionOptima));
            delegate.showFragment(fragment5);
        }
    }

    /**
     * Same pattern for the simple activity, with four actions, each resolving one title resource
     * in delegate.fragments before calling showFragment.
     */
    public static void openSimpleEstimate(Context context, String action) {
        PDH102_MuestreoSimple delegate = (PDH102_MuestreoSimple) context;

        if (action.equals("ProporcionalConN")) {
            Fragment fragment1 = delegate.fragments.get(delegate.getString(R.string.A9_SimplePropN));
            delegate.showFragment(fragment1);
        }

        if (action.equals("ProporcionalSinN")) {
            Fragment fragment2 = delegate.fragments.get(delegate.getString(R.string.A9_SimplePropNoN));
            delegate.showFragment(fragment2);
        }

        if (action.equals("SimpleConN")) {
            Fragment fragment3 = delegate.fragments.get(delegate.getString(R.string.A9_SimplePoblacion));
            delegate.showFragment(fragment3);
        }

        if (action.equals("SimpleSinN")) {
            Fragment fragment4 = delegate.fragments.get(delegate.getString(R.string.A9_SimpleNoPoblacion));
            delegate.showFragment(fragment4);
        }
    }
}
