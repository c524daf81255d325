// Stand-in for Google Play services Tasks: OnFailureListener.
package app.tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
