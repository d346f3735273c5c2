/*
 * Supplies a NotifResult provider; ServiceLocator stores one implementation of it.
 */
package app.notification;

public interface ProviderHolder {
    NotifResult getProvider();
}
