package results;

import java.util.concurrent.CompletableFuture;

// Completed once; a caller can wait for and read the value.
public class SettableResult extends CompletableFuture<Object> {
}
