/*
 * A HashMap from Object keys to Object values, with nothing added.
 */
package collections;

import java.util.HashMap;

public class LookupMap extends HashMap<Object, Object> {
}
