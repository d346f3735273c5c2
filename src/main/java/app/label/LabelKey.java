/*
 * An immutable key and description pair that rejects null for either part. Equality is based on
 * the values returned by getKey and getDescription.
 */
package app.label;

public final class LabelKey extends LabelBase{
    public final String key;
    public final String description;

    public LabelKey(String key, String description) {
        super(0);
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }
    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LabelBase can compare equal, not only another LabelKey, as long as its key and
        // description strings match.
        if (o instanceof LabelBase) {
            LabelBase other = (LabelBase) o;
            return key.equals(other.getKey()) && description.equals(other.getDescription());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((keyHash ^ 1000003) * 1000003) ^
        // descHash, and it wraps on int overflow.
        return (key.hashCode() ^ 1000003) * 1000003 ^ description.hashCode();
    }

    @Override
    public String toString() {
        return "LabelKey{key=" + key + ", description=" + description + "}";
    }
}
