/*
 * Declares a map from character-sequence keys to values of type O on top of the concurrent-trees
 * RadixTree interface. It re-declares put, remove, exact-key lookup, size and putIfAbsent with
 * @Override. It also adds queries that take one character sequence and return a single value, key
 * or KeyValueEntry, or Iterables of keys, values or entries. Matching behaviour is left to
 * implementations.
 */
package radix.map;

import com.googlecode.concurrenttrees.radix.RadixTree;

import radix.common.KeyValueEntry;

public interface RadixKeyValueMap<O> extends RadixTree<O> {
    @Override
    O put(CharSequence charSequence, O o);

    @Override
    boolean remove(CharSequence charSequence);

    @Override
    O getValueForExactKey(CharSequence charSequence);


    O getValueForLongestKeyPrefixing(CharSequence charSequence);


    CharSequence getLongestKeyPrefixing(CharSequence charSequence);

    KeyValueEntry<O> getKeyValuePairForLongestKeyPrefixing(CharSequence charSequence);

    Iterable<CharSequence> getKeysContainedIn(CharSequence charSequence);

    Iterable<O> getValuesForKeysContainedIn(CharSequence charSequence);

    Iterable<KeyValueEntry<O>> getKeyValuePairsForKeysContainedIn(CharSequence charSequence);


    Iterable<CharSequence> getKeysPrefixing(CharSequence charSequence);

    Iterable<O> getValuesForKeysPrefixing(CharSequence charSequence);


    Iterable<KeyValueEntry<O>> getKeyValuePairsForKeysPrefixing(CharSequence charSequence);


    @Override
    int size();


    @Override
    O putIfAbsent(CharSequence charSequence, O o);
}
