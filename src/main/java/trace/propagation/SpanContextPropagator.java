/*
 * Converts a TypeMatcher span context to and from bytes. Each current method is paired with a
 * deprecated one that signals errors with ParseException instead of PropagationException.
 * getDefault returns a shared no-op instance that yields TypeMatcher.INVALID and empty arrays.
 */
package trace.propagation;

import common.Checks;

import java.text.ParseException;

import trace.TypeMatcher;

public abstract class SpanContextPropagator {
    public static final NoopSpanContextPropagator NOOP;

    public static SpanContextPropagator getDefault() {
        return NOOP;
    }

    // The legacy and current methods delegate to each other; subclasses override at least one of each pair.
    @Deprecated
    public TypeMatcher parseBinary(byte[] bytes) throws ParseException {
        // A PropagationException becomes a ParseException whose message is the exception's text
        // and whose error offset is 0.
        try {
            return this.fromBinary(bytes);
        } catch (PropagationException e) {
            throw new ParseException(e.toString(), 0);
        }
    }

    /**
     * A subclass that overrides neither fromBinary nor parseBinary makes the two call each other
     * until StackOverflowError; the same applies to toBinary and toBinaryLegacy.
     */
    public TypeMatcher fromBinary(byte[] bytes) throws PropagationException {
        try {
            TypeMatcher b;
            b = this.parseBinary(bytes);
            return b;
        } catch (ParseException e) {
            throw new PropagationException("Error while parsing.", e);
        }
    }

    @Deprecated
    public byte[] toBinaryLegacy(TypeMatcher spanContext) {
        return this.toBinary(spanContext);
    }

    public byte[] toBinary(TypeMatcher spanContext) {
        return this.toBinaryLegacy(spanContext);
    }

    public static final class NoopSpanContextPropagator extends SpanContextPropagator {
        @Override
        public TypeMatcher fromBinary(byte[] bytes) {
            Checks.checkNotNull(bytes, "bytes");
            return TypeMatcher.INVALID;
        }

        @Override
        public byte[] toBinary(TypeMatcher spanContext) {
            Checks.checkNotNull(spanContext, "spanContext");
            return new byte[0];
        }

        public NoopSpanContextPropagator() {
        }
    }

    static {
        NOOP = new NoopSpanContextPropagator();
    }
}
