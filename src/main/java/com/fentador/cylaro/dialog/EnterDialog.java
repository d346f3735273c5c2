/*
 * Shows the dialog_enter_welcome layout as a full-width dialog at the bottom of the screen, with
 * one enter button that reports to an EnterListener. create() turns off back-key and outside-touch
 * cancelling, and the click handler never dismisses, so the dialog stays open until the listener
 * or the caller calls dismiss().
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;

/**
 * 进入弹窗
 */
public class EnterDialog extends Dialog {

    public EnterListener listener;

    public EnterDialog(@NonNull Context context) {
        super(context, R.style.DialogCustomTheme);
        this.setContentView(R.layout.dialog_enter_welcome);

        // The only click handler this dialog sets.
        this.findViewById(R.id.privacyWelcomeEnterTv).setOnClickListener(this::onEnterClick);

        this.configureWindow();
    }

    /**
     * 【公共静态】创建弹窗
     *
     * @return {@link EnterDialog}
     */
    @NonNull
    public static EnterDialog create(Context context) {
        EnterDialog dialog = new EnterDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 【公共方法】点击进入按钮
     *
     * @param view 被点击的视图
     */
    public final void onEnterClick(View view) {
        // With no listener set, a click does nothing, and the dialog does not close.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * 【公共方法】监听
     *
     * @param listener 监听器
     * @return {@link EnterDialog}
     */
    public EnterDialog setListener(EnterListener listener) {
        // Replaces any earlier listener and returns this for chaining after create().
        this.listener = listener;
        return this;
    }

    /**
     * 【公共接口】进入
     */
    public interface EnterListener {

        /**
         * 【公共方法】确认
         */
        void onConfirm();
    }

    /**
     * 【公共方法】配置窗口
     */
    public void configureWindow() {
        //取出属性
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        //受限用屏幕宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //应用属性
        this.getWindow().setAttributes(params);
        //窗口置于底部
        this.getWindow().setGravity(Gravity.BOTTOM);
    }
}
