/*
 * Accumulates a diff as an ordered list of ChangeNodes, counting equal entries separately from
 * inserts plus deletes. It replays the nodes to a ChangeVisitor in the order they were added.
 */
package diff;

import java.util.ArrayList;
import java.util.List;

public class EditScript<T> {
    public final List<ChangeNode<T>> nodes = new ArrayList();
    public int equalCount = 0;
    public int changeCount = 0;

    public EditScript() {
    }

    public void addInsert(InsertNode<T> insertNode) {
        this.nodes.add(insertNode);
        ++this.changeCount;
    }

    public void addDelete(DeleteNode<T> deleteNode) {
        this.nodes.add(deleteNode);
        ++this.changeCount;
    }

    public void addEqual(EqualNode<T> equalNode) {
        this.nodes.add(equalNode);
        ++this.equalCount;
    }

    public int getEqualCount() {
        return this.equalCount;
    }

    public int getChangeCount() {
        return this.changeCount;
    }

    /**
     * The nodes come in add order, which DiffEngine produces left to right across the source.
     */
    public void visit(ChangeVisitor<T> visitor) {
        this.nodes.forEach(new VisitorConsumer(visitor));
    }

    public static <T> void applyTo(ChangeVisitor<T> visitor, ChangeNode<T> node) {
        node.accept(visitor);
    }

    /**
     * Like applyTo, this dispatches only the single given node.
     */
    public static <T> void applyToAll(ChangeVisitor<T> visitor, ChangeNode<T> node) {
        node.accept(visitor);
    }
}
