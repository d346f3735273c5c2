/*
 * Callbacks for lifecycle, foreground component, unlock, screen, package and save events;
 * EventDispatcher receives them and relays each one to registered listeners on the main thread.
 */
package app.notification;

import android.content.ComponentName;

public interface ProcessStateListener {

    void onStart();

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * ComponentName (new) 当前页面
     * ComponentName (old) 切换前页面
     */
    void onComponentChanged(ComponentName oldCN, ComponentName newCN);

    void onUserPresent();

    void onScreenStatus(String value);

    void onPackageChanged(String action, String packageName);

    void onSaveFrom(String value, boolean killme);
}
