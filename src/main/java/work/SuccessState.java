/*
 * An OperationState subclass for success that carries no data.
 */
package work;

import state.OperationState;

public class SuccessState extends OperationState {
}
