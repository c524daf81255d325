// Stand-in for the protobuf runtime bundled in the Play Billing library (shrunk play_billing.y2).
package com.google.android.gms.internal.play_billing;

public final class y2_2 {
}
