/*
 * A null callback throws NullPointerException with the message "callback".
 */
package support;

import java.util.Objects;

public final class Checks {
    // Refuses a null callback.
    public static void checkCallback(Object callback) {
        Objects.requireNonNull(callback, "callback");
    }
}
