package x8;

// Text searches.
public final class e_2 {
    // indexOf(text, s, start) without ignoring case; mask marks the defaulted arguments.
    public static int g(CharSequence text, String s, int start, int mask) {
        if (text instanceof String) {
            return ((String) text).indexOf(s, start);
        }
        for (int i = Math.max(start, 0); i <= text.length() - s.length(); i++) {
            if (j(s, text, i, s.length(), false)) {
                return i;
            }
        }
        return -1;
    }

    // Whether s[0, n) equals text[at, at + n).
    public static boolean j(String s, CharSequence text, int at, int n, boolean ignoreCase) {
        if (at < 0 || n > s.length() || at + n > text.length()) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            char a = s.charAt(i), b = text.charAt(at + i);
            if (a != b && !(ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                    || Character.toLowerCase(Character.toUpperCase(a)) == Character.toLowerCase(Character.toUpperCase(b))))) {
                return false;
            }
        }
        return true;
    }
}
