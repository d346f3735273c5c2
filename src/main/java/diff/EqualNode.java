/*
 * Diff entry that reports its value to visitEqual.
 */
package diff;

public class EqualNode<T> extends ChangeNode<T> {
    public EqualNode(T value) {
        super(value);
    }

    @Override
    public void accept(ChangeVisitor<T> visitor) {
        visitor.visitEqual(this.getValue());
    }
}
