/*
 * Groups a nested single-method listener interface that receives a Status.
 */
package app.callbacks;

public interface Callbacks {

    public interface Listener {
        void onStatus(Status status);
    }

}
