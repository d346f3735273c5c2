package app.cylaro.adapter;

import dispatch.EventDispatcher;
import event.FileRefreshEvent;

public final class ClickBinder {

    public static void installDefaultListener(EventDispatcher bus) {
        // Only posts a single FileRefreshEvent(0) on the given bus; nothing is registered here.
        bus.post(new FileRefreshEvent(0));
    }
}
