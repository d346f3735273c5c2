/*
 * Storage contract for BoxMessItem entries: add, update, remove by id or text, list by type,
 * report size and version, and save.
 */
package app.notification;

import com.fentador.cylaro.boxmess.BoxMessItem;

import java.util.ArrayList;

public interface CellStore {
    void save();

    void clearItems();

    void addItem(BoxMessItem item);

    void updateItem(BoxMessItem item);

    ArrayList<BoxMessItem> getItems(int type);

    int getVersion();

    int size();

    void remove(int id);

    void remove(String text);
}
