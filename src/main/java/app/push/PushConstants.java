/*
 * Holds shared keys and limits for junk-cleanup push notifications: two extra keys, for junk type
 * and package, a fixed notification id, and a size limit.
 */
package app.push;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PushConstants {
    /**
     * 10485760 equals 10 × 1024 × 1024.
     */
    public static final int MAX_JUNK_SIZE = 10485760;
    public static final int JUNK_NOTIFICATION_ID = 9898;
    public static final int $stable = 0;
    
    @NotNull
    public static final String JUNK_TYPE_KEY = "push_junk_type";
    
    @NotNull
    public static final String JUNK_PKG_KEY = "push_junk_pkg";
    
    @NotNull
    public static final PushConstants INSTANCE = new PushConstants(0);

    public PushConstants() {
    }

    public PushConstants(int i) {
    }
}
