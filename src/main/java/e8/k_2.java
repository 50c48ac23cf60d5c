package e8;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// List functions.
public final class k_2 {
    // The only element; an empty or longer list throws.
    public static Object v(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        if (list.size() > 1) {
            throw new IllegalArgumentException("List has more than one element.");
        }
        return list.get(0);
    }

    // The elements without repeats, in first-seen order.
    public static List w(List list) {
        return new ArrayList(new LinkedHashSet(list));
    }
}
