// Stand-in for the protobuf runtime bundled in the Play Billing library (shrunk play_billing.x2).
package com.google.android.gms.internal.play_billing;

public final class x2_2 {
}
