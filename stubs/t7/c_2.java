// Stand-in for the AdMob SDK: AdListener (shrunk t7.c): b = onAdFailedToLoad, d = onAdLoaded.
package t7;

public abstract class c_2 {
    public void b(i_2 error) {
    }

    public void d() {
    }
}
