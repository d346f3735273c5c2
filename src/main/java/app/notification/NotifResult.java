package app.notification;

/**
 * What a ProviderHolder hands out through ServiceLocator.
 */
public interface NotifResult {
}
