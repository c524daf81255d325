/*
 * Static helpers: j finds a descendant view by id, and q and r build the fixed row lists of two
 * pages from string resources. Each row, made by row, pairs an order number with a localized
 * description and a localized name. The order equals the row's index in its list.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.input.EventPayload;
import desarrollo.apppruebahipotesis.estadisticaph.R;

/**
 * Program helpers R8 merged into this class: the child-view lookup of view binding and the rows of
 * the main screen's two pages. Each row is (order, description, name); the order is the key of
 * DescriptiveStatsFragment.intentForPage / InferenceMenuFragment.buildIntent.
 */
public final class zr1 {

    /**
     * The view with the given id among the descendants of rootView (rootView itself excluded), or
     * null.
     */
    public static View j(View rootView, int id) {
        // A leaf view has no descendants, so it yields null even when its own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Only the direct children are queried, each through its own findViewById, which checks
        // that child and then its subtree; that is why rootView's own id never matches. Children
        // are tried in index order and the first hit wins, so with duplicate ids the view under
        // the lowest-indexed child is returned.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Rows of the descriptive-statistics page. */
    public static ArrayList<EventPayload> q(Context context) {
        // Orders run 0 to 3 with no gaps, so list.get(i) carries order i. Inserting a row means
        // renumbering the rows after it.
        ArrayList<EventPayload> list = new ArrayList<>();
        list.add(row(context, 0, R.string.descrip_AgrupadosDato, R.string.Analisis_AgrupadosDato));
        list.add(row(context, 1, R.string.descrip_AgrupadosIntervalos, R.string.Analisis_AgrupadosIntervalos));
        list.add(row(context, 2, R.string.descrip_NoAgrupados, R.string.Analisis_NoAgrupados));
        list.add(row(context, 3, R.string.descrip_TablaFrecuencia, R.string.menu_TablaFrecuencia));
        return list;
    }

    /** Rows of the inferential-statistics page. */
    public static ArrayList<EventPayload> r(Context context) {
        // Eighteen rows with orders 0 to 17, each again equal to its index; for example
        // list.get(8) has order 8 and the tablaz texts.
        ArrayList<EventPayload> list = new ArrayList<>();
        list.add(row(context, 0, R.string.descrip_Var, R.string.Cal_Var));
        list.add(row(context, 1, R.string.descrip_UnaMediaZ, R.string.A_Varianza_Conocida));
        list.add(row(context, 2, R.string.descrip_UnaMediaT, R.string.A_Varianza_NoConocida));
        list.add(row(context, 3, R.string.descrip_UnaProporcion, R.string.PDH_Titulo_DeUnaProporcion));
        list.add(row(context, 4, R.string.descrip_DosMediasZ, R.string.P1_btnDosMediasZ));
        list.add(row(context, 5, R.string.descrip_DosMediasIguales, R.string.P1_btnDosMediasIguales));
        list.add(row(context, 6, R.string.descrip_DosMediasDiferentes, R.string.P1_btnDosMediasDiferentes));
        list.add(row(context, 7, R.string.descrip_DosProporciones, R.string.PDH_DosProporciones));
        list.add(row(context, 8, R.string.descrip_tablaz, R.string.P1_btnTablaNormal));
        list.add(row(context, 9, R.string.descrip_tablat, R.string.P1_btnTablaT));
        list.add(row(context, 10, R.string.descrip_tablaf, R.string.P1_btnTablaF));
        list.add(row(context, 11, R.string.descrip_Discreta, R.string.P1_btnDiscreta));
        list.add(row(context, 12, R.string.descrip_Continua, R.string.P1_btnContinua));
        list.add(row(context, 13, R.string.descrip_MuestreoSimple, R.string.P1_btnMuestreoSim));
        list.add(row(context, 14, R.string.descrip_MuestreoEstratificado, R.string.P1_btnMuestreoEst));
        list.add(row(context, 15, R.string.descrip_MuestreoConglomerado, R.string.P1_btnMuestreoCong));
        list.add(row(context, 16, R.string.descrip_Anova, R.string.lbl_app_anova));
        list.add(row(context, 17, R.string.descrip_Regresion, R.string.P1_btnRegresion));
        return list;
    }

    /**
     * Both ids are resolved against the given context, so the texts follow that context's locale
     * at call time.
     */
    private static EventPayload row(Context context, int order, int description, int name) {
        return new EventPayload(order, context.getString(description), context.getString(name));
    }
}
