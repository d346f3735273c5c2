package app.download.model;

import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * One installed app in the app-lock lists. priority: 1 locked, 2 recommended, 3 system, 4 other.
 */
public class AppItem {
    public String packageName;
    public String label;
    public Drawable icon;
    public boolean system;
    public boolean isLocked;
    /**
     * Ticked in a selection list, such as the apps whose notifications go to the box.
     */
    public boolean checked;
    public int priority;
    public int type;

    /**
     * The key the list is sorted by: the label without regard to case.
     */
    public String getSortKey(String label) {
        return label == null ? "" : label.toLowerCase(Locale.ROOT);
    }
}
