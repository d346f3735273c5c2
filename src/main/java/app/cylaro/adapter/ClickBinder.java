/*
 * Posts one FileRefreshEvent built with 0 to the given EventBus.
 */
package app.cylaro.adapter;

import org.greenrobot.eventbus.EventBus;
import event.FileRefreshEvent;

public final class ClickBinder {

    public static void installDefaultListener(EventBus bus) {
        bus.post(new FileRefreshEvent(0));
    }
}
