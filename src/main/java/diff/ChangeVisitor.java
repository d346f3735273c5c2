/*
 * Receives each diff value through the method that matches its change kind.
 */
package diff;

public interface ChangeVisitor<T> {
    void visitInsert(T t);

    void visitDelete(T t);

    void visitEqual(T t);
}
