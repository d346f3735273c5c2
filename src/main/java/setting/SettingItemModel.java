package setting;

/**
 * One row of a settings list: its id (which setting it is), its row type (1 check box, 2 arrow,
 * 3 and others a right-hand text, 4 arrow with a badge), its title, the subtitle under it, the
 * right-hand text and the check state.
 */
public class SettingItemModel {
    public int id;
    public int itemType;
    public String title;
    public String description;
    public String summary;
    public boolean checked;

    /**
     * The int argument is ignored.
     */
    public SettingItemModel(int i) {
    }
}
