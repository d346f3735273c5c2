/*
 * Shows the dialog_del_pic layout as a full-width dialog at the bottom of the screen, with two
 * buttons. resetScrollBtn confirms by calling the DeleteListener and then dismissing;
 * saveScrollBtn only dismisses. Callers use create(), which turns off back-key and outside-touch
 * cancelling so that a button is the only way out, then setListener and show.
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
 * 确认弹窗
 */
public class DeletePicDialog extends Dialog {

    /**
     * Optional; when it is null, the confirm button only dismisses.
     */
    public DeleteListener listener;

    public DeletePicDialog(@NonNull Context context) {
        super(context, R.style.DialogCustomTheme);
        this.setContentView(R.layout.dialog_del_pic);

        // In this layout, resetScrollBtn is the confirm button and saveScrollBtn is the cancel
        // button.
        this.findViewById(R.id.resetScrollBtn).setOnClickListener(this::onConfirmClick);
        this.findViewById(R.id.saveScrollBtn).setOnClickListener(this::onCancelClick);

        this.configureWindow();
    }

    /**
     * 【公共静态】创建弹窗
     *
     * @return {@link DeletePicDialog}
     */
    @NonNull
    public static DeletePicDialog create(Context context) {
        // The dialog cannot be cancelled either way, so it closes only through a button or a
        // caller's dismiss().
        DeletePicDialog dialog = new DeletePicDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 【公共方法】点击确认按钮
     *
     * @param view 被点击的视图
     */
    public final void onConfirmClick(View view) {
        // The listener runs synchronously before dismiss, while the dialog is still showing.
        if (listener != null) {
            listener.onConfirm();
        }
        this.dismiss();
    }

    /**
     * 【公共方法】点击取消按钮
     *
     * @param view 被点击的视图
     */
    public final void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * 【公共方法】监听
     *
     * @param listener 监听器
     * @return {@link DeletePicDialog}
     */
    public DeletePicDialog setListener(DeleteListener listener) {
        // Replaces any earlier listener and returns this so it can chain after create().
        this.listener = listener;
        return this;
    }

    /**
     * 【公共接口】删除
     */
    public interface DeleteListener {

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
