// Stand-in for Play services Tasks' TaskCompletionSource.
package tasks;

public interface ResultSink {
    void setResult(Object result);

    void setError(Exception error);
}
