/*
 * Abstract response exposing status code, body and retry delay in milliseconds.
 */
package app.network.retry;

public abstract class ApiResponse {

    public abstract int getStatusCode();

    public abstract String getBody();

    public abstract long getRetryAfterMillis();

    public abstract static class Builder {}
}
