package app.notification;

import app.download.model.AppItem;

/**
 * Receives the switches of AppSelectAdapter: the private-message switch in its header and the
 * per-app switches of its rows.
 */
public interface SettingListener {
    void onStateChanged(boolean isChecked, int type);

    void onSettingChanged(int type, AppItem item, int position, boolean checked);
}
