package shatter;

/**
 * Told when the lock view starts to shatter and when the pieces are gone.
 */
public interface ShatterAnimListener {
    void onDismissRequest();

    void onLockDismissed();
}
