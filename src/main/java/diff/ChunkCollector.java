/*
 * Groups a visited edit sequence into chunks, handing each run of inserts and deletes to a
 * ChunkHandler together with the count of equal values before it.
 */
package diff;

import java.util.ArrayList;
import java.util.List;

public class ChunkCollector<T> implements ChangeVisitor<T> {
    public final List<T> deleted = new ArrayList();
    public final List<T> inserted = new ArrayList();
    public int unchangedCount = 0;
    public final ChunkHandler<T> handler;

    public ChunkCollector(ChunkHandler<T> handler) {
        this.handler = handler;
    }

    @Override
    public void visitInsert(T value) {
        this.inserted.add(value);
    }

    @Override
    public void visitDelete(T value) {
        this.deleted.add(value);
    }

    /**
     * An equal value flushes pending changes. For example, equal, equal, insert, equal calls
     * onChunk(2, [insert], []) and resets the count to 1. The same lists are then cleared, so a
     * handler must copy them to keep them.
     */
    @Override
    public void visitEqual(T value) {
        if (!this.inserted.isEmpty() || !this.deleted.isEmpty()) {
            this.handler.onChunk(this.unchangedCount, this.inserted, this.deleted);
            this.inserted.clear();
            this.deleted.clear();
            this.unchangedCount = 1;
        } else {
            ++this.unchangedCount;
        }
    }
}
