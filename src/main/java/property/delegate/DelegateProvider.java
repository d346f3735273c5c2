/*
 * Creates a delegate of type D from an owner reference and a BrowserStore.
 */
package property.delegate;

import nullness.NonNull2;

import meta.SinceVersion;

import reflect.BrowserStore;

@SinceVersion(
        version = "1.4"
)
public interface DelegateProvider<T, D> {
    D provideDelegate(T thisRef, @NonNull2 BrowserStore<?> property);
}
