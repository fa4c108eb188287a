/*
 * Supplies an array of the given size and array class.
 */
package pooling;

public interface ArrayRecycler {
    Object obtain(int size, Class arrayClass);
}
