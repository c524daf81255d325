/*
 * Under a lock on LoggerRegistry.class, builds LoggerOptions("common", true, 1) and fetches the
 * matching EventLogger from the shared LoggerRegistry.cache, creating that cache as LoggerCache(0)
 * when it is null.
 */
package logging.firelog;

import telemetry.EventLogger;
import telemetry.LoggerCache;
import telemetry.LoggerOptions;
import telemetry.LoggerRegistry;

public final class SettingsStore {

  public SettingsStore() {
    Class<LoggerRegistry> registryClass = LoggerRegistry.class;
    synchronized (registryClass) {
      // Bit 1: enableFirelog set, bit 2: firelogEventType set.
      byte setFlags = (byte) ((byte) 1 | 2);
      if (setFlags != 3) {
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 1) == 0) {
          missing.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
          missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
      }
      LoggerOptions options = new LoggerOptions("common", true, 1);
      // The nested lock on the same class object is re-entrant for the thread that holds it, and
      // the null check inside it lets only one thread install the cache.
      synchronized (registryClass) {
        if (LoggerRegistry.cache == null) {
          LoggerRegistry.cache = new LoggerCache(0);
        }
        EventLogger logger = (EventLogger) LoggerRegistry.cache.get(options);
      }
    }
  }
}
