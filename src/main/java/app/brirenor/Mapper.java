/*
 * Single-method function type that CollectionUtils and BoxAppTool use for mapping and as a Boolean
 * predicate.
 */
package app.brirenor;

public interface Mapper<I, O> {
    O apply(I input);
}
