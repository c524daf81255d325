// Stand-in for Play services Tasks' Task, as a continuation reads it.
package tasks;

public interface CalculationCallback {
    boolean isSuccessful();

    Object getResult();

    Exception getError();
}
