package factories;

import work.ResetAction;

public final class FactoryPools {
    // Leaves the item as it is.
    public static final ResetAction NO_OP_RESETTER = item -> {
    };
}
