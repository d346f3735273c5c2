/*
 * Holds the three integer lock-mode codes, 1 to 3, and a source-retained annotation type meant to
 * mark values from that set.
 */
package com.fentador.cylaro.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LockModeData {

    /**
     * 锁屏类型 1 锁之前的屏幕
     * 2 锁屏三分钟前
     * 3 关闭app
     */
    public static final int LOCK_MODE_AT_SCREEN_OF = 1;
    public static final int LOCK_MODE_AFTER_SCREEN_OF_THREE_MINUTES = 2;
    public static final int LOCK_MODE_EXIT_APP = 3;


    @Retention(RetentionPolicy.SOURCE)
    public @interface LockModeType {
    }
}
