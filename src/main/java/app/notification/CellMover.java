/*
 * Operations that move, insert, replace and release BoxMessItem entries by type or by position.
 */
package app.notification;

import com.fentador.cylaro.boxmess.BoxMessItem;

public interface CellMover {
    void moveItem(BoxMessItem item, int type);
    void insertAt(BoxMessItem item, int position);
    void replaceAt(BoxMessItem item, int position);
    void release();
}
