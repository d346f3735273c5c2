/*
 * Builds a full-width confirmation dialog anchored to the bottom of the screen, from the
 * dialog_conform layout, with a title, an optional icon, a message or custom content view, and two
 * buttons. DialogBuilder collects settings into AlertParams, and create() builds the dialog and
 * has AlertParams.applyTo push each set value onto the cached views. Button clicks do not call
 * listeners directly. The shared buttonClickListener sends a copy of a stored Message to
 * ConformMessageHandler and then queues a dismiss message on the same handler, so the listener
 * runs first and the dialog closes after it. The handler binds to the thread that constructs the
 * dialog, so that thread must have a Looper.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import androidx.annotation.ColorInt;

import com.fentador.cylaro.R;

import java.lang.ref.WeakReference;

/**
 * 确认弹窗
 */
public class ConformDialog extends Dialog {

    /**
     * Same values as DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. They are passed as the
     * which argument and also serve as message codes in the handler's switch, so they must stay
     * distinct from MSG_DISMISS (1).
     */
    public static final int BUTTON_POSITIVE = -1; //积极按钮
    public static final int BUTTON_NEGATIVE = -2; //消极按钮

    /**
     * Target of setRootGravity; applyTo writes params.gravity here.
     */
    public LinearLayout rootLayout;

    /**
     * Set to GONE when setIcon gets null. A non-null drawable goes on its background, so it
     * stretches to the view's bounds.
     */
    public ImageView iconView;

    public TextView titleView;

    /**
     * Bound to R.id.saveScrollBtn. A click sends the template stored in negativeMessage, which
     * setPositiveButton fills.
     */
    public TextView positiveButton;

    /**
     * Bound to R.id.resetScrollBtn. A click sends the template stored in positiveMessage, which
     * setNegativeButton fills.
     */
    public TextView negativeButton;

    public TextView messageView;

    public TextView subtitleView;

    public ImageView topImageView;

    /**
     * Holds at most one custom view, because setCustomContent clears it before adding.
     */
    public LinearLayout contentContainer;

    public RelativeLayout backgroundLayout;

    /**
     * The ConformMessageHandler created in the constructor. Both stored button messages and every
     * dismiss message target it, so they are processed in the order they are sent.
     */
    public Handler handler;

    //肯定选项消息
    public Message positiveMessage;

    //否定选项消息
    public Message negativeMessage;

    //协同点击监听器
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        // Picks the stored template by the clicked view's id and sends a copy from Message.obtain,
        // so the template stays reusable for later clicks. It then always queues MSG_DISMISS with
        // this dialog as obj. Both messages go to the same handler in order, so the listener runs
        // before the dismiss. A button with no stored template only closes the dialog.
        @Override
        public void onClick(View v) {
            Message msg = null;
            // resetScrollBtn is negativeButton, so this branch delivers the negative listener held
            // in the field named positiveMessage.
            if (v.getId() == R.id.resetScrollBtn && positiveMessage != null) {
                msg = Message.obtain(positiveMessage);
            } else if (v.getId() == R.id.saveScrollBtn && ConformDialog.this.negativeMessage != null) {
                msg = Message.obtain(ConformDialog.this.negativeMessage);
            }
            // msg stays null when the clicked button has no stored template.
            if (msg != null) {
                msg.sendToTarget();
            }
            //发送关闭消息
            handler.obtainMessage(ConformMessageHandler.MSG_DISMISS, ConformDialog.this).sendToTarget();
        }
    };

    //消息处理
    public static final class ConformMessageHandler extends Handler {

        /**
         * The value 1 cannot clash with the button codes -1 and -2 in the switch below.
         */
        public static final int MSG_DISMISS = 1;//关闭弹窗

        /**
         * Listeners receive dialogRef.get(), which returns null once the dialog has been
         * garbage-collected.
         */
        public WeakReference<DialogInterface> dialogRef;

        /**
         * The implicit no-argument Handler constructor binds to the calling thread's Looper and
         * throws if that thread has none.
         */
        public ConformMessageHandler(DialogInterface dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A button message carries its DialogInterface.OnClickListener in obj and its button
            // code in what. A dismiss message carries the dialog itself in obj. Any other what
            // value is ignored.
            switch (msg.what) {
                case BUTTON_POSITIVE:
                case BUTTON_NEGATIVE:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;
                case MSG_DISMISS:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
            }
        }
    }

    /**
     * Holds the builder's settings. Null, false and 0 mean unset, and applyTo skips each unset
     * value.
     */
    public static class AlertParams {
        public Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener positiveListener;
        public boolean cancelable = true;
        /**
         * When non-null, applyTo skips message, messageSpan, messageColor and messageTextSize, but
         * it still applies styledMessage.
         */
        public View contentView;

        public Drawable icon;
        public LinearLayout.LayoutParams iconLayoutParams;
        public SpannableString styledMessage;
        /**
         * Applied to rootLayout. The value 0 (Gravity.NO_GRAVITY) is skipped.
         */
        public int gravity;
        public Drawable backgroundDrawable;
        /**
         * ARGB colours where 0 counts as unset, so fully transparent black can never be applied
         * through these fields. Only messageColor has a DialogBuilder setter; the other colours
         * are written through DialogBuilder.params.
         */
        @ColorInt
        public int messageColor
                = 0, positiveTextColor = 0, negativeTextColor = 0, titleColor = 0;
        public SpannableString messageSpan;
        /**
         * Text sizes in sp, with 0 meaning unset. DialogBuilder has no setters for these, so
         * callers write them through DialogBuilder.params.
         */
        public int titleTextSize
                = 0, messageTextSize = 0, negativeTextSize = 0, positiveTextSize = 0;
        /**
         * Stacks the two buttons one above the other.
         */
        public boolean verticalButtons;
        /**
         * Centres the message text.
         */
        public boolean bodyCenter;

        public AlertParams(Context context) {
            this.context = context;
        }

        /**
         * Serves both the colour and the size fields, whatever its parameter name says.
         */
        public final boolean isSet(int color) {
            return color != 0;
        }

        /**
         * Applies only the set values, in this order, and later steps win where they touch the
         * same view. For example, with message "A", messageSpan S and styledMessage T all set and
         * no contentView, messageView ends up showing T. It relies on the dialog's constructor
         * having already found the views.
         */
        public void applyTo(ConformDialog dialog) {
            if (title != null) {
                dialog.setTitleText(title);
            }
            if (icon != null) {
                dialog.setIcon(icon);
            }
            if (gravity != 0) {
                dialog.setRootGravity(gravity);
            }
            if (message != null && contentView == null) {
                dialog.setMessage(message);
            }
            if (messageSpan != null && contentView == null) {
                dialog.setMessageSpan(messageSpan);
            }
            if (positiveText != null) {
                dialog.setPositiveText(positiveText);
            }
            if (positiveListener != null) {
                dialog.setPositiveButton(positiveListener);
            }
            if (negativeText != null) {
                dialog.setNegativeText(negativeText);
            }
            if (negativeListener != null) {
                dialog.setNegativeButton(negativeListener);
            }
            if (backgroundDrawable != null) {
                dialog.setContainerBackground(backgroundDrawable);
            }
            if (iconLayoutParams != null) {
                dialog.setIconLayoutParams(iconLayoutParams);
            }
            // Unlike message and messageSpan, this step runs even when a custom content view is
            // set.
            if (styledMessage != null) {
                setSpannedMessage(dialog, styledMessage);
            }
            if (contentView != null) {
                dialog.setCustomContent(contentView);
            }
            // Button and title colours are applied whether or not a custom content view is
            // present.
            if (isSet(positiveTextColor)) {
                dialog.setPositiveTextColor(positiveTextColor);
            }
            if (isSet(negativeTextColor)) {
                dialog.setNegativeTextColor(negativeTextColor);
            }
            if (isSet(titleColor)) {
                dialog.setTitleColor(titleColor);
            }
            if (isSet(messageColor) && contentView == null) {
                dialog.setMessageTextColor(messageColor);
            }
            if (isSet(titleTextSize)) {
                dialog.setTitleTextSize(titleTextSize);
            }
            if (isSet(messageTextSize) && contentView == null) {
                dialog.setMessageTextSize(messageTextSize);
            }
            if (isSet(negativeTextSize)) {
                dialog.setNegativeTextSize(negativeTextSize);
            }
            if (isSet(positiveTextSize)) {
                dialog.setPositiveTextSize(positiveTextSize);
            }
            // bodyCenter has no builder setter; it only centres messageView's text.
            if (bodyCenter) {
                dialog.setMessageGravity(Gravity.CENTER);
            }
            // Changes the orientation of the positive button's parent so the buttons stack, which
            // affects every child of that parent. Nothing changes unless the parent is a
            // LinearLayout.
            if (verticalButtons && dialog.positiveButton.getParent() instanceof LinearLayout) {
                ((LinearLayout) dialog.positiveButton.getParent()).setOrientation(LinearLayout.VERTICAL);
            }
        }
    }

    /**
     * Static route to applySpannedMessage, which applyTo uses for styledMessage.
     */
    public static void setSpannedMessage(ConformDialog dialog, SpannableString message) {
        dialog.applySpannedMessage(message);
    }

    /**
     * Returns the field named positiveMessage, which setNegativeButton fills with the negative
     * listener's template. It is null until that method has run.
     */
    public static Message getPositiveMessage(ConformDialog dialog) {
        return dialog.positiveMessage;
    }

    /**
     * Returns the field named negativeMessage, which setPositiveButton fills with the positive
     * listener's template. It is null until that method has run.
     */
    public static Message getNegativeMessage(ConformDialog dialog) {
        return dialog.negativeMessage;
    }

    /**
     * Every setter writes into params and returns this for chaining. No dialog exists until
     * create() or show() runs.
     */
    public static class DialogBuilder {

        public AlertParams params;

        public DialogBuilder(Context context) {
            params = new AlertParams(context);
        }

        /**
         * Back-key cancelling is always on; params.cancelable controls only cancelling by a touch
         * outside. Settings are applied after the constructor has inflated and cached the views.
         */
        public ConformDialog create() {
            ConformDialog dialog = new ConformDialog(params.context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(params.cancelable);
            params.applyTo(dialog);
            return dialog;
        }

        public DialogBuilder setContainerBackground(Drawable background) {
            params.backgroundDrawable = background;
            return this;
        }

        /**
         * If text is null, setPositiveText is skipped and the layout's label stays. If listener is
         * null, applyTo sets no click listener on the button.
         */
        public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveText(String text) {
            params.positiveText = text;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public DialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
            params.negativeListener = listener;
            return this;
        }

        public DialogBuilder setNegativeText(String text) {
            params.negativeText = text;
            return this;
        }

        /**
         * Suppresses the plain message settings in applyTo. The view must not already have a
         * parent, since ViewGroup.addView throws in that case.
         */
        public DialogBuilder setCustomContent(View contentView) {
            params.contentView = contentView;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            params.message = message;
            return this;
        }

        public DialogBuilder setMessageColor(@ColorInt int color) {
            params.messageColor = color;
            return this;
        }

        /**
         * Applied after message and before styledMessage, and skipped when a custom content view
         * is set.
         */
        public DialogBuilder setMessageSpan(SpannableString spannable) {
            params.messageSpan = spannable;
            return this;
        }

        /**
         * Applied after message and messageSpan, so it replaces both. It is applied even when a
         * custom content view is set.
         */
        public DialogBuilder setStyledMessage(SpannableString styledMessage) {
            params.styledMessage = styledMessage;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public DialogBuilder setIcon(Drawable icon) {
            params.icon = icon;
            return this;
        }

        /**
         * Has an effect only when the positive button's parent is a LinearLayout.
         */
        public DialogBuilder setIsVerticalButtons(boolean verticalButtons) {
            params.verticalButtons = verticalButtons;
            return this;
        }

        public DialogBuilder setIconLayoutParams(LinearLayout.LayoutParams layoutParams) {
            params.iconLayoutParams = layoutParams;
            return this;
        }

        /**
         * Creates and shows the dialog in one step and returns it, so the caller can dismiss it
         * later.
         */
        public ConformDialog show() {
            ConformDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Inflates dialog_conform and caches each view once. Every setter uses these fields, and the
     * handler is bound here to the constructing thread.
     */
    public ConformDialog(@NonNull Context context) {
        super(context, R.style.DialogCustomTheme);
        this.setContentView(R.layout.dialog_conform);

        rootLayout = this.findViewById(R.id.conformDialogLlLeft);

        iconView = this.findViewById(R.id.conformDialogIvLlLabel);

        titleView = this.findViewById(R.id.conformDialogTvLeft);

        // positiveButton and negativeButton map to saveScrollBtn and resetScrollBtn;
        // buttonClickListener's id checks depend on this mapping.
        positiveButton = this.findViewById(R.id.saveScrollBtn);
        negativeButton = this.findViewById(R.id.resetScrollBtn);

        messageView = this.findViewById(R.id.conformDialogMsgTvRight);

        subtitleView = this.findViewById(R.id.conformDialogMsgTv1Right);

        topImageView = this.findViewById(R.id.conformDialogHintImgIvRight);

        contentContainer = this.findViewById(R.id.conformDialogContentLlRight);

        backgroundLayout = this.findViewById(R.id.conformDialogRlRight);

        handler = new ConformMessageHandler(this);

        this.configureWindow();
    }

    /**
     * Null hides the icon with GONE, so it takes up no space. Otherwise the icon is made visible
     * with the drawable as its background.
     */
    public void setIcon(Drawable drawable) {
        iconView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        if (drawable != null) {
            iconView.setBackground(drawable);
        }
    }

    /**
     * Replaces the icon view's size and margins with the given params.
     */
    public void setIconLayoutParams(LinearLayout.LayoutParams layoutParams) {
        iconView.setLayoutParams(layoutParams);
    }

    /**
     * TextView.setTextSize(float) reads the value as sp, so 16 gives 16sp.
     */
    public void setTitleTextSize(int sizeSp) {
        titleView.setTextSize(sizeSp);
    }

    /**
     * Makes the window span the screen width and sit at the bottom. It runs in the constructor, so
     * a later setWindowGravity call can override the gravity.
     */
    public void configureWindow() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Goes through ViewCompat.setBackground; passing null removes the background.
     */
    public void setContainerBackground(Drawable drawable) {
        ViewCompat.setBackground(backgroundLayout, drawable);
    }

    /**
     * Not reached from applyTo. Each call makes the top image visible.
     */
    public void setTopImage(Drawable drawable) {
        topImageView.setVisibility(View.VISIBLE);
        topImageView.setImageDrawable(drawable);
    }

    /**
     * Stores a BUTTON_POSITIVE template carrying the listener in the field named negativeMessage,
     * which buttonClickListener sends when saveScrollBtn is clicked. Only the first call stores a
     * listener; later calls keep the first template but still attach the click handler.
     */
    public void setPositiveButton(DialogInterface.OnClickListener listener) {
        //点击事件
        if (negativeMessage == null) {
            negativeMessage = handler.obtainMessage(BUTTON_POSITIVE, listener);
        }
        positiveButton.setOnClickListener(buttonClickListener);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public void setPositiveTextColor(@ColorInt int positiveTextColor) {
        positiveButton.setTextColor(positiveTextColor);
    }

    public void setPositiveTextSize(int sizeSp) {
        positiveButton.setTextSize(sizeSp);
    }

    /**
     * Stores a BUTTON_NEGATIVE template in the field named positiveMessage, which is sent when
     * resetScrollBtn is clicked. Only the first listener is kept.
     */
    public void setNegativeButton(DialogInterface.OnClickListener listener) {
        //点击事件
        if (positiveMessage == null) {
            positiveMessage = handler.obtainMessage(BUTTON_NEGATIVE, listener);
        }
        negativeButton.setOnClickListener(buttonClickListener);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    public void setNegativeTextSize(int sizeSp) {
        negativeButton.setTextSize(sizeSp);
    }

    public void setNegativeTextColor(@ColorInt int negativeTextColor) {
        negativeButton.setTextColor(negativeTextColor);
    }

    /**
     * Clears any earlier custom view, so the container holds only the latest one.
     */
    public void setCustomContent(View view) {
        int childCount = contentContainer.getChildCount();
        if (childCount > 0) {
            contentContainer.removeAllViews();
        }
        contentContainer.addView(view);
    }

    /**
     * Overrides the Gravity.BOTTOM set by configureWindow. For example, Gravity.CENTER places the
     * dialog mid-screen while it stays full width.
     */
    public void setWindowGravity(int gravity) {
        this.getWindow().setGravity(gravity);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Builds a bold variant of the current typeface, which keeps the font family.
     */
    public void setMessageBold() {
        TextView msgTvCenter = messageView;
        msgTvCenter.setTypeface(Typeface.create(msgTvCenter.getTypeface(), Typeface.BOLD));
    }

    public void setMessageTextColor(@ColorInt int messageTextColor) {
        messageView.setTextColor(messageTextColor);
    }

    /**
     * applyTo calls this with Gravity.CENTER when bodyCenter is set.
     */
    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setMessageSpan(SpannableString spannable) {
        messageView.setText(spannable);
    }

    public void setMessageTextSize(int sizeSp) {
        messageView.setTextSize(sizeSp);
    }

    /**
     * Has the same effect as setMessageSpan; applyTo reaches it through the static
     * setSpannedMessage for styledMessage.
     */
    public final void applySpannedMessage(SpannableString styledMessage) {
        messageView.setText(styledMessage);
    }

    /**
     * ConformDialog.AlertParams has no subtitle setting, so only direct callers use this.
     */
    public void setSubtitle(String subtitle) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(subtitle);
    }

    /**
     * Also makes the title visible, so the title shows only once text is set through this method.
     */
    public void setTitleText(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public void setTitleColor(@ColorInt int titleTextColor) {
        titleView.setTextColor(titleTextColor);
    }

    /**
     * Gravity applies to the children of rootLayout, not to the window.
     */
    public void setRootGravity(int gravity) {
        rootLayout.setGravity(gravity);
    }
}
