/*
 * Declares no members; it only joins superclass k1_2 with j0_2.
 */
package app.crash;

import zi.j0_2;
import zi.k1_2;

public abstract class HandlerDispatchedTask
        extends k1_2
        implements j0_2 {


}
