package app.notification;

import android.content.Context;
import android.content.Intent;

import com.fentador.cylaro.boxmess.BoxMessItem;
import com.fentador.cylaro.boxmess.NotificationListener;
import com.fentador.cylaro.tool.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The box itself, held in memory in BoxMessProvider's process. Every change is announced with
 * the "com.fentador.cylaro.boxmess_data_changed" broadcast that BoxMessActivity listens to:
 * key_type 1 insert, 2 remove, 3 update, 4 clear all; key_position is the item's index among the
 * items of its type, newest first (-1 makes the page reload).
 */
public class BoxMessStoreImpl implements CellStore {
    public static final String ACTION_DATA_CHANGED = "com.fentador.cylaro.boxmess_data_changed";

    private static BoxMessStoreImpl instance;
    private final ArrayList<BoxMessItem> items = new ArrayList<>();

    public static synchronized BoxMessStoreImpl getInstance() {
        if (instance == null) {
            instance = new BoxMessStoreImpl();
        }
        return instance;
    }

    /**
     * The box lives in memory only (its PendingIntents cannot outlive the process), so there is
     * nothing to write out.
     */
    @Override
    public void save() {
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
        notifyChanged(4, null, 0);
    }

    @Override
    public synchronized void addItem(BoxMessItem item) {
        items.add(item);
        notifyChanged(1, item, getItems(item.type).indexOf(item));
    }

    /**
     * A notification posted again under the same package, tag and id replaces the stored one.
     */
    @Override
    public synchronized void updateItem(BoxMessItem item) {
        int index = items.indexOf(item);
        if (index == -1) {
            addItem(item);
            return;
        }
        if (items.get(index).isDuplicate(item)) {
            return;
        }
        int position = getItems(item.type).indexOf(item);
        items.set(index, item);
        // The new copy may sort elsewhere, so the page reloads when its position moved.
        notifyChanged(3, item, position == getItems(item.type).indexOf(item) ? position : -1);
    }

    public synchronized void removeItem(BoxMessItem item) {
        int position = getItems(item.type).indexOf(item);
        if (items.remove(item)) {
            notifyChanged(2, item, position);
        }
    }

    /**
     * Newest first.
     */
    @Override
    public synchronized ArrayList<BoxMessItem> getItems(int type) {
        ArrayList<BoxMessItem> result = new ArrayList<>();
        for (BoxMessItem item : items) {
            if (item.type == type) {
                result.add(item);
            }
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Items leave the box when they are opened or cleared, so all that it holds is unread.
     */
    @Override
    public synchronized int getVersion() {
        return items.size();
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized void remove(int id) {
        if (id >= 0 && id < items.size()) {
            removeItem(items.get(id));
        }
    }

    /**
     * Removes every item stored under the key (package name followed by type).
     */
    @Override
    public synchronized void remove(String text) {
        BoxMessItem removed = null;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (text.equals(items.get(i).key)) {
                removed = items.remove(i);
            }
        }
        // Several rows may have gone, so the page reloads.
        if (removed != null) {
            notifyChanged(2, removed, -1);
        }
    }

    private void notifyChanged(int type, BoxMessItem item, int position) {
        Context context = AppContextHolder.appContext;
        Intent intent = new Intent(ACTION_DATA_CHANGED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("key_type", type);
        intent.putExtra("key_position", position);
        if (item != null) {
            intent.putExtra("key_model", item);
        }
        context.sendBroadcast(intent, NotificationListener.PERMISSION_COMMON);
    }
}
