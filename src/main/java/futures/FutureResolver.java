/*
 * Receives the completer of a new future and may finish it at once or later.
 */
package futures;

public interface FutureResolver {
    Object attach(Completer completer) throws Exception;
}
