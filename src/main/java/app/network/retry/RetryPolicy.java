package app.network.retry;

import java.util.concurrent.TimeUnit;

import config.ClientConfig;
import network.HttpClient;

/**
 * Tracks consecutive HTTP failures and the earliest time the next request may be sent;
 * onHttpStatus is synchronized so both fields change together.
 */
public final class RetryPolicy {

    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public final HttpClient client;

    public int consecutiveFailures;
    public long nextRetryAtMillis;

    public RetryPolicy() {
        // Lazily create the shared config and client singletons
        if (ClientConfig.instance == null) {
            // The config and client singletons are shared by every RetryPolicy; the first
            // constructor call creates them, later calls reuse them.
            ClientConfig.instance = new ClientConfig(7);
        }
        ClientConfig config = ClientConfig.instance;
        if (HttpClient.instance == null) {
            HttpClient.instance = new HttpClient(config);
        }
        this.client = HttpClient.instance;
    }

    /**
     * Handles HTTP status codes and updates retry policy accordingly.
     */
    public synchronized void onHttpStatus(int statusCode) {
        // Reset on 2xx, 401, 404
        if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
            // Success, 401 and 404 all clear the failure streak and leave nextRetryAtMillis
            // untouched.
            consecutiveFailures = 0;
            return;
        }

        consecutiveFailures++;

        long delayMillis;
        boolean retryable = statusCode == 429 || (statusCode >= 500 && statusCode < 600);

        if (retryable) {
            // The exponential part is 2^n seconds, so after 3 failures it is 8 s plus
            // up to 999 ms of jitter; the 30-minute cap takes effect once n reaches about 11.
            double exponential = Math.pow(2, consecutiveFailures) * 1_000;
            double jitterMillis = Math.random() * 1_000; // up to 1s
            delayMillis = (long) Math.min(exponential + (long) jitterMillis, THIRTY_MINUTES_MILLIS);
        } else {
            // Any other status, such as 400 or 403, blocks retries for a full day.
            delayMillis = ONE_DAY_MILLIS;
        }

        nextRetryAtMillis = System.currentTimeMillis() + delayMillis;
    }
}
