package config;

import app.brirenor.LockActivityConfig;

/**
 * What LockManager is set up with: the lock screens, the lengths a pattern and a PIN must have,
 * and how long a wrong input stays on screen.
 */
public class LockConfig {
    public LockActivityConfig appLockConfig;
    public int passwordLength;
    public int pinLength;
    public long errorResetDelay;
}
