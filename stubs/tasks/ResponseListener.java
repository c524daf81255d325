// Stand-in for Play services Tasks' Continuation.
package tasks;

public interface ResponseListener {
    Object onResponse(CalculationCallback task);
}
