// Stand-in for Firebase Analytics' measurement flags (shrunk measurement.ca); O() = the flag's value: off.
package com.google.android.gms.internal.measurement;

public final class ca_2 {
    public Object O() {
        return Boolean.FALSE;
    }
}
