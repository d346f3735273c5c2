package photo;

import android.graphics.drawable.Drawable;

/** One intruder photo: where it is stored, when it was taken, and its loaded picture. */
public class PhotoEntry {
    public final int type;
    public String path;
    /** The time it was taken, in milliseconds, as text. */
    public String time;
    public String formattedTime;
    public Drawable drawable;

    public PhotoEntry(int type) {
        this.type = type;
    }
}
