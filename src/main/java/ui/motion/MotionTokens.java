/*
 * Collects animation timing values for Compose: durations as plain doubles, and easing curves as
 * CubicBezierEasing objects built once when the class loads and then shared. Each easing has a
 * matching getter on INSTANCE that returns the same static object, so code going through the
 * singleton and code reading the static field get the same curve.
 */
package ui.motion;

import org.jetbrains.annotations.NotNull;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Motion duration and easing tokens.
 */
@StabilityInferred(parameters = 1)
public final class MotionTokens {

    public static final int $stable = 0;

    // ---- Durations ----
    public static final double DURATION_50    = 50.0;
    /**
     * Together with DURATION_50 above, the durations step by 50 up to 600 and then by 100 up to
     * 1000; they are doubles, so code that needs an int duration must cast.
     */
    public static final double DURATION_100   = 100.0;
    public static final double DURATION_150   = 150.0;
    public static final double DURATION_200   = 200.0;
    public static final double DURATION_250   = 250.0;
    public static final double DURATION_300   = 300.0;
    public static final double DURATION_350   = 350.0;
    public static final double DURATION_400   = 400.0;
    public static final double DURATION_450   = 450.0;
    public static final double DURATION_500   = 500.0;
    public static final double DURATION_550   = 550.0;
    public static final double DURATION_600   = 600.0;
    public static final double DURATION_700   = 700.0;
    public static final double DURATION_800   = 800.0;
    public static final double DURATION_900   = 900.0;
    public static final double DURATION_1000  = 1000.0;

    // ---- Easings (cubic-bezier control points) ----
    @NotNull
    public static final CubicBezierEasing EMPHASIZED_DECELERATE = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
    /**
     * Control points are given as (x1, y1, x2, y2); this curve stays low until late and then rises
     * sharply, the reverse shape of the emphasized decelerate curve above.
     */
    @NotNull
    public static final CubicBezierEasing EMPHASIZED_ACCELERATE = new CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f);
    @NotNull
    public static final CubicBezierEasing STANDARD = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    /**
     * The second control point is (1, 1), so this curve has no slow-down at the end and only eases
     * in.
     */
    @NotNull
    public static final CubicBezierEasing STANDARD_ACCELERATE = new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
    @NotNull
    public static final CubicBezierEasing DECELERATE = new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
    /**
     * DECELERATE_SOFT uses exactly the same control points as DECELERATE, so the two curves are
     * identical.
     */
    @NotNull
    public static final CubicBezierEasing DECELERATE_SOFT = new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
    @NotNull
    public static final CubicBezierEasing ACCELERATE = new CubicBezierEasing(0.3f, 0.0f, 1.0f, 1.0f);
    /**
     * Both control points lie on the diagonal, at (0, 0) and (1, 1), so the output always equals
     * the input.
     */
    @NotNull
    public static final CubicBezierEasing LINEAR = new CubicBezierEasing(0.0f, 0.0f, 1.0f, 1.0f);
    @NotNull
    public static final CubicBezierEasing LINEAR_OUT = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    /**
     * Both handles sit at x = 0, so most of the change happens early in the animation.
     */
    @NotNull
    public static final CubicBezierEasing EASE_OUT_HARD = new CubicBezierEasing(0.0f, 0.0f, 0.0f, 1.0f);

    @NotNull
    public static final MotionTokens INSTANCE = new MotionTokens(0);

    public MotionTokens() {
    }

    @NotNull public final CubicBezierEasing getEmphasizedDecelerate() { return EMPHASIZED_DECELERATE; }
    @NotNull public final CubicBezierEasing getEmphasizedAccelerate() { return EMPHASIZED_ACCELERATE; }
    @NotNull public final CubicBezierEasing getStandard() { return STANDARD; }
    @NotNull public final CubicBezierEasing getStandardAccelerate() { return STANDARD_ACCELERATE; }
    @NotNull public final CubicBezierEasing getDecelerate() { return DECELERATE; }
    @NotNull public final CubicBezierEasing getDecelerateSoft() { return DECELERATE_SOFT; }
    @NotNull public final CubicBezierEasing getAccelerate() { return ACCELERATE; }
    @NotNull public final CubicBezierEasing getLinear() { return LINEAR; }
    @NotNull public final CubicBezierEasing getLinearOut() { return LINEAR_OUT; }
    @NotNull public final CubicBezierEasing getEaseOutHard() { return EASE_OUT_HARD; }

    /**
     * Takes an int that it ignores and does the same as the no-argument constructor.
     */
    public MotionTokens(int i) {
    }
}
