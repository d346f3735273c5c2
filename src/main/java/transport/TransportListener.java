/*
 * Listener told of each event's success, or of its error together with a FailureCallback.
 */
package transport;

// transport.TransportListener
public interface TransportListener<T> {

    void onError(Event<T> event, FailureCallback failureCallback);

    void onSuccess(Event<T> event);
}
