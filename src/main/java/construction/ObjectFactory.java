/*
 * Lets a caller obtain a fresh object through construct() without naming the class that makes it.
 */
package construction;

public interface ObjectFactory {
    Object construct();
}
