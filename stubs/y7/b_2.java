// Stand-in for the AdMob SDK: OnInitializationCompleteListener (shrunk y7.b).
package y7;

public interface b_2 {
    /**
     * This stub's callback takes no argument, unlike the AdMob listener's, which receives an
     * InitializationStatus.
     */
    void a();
}
