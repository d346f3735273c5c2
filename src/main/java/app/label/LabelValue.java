/*
 * Holds one immutable value string, which may be null, and compares it in a null-safe way with any
 * LabelValueBase.
 */
package app.label;

public final class LabelValue extends LabelValueBase{
    public final String value;

    public LabelValue(String value) {
        super(0);
        this.value = value;
    }
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LabelValueBase) {
            String otherValue = ((LabelValueBase) o).getValue();
            if (value == null) {
                return otherValue == null;
            }
            return value.equals(otherValue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0 ^ 1000003 = 1000003, which matches equals treating two null
        // values as equal.
        return (value == null ? 0 : value.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "LabelValue{value=" + value + "}";
    }
}
