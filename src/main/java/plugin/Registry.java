package plugin;

import java.util.HashMap;

public final class Registry {
    // Plugin instances by name.
    public static final HashMap instances = new HashMap<>();
}
