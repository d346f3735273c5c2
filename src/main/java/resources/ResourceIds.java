/*
 * Holds one integer string-resource identifier in a nested StringRes class.
 */
package resources;

public final class ResourceIds {

    public static final class StringRes {
        public static final int stringResId = 2132017889;
    }
}
