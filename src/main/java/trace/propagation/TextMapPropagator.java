/*
 * Defines how a TypeMatcher span context is extracted from any carrier type through a
 * TextMapGetter and injected through a TextMapSetter, with fields returning a list of strings.
 * getDefault returns a shared no-op that null-checks its arguments via Checks, extracts
 * TypeMatcher.INVALID and writes nothing.
 */
package trace.propagation;

import annotations.NonNull2;

import common.Checks;

import java.util.Collections;
import java.util.List;

import trace.TypeMatcher;

public abstract class TextMapPropagator {
    public static final NoopTextMapPropagator NOOP;

    public static TextMapPropagator getDefault() {
        return NOOP;
    }

    public abstract List<String> fields();

    /**
     * Implementations may throw PropagationException. The no-op override declares no throws
     * clause, so calls typed as NoopTextMapPropagator need no catch.
     */
    public abstract <C> TypeMatcher extract(C carrier, TextMapPropagator.TextMapGetter<C> getter) throws PropagationException;

    public abstract <C> void inject(TypeMatcher spanContext, C carrier, TextMapPropagator.TextMapSetter<C> setter);

    public static final class NoopTextMapPropagator extends TextMapPropagator {
        /**
         * Returns a shared immutable empty list that callers cannot add to.
         */
        @Override
        public List<String> fields() {
            return Collections.emptyList();
        }

        @Override
        public <C> TypeMatcher extract(C extractable, TextMapPropagator.TextMapGetter<C> textMapGetter) {
            Checks.checkNotNull(extractable, "carrier");
            Checks.checkNotNull(textMapGetter, "getter");
            return TypeMatcher.INVALID;
        }

        @Override
        public <C> void inject(TypeMatcher spanContext, C carrier, TextMapPropagator.TextMapSetter<C> textMapSetter) {
            Checks.checkNotNull(spanContext, "spanContext");
            Checks.checkNotNull(carrier, "carrier");
            Checks.checkNotNull(textMapSetter, "setter");
        }
    }

    /**
     * Generic over the carrier type, so one propagator works with any C.
     */
    public abstract static class TextMapGetter<C> {
        @NonNull2
        public abstract String get(C carrier, String key);
    }

    public abstract static class TextMapSetter<C> {
        public abstract void put(C carrier, String key, String value);
    }

    static {
        NOOP = new NoopTextMapPropagator();
    }
}
