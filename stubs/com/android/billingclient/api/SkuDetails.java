// Stand-in for the Play Billing library: SkuDetails (the old product details; the program never makes one).
package com.android.billingclient.api;

public final class SkuDetails {
}
