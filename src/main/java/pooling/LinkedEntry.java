package pooling;

import java.util.ArrayList;

// An entry of a circular list; a new entry is linked to itself.
public class LinkedEntry {
    public final Object key;
    public LinkedEntry prev = this;
    public LinkedEntry next = this;
    /**
     * Starts null; create the list before adding the first value.
     */
    public ArrayList values;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
