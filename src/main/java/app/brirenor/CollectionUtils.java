/*
 * Generic list helpers driven by the Mapper interface: filtering, first-match lookup, mapping and
 * emptiness checks. Each helper returns a new ArrayList and leaves the input collection unchanged.
 */
package app.brirenor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {
    /**
     * Keeps matching elements in iteration order. The predicate must return a non-null Boolean,
     * because booleanValue() on null throws NullPointerException.
     */
    public static <E> List<E> filter(Collection<E> target, Mapper<E, Boolean> predicate) {
        List<E> result = new ArrayList<>();
        for (E element : target) {
            if (predicate.apply(element).booleanValue()) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Returns the first match in iteration order, or null when nothing matches. A matching null
     * element therefore looks the same as no match.
     */
    public static <E> E find(Collection<E> target, Mapper<E, Boolean> predicate) {
        for (E element : target) {
            if (predicate.apply(element).booleanValue()) {
                return element;
            }
        }
        return null;
    }

    /**
     * Matches with value.equals, so a null value always gives false, even if the array contains
     * null.
     */
    public static <E> boolean containsItem(E value, E... target) {
        if (value == null || isEmptyArray(target)) {
            return false;
        }
        for (E e : target) {
            if (value.equals(e)) {
                return true;
            }
        }
        return false;
    }

    public static <E> boolean isEmptyCollection(Collection<E> target) {
        if (target == null || target.isEmpty()) {
            return true;
        }
        return false;
    }

    public static <E> boolean isEmptyArray(E[] target) {
        if (target == null || target.length == 0) {
            return true;
        }
        return false;
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... init) {
        ArrayList<E> ret = new ArrayList<>();
        if (init != null) {
            Collections.addAll(ret, init);
        }
        return ret;
    }

    /**
     * Produces one output per input, in order. A null or empty source gives a new empty list
     * rather than null.
     */
    public static <I, O> List<O> transform(Collection<I> source, Mapper<I, O> mapper) {
        if (isEmptyCollection(source)) {
            return new ArrayList();
        }
        List<O> outputList = new ArrayList<>();
        for (I element : source) {
            outputList.add(mapper.apply(element));
        }
        return outputList;
    }
}
