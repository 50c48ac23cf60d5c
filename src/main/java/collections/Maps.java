/*
 * Builds insertion-ordered maps from entry arrays; a repeated key keeps its first position but
 * takes the last value.
 */
package collections;

import java.util.LinkedHashMap;

import base.KeyValue;

public final class Maps {
    public static LinkedHashMap fromEntries(KeyValue[] entries) {
        LinkedHashMap map = new LinkedHashMap();
        for (KeyValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
