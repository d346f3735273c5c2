package listener;

import android.view.View;

/**
 * A tap on a group header of a grouped list.
 */
public interface OnGroupEventListener {
    void onOptionGroupClicked(View view, int groupPosition);
}
