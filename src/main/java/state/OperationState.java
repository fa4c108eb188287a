package state;

// An operation's state.
public class OperationState {
}
