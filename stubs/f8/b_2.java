// Stand-in for the AdMob SDK: InterstitialAdLoadCallback (shrunk f8.b): n = onAdFailedToLoad, q = onAdLoaded.
package f8;

import t7.i_2;

public abstract class b_2 {
    public void n(i_2 error) {
    }

    public void q(Object ad) {
    }
}
