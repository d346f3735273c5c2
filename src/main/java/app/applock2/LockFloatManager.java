/*
 * Keeps one full-screen lock view and one menu popup as overlay windows, added to and removed from
 * the WindowManager of the context passed in. addLockView() first drops any lock view it holds,
 * builds a new one with ILockFloatView.create() and adds it. showMessage(), refreshLockView() and
 * resetLockView() forward to that view only while the field holds it. showMenu() likewise replaces
 * the popup, showing it at most once per DEFAULT_MENU_INTERVAL_MS, and removeMenu() takes it down.
 * The two view fields are the shared state that isLockViewShown() and every forwarding method
 * read.
 */
package app.applock2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.applock.ILockFloatView;
import com.fentador.cylaro.widget.applock.MenuPopup;

import model.LockParam;

/**
 * 负责管理“上锁”相关的悬浮窗口（锁屏视图和菜单弹窗），实现单例模式。
 */
@Deprecated
public class LockFloatManager {

    public static final String TAG = "FloatMgr";
    // 实例持有者，确保单例的线程安全
    public static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance() call, so creation is lazy and
         * the class loader's initialization lock ensures only one instance is built.
         */
        public static final LockFloatManager INSTANCE = new LockFloatManager();
    }
    public static LockFloatManager getInstance() {
        return LockFloatManager.InstanceHolder.INSTANCE;
    }

    // 记录上次显示菜单的时间
    public long lastMenuTime;
    // 两次显示菜单的最短间隔，单位为毫秒
    public static final int DEFAULT_MENU_INTERVAL_MS = 2000;

    /**
     * Non-null from a successful create() until removeLockView() clears it; the state checks read
     * this field, not the window itself.
     */
    public ILockFloatView lockView;
    public MenuPopup menuPopup; // 菜单弹窗


    public final boolean isLockViewShown() {
        return lockView != null;
    }

    public void showMessage(String msg) {
        if(lockView != null) {
            lockView.showWrongFeedback(msg);
        }
    }

    public void refreshLockView() {
        if(lockView != null) {
            lockView.onStep(3, 3);
        }
    }

    public void resetLockView() {
        if(lockView != null) {
            lockView.hideWrongFeedback();
        }
    }

    /**
     * 添加“上锁”界面的悬浮窗口。
     *
     * @param context 上下文
     * @param param   配置参数
     */
    public void addLockView(Context context, LockParam param) {
        // Removing first keeps at most one lock window attached. Without it the previous view
        // would stay in the window manager with no reference left to remove it.
        removeLockView(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        int version = Build.VERSION.SDK_INT;
        // FLAG_FULLSCREEN hides the status bar and FLAG_LAYOUT_IN_SCREEN lays the window out over
        // the whole screen. FLAG_NOT_TOUCH_MODAL with FLAG_WATCH_OUTSIDE_TOUCH passes touches
        // outside the window to others and reports them as outside events.
        params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        // The window type depends on the SDK level: TYPE_APPLICATION_OVERLAY from O,
        // TYPE_SYSTEM_ALERT from M up to N, and TYPE_TOAST below M. For example, SDK 24 gets
        // TYPE_SYSTEM_ALERT.
        if (version >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (version < Build.VERSION_CODES.M) {
                params.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }

        lockView = ILockFloatView.create(context, param);
        // create() may return null; then nothing is added and isLockViewShown() stays false.
        if (lockView != null) {
            wm.addView(lockView, params);
        }
    }

    /**
     * 从窗口管理器中移除“上锁”界面。
     *
     * @param context 上下文
     */
    public void removeLockView(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (isLockViewShown() && wm != null) {
            try {
                // A removeView failure is only logged, and the field is cleared in either case, so
                // the manager holds no view it cannot remove.
                wm.removeView(lockView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lockView = null;
        }
    }
    /**
     * Breaks the lock view into pieces; when they have fallen (ShatterController), the view's
     * onLockDismissed removes the window.
     */
    public void hideLockView(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (isLockViewShown() && wm != null) {
            // This only starts the animation; lockView stays set, and isLockViewShown() stays
            // true, until removeLockView() runs.
            lockView.stopAnimation();
            lockView.animaView.playShatter();
            lockView.animaView.startShatter();
        }
    }


    /**
     * 显示菜单弹窗。
     *
     * @param context  上下文
     * @param listener 菜单项点击事件的监听器
     */
    public void showMenu(Context context, MenuPopup.MenuPopupListener listener) {
        // The old popup is removed before the interval check, so a call too soon after the last
        // show leaves no menu at all. Shown at 10000 ms and called again at 11500 ms, the
        // difference of 1500 is below 2000, and the method returns after removing it.
        removeMenu(context);
        if (System.currentTimeMillis() - lastMenuTime < DEFAULT_MENU_INTERVAL_MS) { // 距上次显示过近则不显示
            return;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.END; // 位于右上角
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.windowAnimations = android.R.style.Animation_Translucent; // 使用系统动画
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // FLAG_LAYOUT_NO_LIMITS lets the popup extend past the screen bounds; the y offset below
        // is measured from the top edge because of TOP gravity.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Y轴偏移量
        params.y = context.getResources().getDimensionPixelSize(R.dimen.notf_height);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        menuPopup = new MenuPopup(context, true);
        menuPopup.setListener(listener);
        wm.addView(menuPopup, params);
        // The time is recorded only after addView, so calls that return early do not restart the
        // interval.
        lastMenuTime = System.currentTimeMillis();
    }

    /**
     * 从窗口管理器中移除菜单弹窗。
     *
     * @param context 上下文
     */
    public void removeMenu(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // As with the lock view, a failed removeView is logged and the field is still cleared.
        if (wm != null && menuPopup != null) {
            try {
                wm.removeView(menuPopup);
            } catch (Exception e) {
                e.printStackTrace();
            }
            menuPopup = null;
        }
    }
}
