package app.lock;

/**
 * Also reports where a selection ends, in onProgress units.
 */
public interface LockSelectionListener extends LockEventListener {
    void onSelected(int unitsEnd);
}
