/*
 * Closeable with no members of its own.
 */
package streams;

import java.io.Closeable;

public interface StreamHandle extends Closeable {
}
