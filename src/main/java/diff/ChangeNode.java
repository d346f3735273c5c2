/*
 * Base of the diff entries: holds one value and passes it to a ChangeVisitor according to its
 * kind.
 */
package diff;

public abstract class ChangeNode<T> {
    public final T value;

    public ChangeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    public abstract void accept(ChangeVisitor<T> visitor);
}
