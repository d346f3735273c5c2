/*
 * Receives one chunk: the preceding equal count plus the inserted and deleted values.
 */
package diff;

import java.util.List;

public interface ChunkHandler<T> {
    void onChunk(int equalCount, List<T> insertedValues, List<T> deletedValues);
}
