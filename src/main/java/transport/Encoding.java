/*
 * Immutable wrapper around a non-null encoding name, compared and hashed by that name alone. The
 * constructor, and through it the create factory, throws NullPointerException on a null name, so
 * equals and hashCode never see one.
 */
package transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// transport.Encoding
public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    public static Encoding create(@NonNull String name) {
        return new Encoding(name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        // Example: a name whose hashCode is 5 yields 5 ^ 1000003, which is 1000006.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public String toString() {
        return android.support.v4.media.StringConcat.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
