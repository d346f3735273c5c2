/*
 * Returns a value of type V for an owner reference and a BrowserStore.
 */
package property.delegate;

import nullness.NonNull2;

import reflect.BrowserStore;

public interface ReadOnlyProperty<T, V> {
    V getValue(T thisRef, @NonNull2 BrowserStore<?> property);
}
