/*
 * One instance, created when the class loads, carries one mutable int; A is final, so every caller
 * shares the same z.
 */
package com.google.android.gms.internal.ads;

/**
 * Program state R8 merged into this class: A.z is the row height shared by the rows of the main
 * screen's lists (app.history3.HistoryAdapter), -1 until the first row has been measured.
 */
public final class so2 {
    public static final so2 A = new so2();
    public int z = -1;
}
