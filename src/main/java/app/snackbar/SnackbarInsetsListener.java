package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import d4.l0_2;
import d4.o_2;

/*Listener que permite que el Snackbar se ajuste en función de los insets del
 dispositivo (barras del sistema).*/
public final class SnackbarInsetsListener implements o_2
{
    public final BaseTransientBottomBar snackbar;

    public SnackbarInsetsListener(BaseTransientBottomBar snackbar)
    {
        this.snackbar = snackbar;
    }

    @Override
    public final l0_2 a(final View view, final l0_2 insets) {
       // Copies three inset values onto the bar before f() runs, then returns the same insets
       // object unchanged.
       snackbar.m = insets.a();
       snackbar.n = insets.b();
       snackbar.o = insets.c();

       snackbar.f();

       return insets;
    }
}
