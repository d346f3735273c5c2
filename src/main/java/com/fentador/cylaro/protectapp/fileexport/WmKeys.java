/*
 * Holds string keys and integer codes for WorkManager input Data, each exposed as a constant
 * together with a singleton INSTANCE.
 */
package com.fentador.cylaro.protectapp.fileexport;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Keys and codes for the input data of WorkManager requests.
 */
@StabilityInferred(parameters = 1)
public final class WmKeys {
    /**
     * JobAliveService and BoxScreenReceiver write these key strings as literals ("wm_source",
     * "jobId", "action") rather than through these constants, so a key changed only here no longer
     * matches what they send.
     */
    @NotNull
    public static final String KEY_WM_SOURCE = "wm_source";
    @NotNull
    public static final String KEY_ACTION = "action";
    @NotNull
    public static final String KEY_JOB_ID = "jobId";
    @NotNull
    public static final String KEY_FORM = "form";
    @NotNull
    public static final String KEY_IS_OPEN = "is_open";
    public static final int DEFAULT_PARAMETER = 0;
    @NotNull
    public static final WmKeys INSTANCE = new WmKeys(0);

    public WmKeys() {}

    public WmKeys(int i) {}

    /**
     * The codes run from 0 to 4. The wm_source values written by the receivers, 0 from
     * BoxScreenReceiver and 2 from JobAliveService, fall inside that range.
     */
    @StabilityInferred(parameters = 1)
    public static final class WmValues {
        public static final int CODE_ZERO = 0;
        public static final int CODE_ONE = 1;
        public static final int CODE_TWO = 2;
        public static final int CODE_THREE = 3;
        public static final int CODE_FOUR = 4;
        public static final int DEFAULT_CODE = 0;
        @NotNull
        public static final WmValues INSTANCE = new WmValues(0);

        public WmValues() {}

        public WmValues(int i) {}
    }
}
