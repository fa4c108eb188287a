/*
 * Declares one shared RUNNING state instance.
 */
package work;

import state.OperationState;

public interface TaskOperation {
    OperationState RUNNING = new OperationState();
}
