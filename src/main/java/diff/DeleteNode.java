/*
 * Diff entry that reports its value to visitDelete.
 */
package diff;

public class DeleteNode<T> extends ChangeNode<T> {
    public DeleteNode(T value) {
        super(value);
    }

    @Override
    public void accept(ChangeVisitor<T> visitor) {
        visitor.visitDelete(this.getValue());
    }
}
