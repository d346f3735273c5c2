/*
 * Raw Comparator that casts both arguments to AppItem and orders them by ascending priority
 * through AppListManager.compare; other types fail the cast.
 */
package app.applock2;

import app.download.model.AppItem;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public PriorityComparator() {}

    @Override
    public final int compare(Object first, Object second) {
        return AppListManager.compare((AppItem) first, (AppItem) second);
    }

    public PriorityComparator(int i) {}
}
