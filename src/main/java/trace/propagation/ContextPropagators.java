/*
 * Bundles a text propagator and a binary propagator. getDefault returns one shared no-op bundle,
 * whose getters hand back the no-op defaults of TextMapPropagator and SpanContextPropagator.
 */
package trace.propagation;

public abstract class ContextPropagators {
    public static final ContextPropagators NOOP;

    public static ContextPropagators getDefault() {
        return NOOP;
    }

    public abstract TextMapPropagator getTextPropagator();

    public abstract SpanContextPropagator getBinaryPropagator();

    public abstract TextMapPropagator getDefaultTextPropagator();

    static {
        // Assigned during class initialization, before getDefault can first run.
        NOOP = new NoopContextPropagators();
    }

    /**
     * Both text getters return the same TextMapPropagator default instance.
     */
    public static final class NoopContextPropagators extends ContextPropagators {
        @Override
        public TextMapPropagator getTextPropagator() {
            return TextMapPropagator.getDefault();
        }

        @Override
        public SpanContextPropagator getBinaryPropagator() {
            return SpanContextPropagator.getDefault();
        }

        @Override
        public TextMapPropagator getDefaultTextPropagator() {
            return TextMapPropagator.getDefault();
        }
    }
}
