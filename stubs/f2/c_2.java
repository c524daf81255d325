// Stand-in for the Play Billing library: the pending-purchases parameters a billing client is built with (shrunk f2.c).
package f2;

public final class c_2 {
}
