/*
 * Stand-in for ENViews' ENDownloadView (moe.codeest.enviews), which no registry serves: the
 * loading indicator of the video player. STATE_PRE until start(), then it spins.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ENDownloadView extends ProgressBar {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private int currentState = STATE_PRE;

    public ENDownloadView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void start() {
        currentState = STATE_DOWNLOADING;
        setVisibility(VISIBLE);
    }
}
