// Stands in for Tika's ExternalParser; ignoreStream drains a process stream so the process never
// blocks.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

public class ExternalParser {
    public static void ignoreStream(InputStream stream) throws IOException {
        byte[] buffer = new byte[4096];
        while (stream.read(buffer) != -1) {
        }
    }
}
