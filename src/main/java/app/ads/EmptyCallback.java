/*
 * Implements y7.b_2 with an empty a(); AdManager.setupBanner passes it to MobileAds.a.
 */
package app.ads;

public final class EmptyCallback implements y7.b_2 {
    @Override
    public final void a() {
    }
}
