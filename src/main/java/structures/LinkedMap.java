/*
 * LinkedHashMap subclass that adds nothing, so iteration follows insertion order.
 */
package structures;

import java.util.LinkedHashMap;

public final class LinkedMap extends LinkedHashMap {
}
