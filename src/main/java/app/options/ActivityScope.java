/*
 * Enumerates four scope constants, in declaration order.
 */
package app.options;

public enum ActivityScope {
    CURRENT_ACTIVITY,
    
    FOREGROUND,
    
    BACKGROUND,

    ALL_TIME
}
