/*
 * Resets one item that is passed to it.
 */
package work;

public interface ResetAction {
    void reset(Object item);
}
