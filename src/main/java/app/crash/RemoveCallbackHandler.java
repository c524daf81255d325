/*
 * Cancels a scheduled task: h0 ignores its cause, removes the stored ResumeTask from the
 * dispatcher's handler with removeCallbacks, and returns n_2.a.
 */
package app.crash;

import di.n_2;

import oi.l_2;

import pi.j_2;

public final class RemoveCallbackHandler extends j_2 implements l_2 {

    public final HandlerDispatcher dispatcher;

    public final Runnable task;

    public RemoveCallbackHandler(
             HandlerDispatcher dispatcher ,
             ResumeTask task) {
        super(1);
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final Object h0(Object cause) {
        this.dispatcher.handler.removeCallbacks(this.task);
        return n_2.a;
    }

}
