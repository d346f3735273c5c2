/*
 * Adds a setter to ReadOnlyProperty that takes the same owner and BrowserStore plus the new value.
 */
package property.delegate;

import nullness.NonNull2;

import reflect.BrowserStore;

public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
    @Override
    V getValue(T thisRef, @NonNull2 BrowserStore<?> property);

    void setValue(T thisRef, @NonNull2 BrowserStore<?> property, V value);
}
