package app.listeners5;

/**
 * Callback for a sampling step; only result and error must be implemented.
 */
public interface SampleStepListener {

        void onResult();

        void onError();


        default void onStart() {}

        default void onStop() {}

        default void onDestroy() {}
    }
