/*
 * Checked exception for propagation failures that carries a message and optionally the underlying
 * cause.
 */
package trace.propagation;

public final class PropagationException extends Exception {
    private static final long serialVersionUID = 0L;

    public PropagationException(String message) {
        super(message);
    }

    public PropagationException(String message, Throwable cause) {
        super(message, cause);
    }
}
