/*
 * One shared TypefaceBuilder, created when the class loads.
 */
package typefaces;

import support.TypefaceBuilder;

public final class TypefaceFactory {
    public static final TypefaceBuilder impl = new TypefaceBuilder();
}
