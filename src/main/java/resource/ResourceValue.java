/*
 * Immutable value object pairing a type string with a label map, compared by value with any
 * Resource through its getters. The constructor rejects null labels but not a null type, so equals
 * and hashCode treat a null type as a case of its own.
 */
package resource;

import annotations.NonNull2;

import java.util.Map;

public final class ResourceValue extends Resource {
    public final String type;
    public final Map<String, String> labels;

    public ResourceValue(@NonNull2 String type, Map<String, String> labels) {
        super(0);
        this.type = type;
        if (labels == null) {
            throw new NullPointerException("Null labels");
        }
        this.labels = labels;
    }

    @Override
    public Map<String, String> getLabels() {
        return this.labels;
    }

    @Override
    @NonNull2
    public String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        String ownType = this.type;
        // Two null types count as equal, and labels are compared with Map.equals, so entry order
        // does not matter.
        if ((ownType == null ? resource.getType() == null : ownType.equals(resource.getType())) && this.labels.equals(resource.getLabels())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String ownType = this.type;
        // Example: a null type gives 1000003 times 1000003, wrapped to int, XORed with the labels'
        // hash.
        return (((ownType == null ? 0 : ownType.hashCode()) ^ 1000003) * 1000003) ^ this.labels.hashCode();
    }

    @Override
    public String toString() {
        return "Resource{type=" + this.type + ", labels=" + this.labels + "}";
    }
}
