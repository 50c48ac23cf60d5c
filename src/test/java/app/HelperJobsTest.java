/*
 * Tests reflective construction, emoji font metadata loading, flow context checks and
 * IndexOfFunction searches over strings and chars. Made, Abs and Bad are construction targets: an
 * ordinary class, an abstract one and one whose constructor throws. Font loading goes through
 * load, which resets the captured result and failure before each run and checks cleanup after it.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import app.core.CallbackRouter;
import app.scanner.IndexOfFunction;
import app.scanner.MultiTaskRunnable;
import kotlin.Pair;
import emoji.FontHelper;
import emoji.FontMetadataLoader;
import fonts.FontResult;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class HelperJobsTest {
    public static class Made { public int v = 7; }
    public static abstract class Abs { public Abs() {} }
    public static class Bad { public Bad() { throw new IllegalStateException("boom"); } }

    /**
     * Kind 24 invokes a Constructor with no args; kind 0 makes an instance from a Class without
     * running any constructor.
     */
    static Object make(Object target, int kind) { return new CallbackRouter(target, kind).construct(); }

    @Test
    public void construct() throws Exception {
        assertEquals(7, ((Made) make(Made.class.getConstructor(), 24)).v);
        assertEquals(0, ((Made) make(Made.class, 0)).v); // no constructor ran
    }

    @Test
    public void constructFailures() {
        // Failures come as RuntimeException: an abstract class gives a message naming the
        // constructor, and a throwing constructor keeps its exception as the cause.
        Exception e = assertThrows(RuntimeException.class, () -> make(Abs.class.getConstructor(), 24));
        assertEquals("Failed to invoke constructor 'app.HelperJobsTest$Abs()' with no args", e.getMessage());
        e = assertThrows(RuntimeException.class, () -> make(Bad.class.getConstructor(), 24));
        assertEquals("boom", e.getCause().getMessage());
        e = assertThrows(RuntimeException.class, () -> make(Abs.class, 0));
        assertTrue(e.getMessage().startsWith("Unable to create instance of class app.HelperJobsTest$Abs. Regis"));
    }

    holders.Repository loaded;
    Throwable failed;
    Context ctx = RuntimeEnvironment.getApplication();

    void load(FontHelper helper, String query) {
        loaded = null;
        failed = null;
        FontMetadataLoader loader = new FontMetadataLoader(ctx, helper, query, new support.LoadCallback() {
            public void onLoaded(holders.Repository r) { loaded = r; }
            public void onFailed(Throwable t) { failed = t; }
        });
        // Kind 24 runs the load inline, so loaded or failed is set when run returns and no trace
        // section stays open.
        new MultiTaskRunnable(loader, 24).run();
        assertNull(loader.callback); // cleaned up
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void loadEmojiFont() {
        load(new FontHelper(), "emojicompat-emoji-font");
        assertNotNull(loaded.typeface);
        assertTrue(((java.util.Map) loaded.metadata).containsKey("glyf"));
    }

    @Test
    public void loadEmojiFontFailures() throws Exception {
        load(new FontHelper(), "no-such-font");
        // An unknown query yields result code 1, which becomes the failure message.
        assertEquals("fetchFonts result is not OK. (1)", failed.getMessage());
        File bad = new File(ctx.getCacheDir(), "bad.ttf");
        // 64 zero bytes are not a readable font, and a path under a regular file cannot be opened;
        // both must reach onFailed.
        Files.write(bad.toPath(), new byte[64]);
        for (File file : new File[] {new File(bad, "missing"), bad}) {
            load(new FontHelper() {
                public FontResult fetchFonts(Context c, String q) { return new FontResult(0, Uri.fromFile(file)); }
            }, "x");
            assertNotNull(failed);
        }
    }

    @Test
    public void flowContext() {
        coroutines.JobSupport job = new coroutines.JobSupport(null);
        // Through two scope layers to job, a start of 1 yields 2; an element with an unrelated key
        // yields Integer.MIN_VALUE; a scope over another job throws the emission error.
        IndexOfFunction f = new IndexOfFunction(new coroutines.FlowCollector(job), 1);
        assertEquals(2, f.invoke(1, new coroutines.ScopeCoroutine(new coroutines.ScopeCoroutine(job)))); // via scoped children
        assertEquals(Integer.MIN_VALUE, f.invoke(0, (coroutines.ContextElement) () -> new coroutines.ContextKey() {}));
        Exception e = assertThrows(IllegalStateException.class, () -> f.invoke(0, new coroutines.ScopeCoroutine(new coroutines.JobSupport(null))));
        assertTrue(e.getMessage().contains("Emission from another coroutine is detected.\n\t\tChild of coroutines.JobSupport"));
    }

    /**
     * Kind 2 searches a list of strings and kind 3 a char array, returning the match index paired
     * with its length, or null when nothing matches.
     */
    static Object find(Object target, int kind, CharSequence text, int start) { return new IndexOfFunction(target, kind).invoke(text, start); }

    @Test
    public void firstOfStrings() {
        List list = List.of("a", "ab");
        // Both strings match at 2 and the negative start behaves like 0.
        assertEquals(new Pair(2, 1), find(list, 2, "xxabc", -3)); // list order wins
        assertEquals(new Pair(2, 2), find(List.of("ab", "a"), 2, new StringBuilder("xxabc"), 0));
        // Start 1 skips the match at 0, so the one at 3 is found.
        assertEquals(new Pair(3, 2), find(List.of("cd"), 2, "cdxcd", 1));
        assertNull(find(list, 2, "xyz", 0));
    }

    @Test
    public void firstOfChars() {
        assertEquals(new Pair(1, 1), find(new char[] {'c', 'b'}, 3, new StringBuilder("abc"), -1));
        // The start index itself is searched, so the c at 3 is found.
        assertEquals(new Pair(3, 1), find(new char[] {'c'}, 3, "abcc", 3));
        assertNull(find(new char[] {'q', 'z'}, 3, "abc", 0));
    }
}
