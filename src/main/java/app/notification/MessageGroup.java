/*
 * Holds one group of BoxMessItem entries for a single app: display fields, the app's icon and
 * label, and a count kept as text. Both constructors fill the same fields; one takes the count
 * directly and leaves cells empty, the other copies the given list and uses its size as the count.
 * Icon and label are looked up synchronously through IconLoader and PackageManager during
 * construction.
 */
package app.notification;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.fentador.cylaro.boxmess.BoxMessItem;
import com.fentador.cylaro.tool.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageGroup {
    public int type;
    public String mapKey;
    public String title;
    public String pkg;
    public String appName;
    public long time;
    public Bitmap icon;
    public String countText;
    public boolean selected;
    public ArrayList<BoxMessItem> cells;
    public MessageGroup(int type, String mapKey, String title, String pkg, long time, int count){
        cells  = new ArrayList<BoxMessItem>();
        this.type = type;
        this.mapKey = mapKey;
        this.title = title;
        this.pkg = pkg;
        this.time = time;
        this.icon = IconLoader.getInstance().loadIcon(pkg);
        // The count becomes text once, so 3 becomes "3"; it is not updated if cells changes later.
        this.countText = count+"";
        this.selected =false;
        loadAppLabel();
    }

    public MessageGroup(int type, String mapKey, String title, String pkg, long time, List<BoxMessItem> list){
        cells  = new ArrayList<BoxMessItem>();
        this.type = type;
        this.mapKey = mapKey;
        this.title = title;
        this.pkg = pkg;
        this.time = time;
        this.icon = IconLoader.getInstance().loadIcon(pkg);
        cells.addAll(list);
        // The count is taken after copying, so a list of 4 items gives countText "4".
        this.countText = cells.size()+"";
        this.selected =false;
        loadAppLabel();
    }
    /**
     * Runs last in each constructor because it needs pkg; if the package is not installed, the
     * exception is printed and appName stays null.
     */
    private void loadAppLabel() {
        PackageItemInfo  info = null;
        try {
            PackageManager  mPm = AppContextHolder.appContext.getPackageManager();
            info = mPm.getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(info != null){
            appName = info.loadLabel(AppContextHolder.appContext.getPackageManager()).toString();
        }
    }
}
