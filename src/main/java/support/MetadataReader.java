/*
 * Splits an OpenType font buffer into its tables, keyed by four-letter tag in directory order,
 * each one a slice sharing the font's bytes.
 */
package support;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MetadataReader {
    // The font's tables by tag, read from its OpenType table directory.
    public static Map<String, ByteBuffer> read(ByteBuffer font) throws IOException {
        int version = font.getInt(0);
        // TrueType outlines, CFF outlines ("OTTO") or Apple TrueType ("true").
        if (version != 0x10000 && version != 0x4F54544F && version != 0x74727565) {
            throw new IOException("Not an OpenType font");
        }
        Map<String, ByteBuffer> tables = new LinkedHashMap<>();
        // numTables is an unsigned 16-bit value at byte 4, hence the mask; records follow the
        // 12-byte header, 16 bytes each, with the tag first.
        for (int i = 0, n = font.getShort(4) & 0xFFFF; i < n; i++) {
            int record = 12 + 16 * i, offset = font.getInt(record + 8), length = font.getInt(record + 12);
            byte[] tag = new byte[4];
            font.get(record, tag);
            // Written as offset > limit - length so a large length can't overflow; for example,
            // limit 1000, offset 900, length 200 fails, since 900 > 800.
            if (offset < 0 || length < 0 || offset > font.limit() - length) {
                throw new IOException("Table outside the font file");
            }
            // A duplicate tag keeps the later record's slice.
            tables.put(new String(tag, StandardCharsets.US_ASCII), font.slice(offset, length));
        }
        return tables;
    }
}
