/*
 * Diff entry that reports its value to visitInsert.
 */
package diff;

public class InsertNode<T> extends ChangeNode<T> {
    public InsertNode(T value) {
        super(value);
    }

    @Override
    public void accept(ChangeVisitor<T> visitor) {
        visitor.visitInsert(this.getValue());
    }
}
