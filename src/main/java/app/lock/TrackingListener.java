/*
 * Callbacks for numeric steps and for categorised events with a text label.
 */
package app.lock;

public interface TrackingListener {
    void onStep(int action, int value);
    void onEvent(int category, int action, String label);
}
