/*
 * Abstract event carrying an optional Integer code, a payload and a Priority. Six static factories
 * cover each pairing of with-code or without-code and DEFAULT, VERY_LOW or HIGHEST priority. All
 * of them build an EventValue, whose constructor rejects a null payload.
 */
package transport;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

// transport.Event
@AutoValue
public abstract class Event<T> {
    public Event() {
    }

    public static <T> Event<T> ofCode(int code, T payload) {
        return new EventValue<>(Integer.valueOf(code), payload, Priority.DEFAULT);
    }

    public static <T> Event<T> of(T payload) {
        return new EventValue<>(null, payload, Priority.DEFAULT);
    }

    public static <T> Event<T> ofCodeVeryLow(int code, T payload) {
        return new EventValue<>(Integer.valueOf(code), payload, Priority.VERY_LOW);
    }

    public static <T> Event<T> ofVeryLow(T payload) {
        return new EventValue<>(null, payload, Priority.VERY_LOW);
    }

    public static <T> Event<T> ofCodeHighest(int code, T payload) {
        return new EventValue<>(Integer.valueOf(code), payload, Priority.HIGHEST);
    }

    public static <T> Event<T> ofHighest(T payload) {
        return new EventValue<>(null, payload, Priority.HIGHEST);
    }

    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    /**
     * Called by EventValue through super(0); the int is not read.
     */
    public Event(int i) {
    }
}
