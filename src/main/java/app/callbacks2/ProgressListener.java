/*
 * Callback contract for reporting progress, completion, or failure of work.
 */
package app.callbacks2;

public interface ProgressListener {

    void onProgress();

    void onComplete();

    void onFailure();
}
