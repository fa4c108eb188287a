/*
 * A resource that hands out its underlying object through get.
 */
package engine;

public interface HeldResource {
    Object get();
}
