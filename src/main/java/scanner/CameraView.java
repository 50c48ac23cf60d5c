/*
 * Holds the app.scanner.Scanner passed in, fixed at construction.
 */
package scanner;

public final class CameraView {
    public final app.scanner.Scanner analyzer;

    public CameraView(app.scanner.Scanner analyzer) {
        this.analyzer = analyzer;
    }
}
