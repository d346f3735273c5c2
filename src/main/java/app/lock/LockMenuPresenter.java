/*
 * Reacts to clicks in the lock menu popup by logging an event or opening a feedback or password
 * screen, then removing overlays through LockFloatManager's singleton. The context and mode are
 * fixed at construction and read by the handlers.
 */
package app.lock;

import android.content.Context;

import app.applock2.LockFloatManager;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.activity.FeedBackAc;
import com.fentador.cylaro.ui.activity.UpdatePassActivity;
import com.fentador.cylaro.widget.applock.MenuPopup;

public class LockMenuPresenter implements MenuPopup.MenuPopupListener {
    public Context context;
    public String mode;

    public LockMenuPresenter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Back closes only the menu; the lock view stays shown.
     */
    @Override
    public void onBackPressed2() {
        LockFloatManager.getInstance().removeMenu(context);
    }

    @Override
    public void onSecondItemClicked() {
        FeedBackAc.Companion.start(context, "applock", "");
        LockFloatManager.getInstance().removeMenu(context);
        LockFloatManager.getInstance().removeLockView(context);
    }

    @Override
    public void onThirdItemClicked() {
    }

    /**
     * mode must be non-null. "third" selects the applock_more_click event name and any other value
     * selects start_lock_more_click, both tagged type forget; the password screen opens before
     * both overlays are removed.
     */
    @Override
    public void onFirstItemClicked() {
        if (mode.equals("third")) {
            EventHelp.INSTANCE.upload(context, "applock_more_click", EventParams.of("type", "forget"));
        } else {
            EventHelp.INSTANCE.upload(context, "start_lock_more_click", EventParams.of("type", "forget"));
        }
        UpdatePassActivity.launch(context, true, "applock");
        LockFloatManager.getInstance().removeMenu(context);
        LockFloatManager.getInstance().removeLockView(context);
    }
}
