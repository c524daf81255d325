// Stand-in for the AdMob SDK: AdView (banner; a(request) = loadAd). It loads no ad: the listener hears "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import t7.c_2;
import t7.e_2;
import t7.i_2;

public final class AdView extends FrameLayout {
    private c_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.b(i_2.noFill());
            }
        });
    }
}
