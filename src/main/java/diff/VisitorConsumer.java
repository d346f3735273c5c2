/*
 * Adapts a ChangeVisitor to Consumer so forEach can dispatch each ChangeNode to it; a
 * non-ChangeNode element throws ClassCastException.
 */
package diff;

import java.util.function.Consumer;

public final class VisitorConsumer implements Consumer {
    public final ChangeVisitor visitor;

    public VisitorConsumer(ChangeVisitor visitor) {
        this.visitor = visitor;
    }

    @Override
    public final void accept(Object node) {
        ((ChangeNode) node).accept(this.visitor);
    }
}
