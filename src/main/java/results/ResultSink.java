/*
 * Receives an error message; ResultHandler implements it to report scan failures.
 */
package results;

public interface ResultSink {
    void error(String message);
}
