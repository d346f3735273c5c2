/*
 * Exposes one getter that hands callers the current LockConfig.
 */
package app.lock;

import config.LockConfig;

public interface ConfigSource {
    LockConfig getConfig();
}
