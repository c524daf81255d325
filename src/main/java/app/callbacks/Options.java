/*
 * Holds an immutable enabled flag, copied from a mutable Builder when constructed.
 */
package app.callbacks;

public final class Options{
    public final boolean enabled;

        public Options(Builder builder) {
            this.enabled = builder.enabled;
        }

        public static final class Builder {
                public boolean enabled;
        }
    }
