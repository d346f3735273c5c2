/*
 * Fixed set of five categories, each with a code and enabled and hidden flags. VALUES lists them
 * in code order, so VALUES[code] is the matching constant.
 */
package util.types;

public class Category {
    public static final Category FIRST = new Category(0, true, false);
    @Deprecated
    public static final Category SECOND_LEGACY = new Category(1, true, true);
    public static final Category THIRD = new Category(2, false, false);
    public static final Category FOURTH = new Category(3, true, false);
    public static final Category FIFTH = new Category(4, true, false);
    public static final Category[] VALUES;

    public final int code;
    public final boolean enabled;
    public final boolean hidden;

    public Category(int code, boolean enabled, boolean hidden) {
        this.code = code;
        this.enabled = enabled;
        this.hidden = hidden;
    }

    static {
        // Static initializers run in text order, so the constants exist when this array is built.
        VALUES = new Category[]{FIRST, SECOND_LEGACY, THIRD, FOURTH, FIFTH};
    }
}
