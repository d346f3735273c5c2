package model;

/**
 * One card of the home grid: its title, item count, icon, type (0 photo, 1 video, 2 files,
 * 3 notes, 4 messages, 5 recycle bin) and background colour.
 */
public class MainData {
    public String title;
    public int count;
    public int icon;
    public int type;
    public int bgColor;

    public MainData(String title, int count, int icon, int type, int bgColor) {
        this.title = title;
        this.count = count;
        this.icon = icon;
        this.type = type;
        this.bgColor = bgColor;
    }
}
