/*
 * Process-wide relay for ProcessStateListener events: it implements the interface itself, and each
 * incoming call is packed into a Message, with its arguments in a Bundle, and posted to a Handler
 * on the main looper. The handler unpacks the message and invokes the same callback on every
 * registered listener. Callers therefore return before listeners run, listeners run on the main
 * thread, and events reach them in the order they were posted. Listeners join and leave through
 * addListener and removeListener.
 */
package app.notification;

import android.content.ComponentName;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher implements ProcessStateListener {

    /**
     * The holder class defers creating the singleton until getInstance first touches it, and class
     * initialization guarantees it is created once.
     */
    private static class DispatcherHolder {
        private static final EventDispatcher INSTANCE = new EventDispatcher();
    }

    public static EventDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }

    /**
     * Message codes; each maps one callback to one case in handleMessage, so the values must stay
     * distinct.
     */
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_PAUSE = 3;
    private static final int MSG_DESTROY = 4;
    private static final int MSG_COMPONENT_CHANGED = 5;
    private static final int MSG_USER_PRESENT = 6;
    private static final int MSG_PACKAGE_CHANGED = 7;
    private static final int MSG_SCREEN_STATUS = 8;
    private static final int MSG_SAVE_FROM = 9;
    private EventDispatcher(){

    }
    private Handler handler;

    private List<ProcessStateListener> listeners;

    {
        // Copy-on-write lets handleMessage iterate while other threads add or remove listeners;
        // each loop sees the list as it was when the loop began, so a listener added during
        // dispatch misses that event.
        listeners = new CopyOnWriteArrayList<ProcessStateListener>();
        handler = new EventHandler();
    }

     // 事件分发，Handler处理分发
    class EventHandler extends Handler {
        /**
         * Binding to the main looper makes delivery happen on the UI thread no matter which thread
         * calls the on* methods.
         */
        public EventHandler() {
            // 表示运行在主线程
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START:
                    // 调用所有观察者的 onStart
                    for (ProcessStateListener listener : listeners) {
                        listener.onStart();
                    }
                    break;
                case MSG_RESUME:
                    for (ProcessStateListener listener : listeners) {
                        listener.onResume();
                    }
                    break;
                case MSG_PAUSE:
                    for (ProcessStateListener listener : listeners) {
                        listener.onPause();
                    }
                    break;
                case MSG_DESTROY:
                    for (ProcessStateListener listener : listeners) {
                        listener.onDestroy();
                    }
                    break;
                case MSG_COMPONENT_CHANGED:
                    // The Bundle keys read here must match those written in onComponentChanged; a
                    // null name passed in comes back as null.
                    Bundle data = msg.getData();
                    if (data == null) {
                        return;
                    }
                    ComponentName oldCN = data.getParcelable("key_previous_cp_name");
                    ComponentName newCN = data.getParcelable("key_now_cp_name");

                    for (ProcessStateListener listener : listeners) { // 调用所有监听事件
                        listener.onComponentChanged(oldCN, newCN);
                    }
                    break;
                case MSG_USER_PRESENT:
                    for (ProcessStateListener listener : listeners) {
                        listener.onUserPresent();
                    }
                    break;
                case MSG_PACKAGE_CHANGED:
                    BaseBundle dt = msg.getData();
                     if (dt == null) {
                        return;
                     }
                     // Keys must match onPackageChanged; an absent key yields a null string.
                     final String action = dt.getString("key_package_action");
                     final String packageName = dt.getString("key_package_name");
                     for (ProcessStateListener listener : listeners) {
                         listener.onPackageChanged(action, packageName);
                     }
                    break;
                case MSG_SCREEN_STATUS:
                    BaseBundle data4 = msg.getData();
                    if (data4 == null) {
                        return;
                    }
                    final String status = data4.getString("key_screen_status");
                    for (ProcessStateListener listener : listeners) {
                        listener.onScreenStatus(status);
                    }
                    break;
                case MSG_SAVE_FROM:
                    Bundle sd = msg.getData();
                    if (sd == null) {
                        return;
                    }
                    // Keys must match onSaveFrom; an absent boolean reads as false.
                    final String value = sd.getString("key_save_from");
                    final boolean make_live = sd.getBoolean("key_make_live");
                    for (ProcessStateListener listener : listeners) {
                        listener.onSaveFrom(value, make_live);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onScreenStatus(String value) {
        // Every method with arguments follows this pattern: take a pooled Message with its code,
        // attach a fresh Bundle, and send; the key strings are the contract with handleMessage.
        Message message = handler.obtainMessage(MSG_SCREEN_STATUS);
        Bundle data = new Bundle();
        data.putString("key_screen_status", value);
        message.setData(data);
        handler.sendMessage(message);
    }

    @Override
    public void onSaveFrom(String value, boolean make_live) {
        Message message = handler.obtainMessage(MSG_SAVE_FROM);
        Bundle data = new Bundle();
        data.putString("key_save_from", value);
        data.putBoolean("key_make_live", make_live);
        message.setData(data);
        handler.sendMessage(message);
    }


    @Override
    public void onComponentChanged(ComponentName oldCN, ComponentName newCN) {
        // 创建消息
        Message message = handler.obtainMessage(MSG_COMPONENT_CHANGED);
        // 存入键值对
        Bundle data = new Bundle();
        data.putParcelable("key_previous_cp_name", oldCN);
        data.putParcelable("key_now_cp_name", newCN);
        // 设置 data
        message.setData(data);
        // 发送
        handler.sendMessage(message);

    }

    @Override
    public void onUserPresent() {
        // Events without arguments are sent as empty messages, and their cases read no Bundle.
        handler.sendEmptyMessage(MSG_USER_PRESENT);

    }

    @Override
    public void onPackageChanged(String action, String packageName) {
        Message message = handler.obtainMessage(MSG_PACKAGE_CHANGED);
        Bundle data = new Bundle();
        data.putString("key_package_action", action);
        data.putString("key_package_name", packageName);
        message.setData(data);
        handler.sendMessage(message);

    }

    public void addListener(@NonNull ProcessStateListener callback) {
        // indexOf compares with equals, so adding the same listener twice keeps a single entry.
        final int index = listeners.indexOf(callback);
        if (index != -1) {
            return;
        }
        synchronized (listeners) {
            listeners.add(callback);
        }
    }

    public void removeListener(@NonNull ProcessStateListener callback) {
        // Removing an unregistered listener does nothing; removal affects messages handled
        // afterwards, while a loop already running still calls the removed listener.
        final int index = listeners.indexOf(callback);
        if (index != -1) {
            synchronized (listeners) {
                listeners.remove(callback);
            }
        }
    }

    @Override
    public void onStart() {
        // 发送消息
        handler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void onResume() {
        handler.sendEmptyMessage(MSG_RESUME);

    }

    @Override
    public void onPause() {
        handler.sendEmptyMessage(MSG_PAUSE);    }

    @Override
    public void onDestroy() {
        handler.sendEmptyMessage(MSG_DESTROY);

    }
}
