/*
 * An OperationState that carries the Throwable behind a failure.
 */
package work;

import state.OperationState;

public class FailureState extends OperationState {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }
}
