/*
 * Turns a settings row into an on/off switch whose state is the selected flag of the right icon.
 * init, run from the base constructor, gives that icon a selector drawable and sends its clicks to
 * onClick. onClick reports the new value to the listener and then flips the flag when autoSwitch
 * is on. With autoSwitch off, the caller sets the state through setChecked.
 */
package com.fentador.cylaro.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fentador.cylaro.R;

public class SwitcherSetting extends ItemSettingView implements View.OnClickListener {

    public interface OnSwitchListener {
        void onSwitchChanged(SwitcherSetting itemView, boolean checked);
    }

    public OnSwitchListener switchListener;
    public boolean autoSwitch = true;

    public SwitcherSetting(Context context) {
        super(context);
    }

    public SwitcherSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitcherSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs inside the base constructor, before this class's field initialisers, so it must not
     * rely on autoSwitch or switchListener.
     */
    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setRightIcon(R.drawable.selector_switch);
        rightIconView.setOnClickListener(this);
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.switchListener = onSwitchListener;
    }

    public void setSwitchAuto(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    @Override
    public void onClick(View v) {
        if (v == rightIconView) {
            OnSwitchListener onSwitchListener = switchListener;
            if (onSwitchListener != null) {
                // The listener gets the value the switch is about to take: when the icon is not
                // selected, it reports true, and the flag has not changed yet.
                onSwitchListener.onSwitchChanged(this, !rightIconView.isSelected());
            }
            if (autoSwitch) {
                rightIconView.setSelected(!rightIconView.isSelected());
            }
        }
    }

    public boolean isChecked() {
        return rightIconView.isSelected();
    }

    public void setChecked(boolean selected) {
        rightIconView.setSelected(selected);
    }
}
