/*
 * A CompletableFuture whose set and setError complete it normally or with an exception.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }

    public void setError(Throwable error) {
        completeExceptionally(error);
    }
}
