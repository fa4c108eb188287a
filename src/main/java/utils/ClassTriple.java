/*
 * A map key made of three classes and compared by value; CacheAndRegistryTest uses it to find
 * entries in a LookupMap.
 */
package utils;

import java.util.Objects;

public class ClassTriple {
    public final Class first;
    public final Class second;
    public final Class third;

    public ClassTriple(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassTriple)) {
            return false;
        }
        ClassTriple other = (ClassTriple) o;
        // first and second must not be null, or equals throws NullPointerException; third may be
        // null and then matches only another null.
        return first.equals(other.first) && second.equals(other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
