/*
 * Runnable that, when run, calls Q on the stored continuation, passing the dispatcher and n_2.a.
 * The constructor takes an i_2, which the language requires to be assignable to h_2.
 */
package app.crash;

import di.n_2;

import zi.h_2;
import zi.i_2;

public final class ResumeTask implements Runnable {

    public final h_2 continuation;
    public final HandlerDispatcher dispatcher;

    public ResumeTask(
             i_2 continuation,
             HandlerDispatcher dispatcher) {
        this.continuation = continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        n_2 resumeValue = n_2.a;
        this.continuation.Q(this.dispatcher, resumeValue);
    }
}
