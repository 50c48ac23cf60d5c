/*
 * One callback, stop(), taking no arguments and returning nothing.
 */
package streams;

public interface StreamListener {
    void stop();
}
