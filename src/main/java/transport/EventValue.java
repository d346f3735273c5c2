/*
 * Concrete Event holding its three fields directly. The code may be null, while a null payload or
 * priority makes the constructor throw NullPointerException. Equality and hashing cover all three
 * fields and accept any Event, reading the other side through its getters.
 */
package transport;

import androidx.annotation.Nullable;

// transport.EventValue
public final class EventValue<T> extends Event<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    public EventValue(@Nullable Integer code, T payload, Priority priority) {
        super(0);
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override // transport.Event
    @Nullable
    public Integer getCode() {
        return this.code;
    }

    @Override // transport.Event
    public T getPayload() {
        return this.payload;
    }

    @Override // transport.Event
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        Integer ownCode = this.code;
        // A null code matches only another null code, and payload and priority must also be equal.
        if ((ownCode == null ? event.getCode() == null : ownCode.equals(event.getCode())) && this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer ownCode = this.code;
        // Each step XORs in one field and multiplies by 1000003 with int wraparound; a null code
        // adds 0, so the chain starts from 0 ^ 1000003.
        return (((((ownCode == null ? 0 : ownCode.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
