/*
 * Builds a full-width, two-button dialog at the bottom of the screen from the dialog_hint_confrim
 * layout, with title, icon, message, subtitle or custom content. It has no span, vertical-button
 * or centred-body options. DialogBuilder fills AlertParams, and create() applies them to the
 * cached views. Button clicks send a copied Message to HintMessageHandler followed by a dismiss
 * message, so a listener runs before the dialog closes. The handler binds to the thread that
 * constructs the dialog, so that thread must have a Looper.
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
 * 提示弹窗
 */
public class HintDialog extends Dialog {
	
	/**
	 * Message codes shared with the handler's switch; they must stay distinct from MSG_DISMISS
	 * (1).
	 */
	public static final int BUTTON_POSITIVE = -1;    // 积极按钮
	public static final int BUTTON_NEGATIVE = -2;    // 消极按钮

	public LinearLayout rootLayout;

	public ImageView iconView;

	public TextView titleView;

	/**
	 * Bound to R.id.saveScrollBtn; a click sends the template in negativeMessage.
	 */
	public TextView positiveButton;

	/**
	 * Bound to R.id.resetScrollBtn; a click sends the template in positiveMessage.
	 */
	public TextView negativeButton;

	public TextView messageView;

	public TextView subtitleView;
	
	public ImageView topImageView;
	
	/**
	 * Holds at most one custom view, because setCustomContent clears it first.
	 */
	public LinearLayout contentContainer;

	public RelativeLayout backgroundLayout;

	/**
	 * The target of every button and dismiss message, so they are handled in the order they are
	 * sent.
	 */
	public Handler handler;
	
	/**
	 * Filled by setNegativeButton with a BUTTON_POSITIVE template.
	 */
	public Message positiveMessage;   // 肯定选项消息

	/**
	 * Filled by setPositiveButton with a BUTTON_NEGATIVE template.
	 */
	public Message negativeMessage;   // 否定选项消息

	// 协同点击监听器
	public final View.OnClickListener buttonClickListener = new View.OnClickListener() {

		// Sends a Message.obtain copy of the template matching the clicked id, so the template can
		// be reused, then always queues MSG_DISMISS. Same-handler ordering makes the listener run
		// before the dialog closes.
		@Override
		public void onClick(View v) {
			Message msg = null;

			if (v.getId() == R.id.resetScrollBtn && positiveMessage != null) {
				msg = Message.obtain(positiveMessage);
			}else if (v.getId() == R.id.saveScrollBtn && negativeMessage != null) {
				msg = Message.obtain(negativeMessage);
			}

			if (msg != null) {
				msg.sendToTarget();
			}

			// 发送关闭消息
			handler.obtainMessage(HintMessageHandler.MSG_DISMISS, HintDialog.this).sendToTarget();
		}
	};

	// 消息处理
	public static final class HintMessageHandler extends Handler {

		/**
		 * The value 1 cannot clash with the button codes -1 and -2.
		 */
		public static final int MSG_DISMISS = 1; // 关闭弹窗

		/**
		 * Listeners receive get(), which is null once the dialog has been collected.
		 */
		public WeakReference<DialogInterface> dialogRef;

		/**
		 * The implicit no-argument Handler constructor binds to the calling thread's Looper and
		 * throws when there is none.
		 */
		public HintMessageHandler(DialogInterface dialog) {
			dialogRef = new WeakReference<>(dialog);
		}

		@Override
		public void handleMessage(@NonNull Message msg) {
			// Button messages carry a DialogInterface.OnClickListener in obj; the dismiss message
			// carries the dialog itself. Other codes are ignored.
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
	 * The setters write into params and return this. Colours other than the message colour, and
	 * all text sizes, can only be set through params.
	 */
	public static class DialogBuilder {

		public AlertParams params;

		public DialogBuilder(Context context) {
			params = new AlertParams(context);
		}

		/**
		 * Back-key cancelling is always on; params.cancelable governs only a touch outside.
		 */
		public HintDialog create() {
			HintDialog dialog = new HintDialog(params.context);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(params.cancelable);
			params.applyTo(dialog);
			return dialog;
		}

		public DialogBuilder setContainerBackground(Drawable background) {
			params.backgroundDrawable = background;
			return this;
		}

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

		public DialogBuilder setStyledMessage(SpannableString styledMessage) {
			params.styledMessage = styledMessage;
			return this;
		}

		/**
		 * applyTo skips the subtitle when a custom content view is set. Otherwise setSubtitle also
		 * makes the subtitle view visible.
		 */
		public DialogBuilder setSubtitle(String message) {
			params.subtitle = message;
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

		public DialogBuilder setIconLayoutParams(LinearLayout.LayoutParams layoutParams) {
			params.iconLayoutParams = layoutParams;
			return this;
		}

		public HintDialog show() {
			HintDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}

	/**
	 * Null and 0 mean unset; applyTo applies each value only when it is set.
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
		public View contentView;

		public Drawable icon;
		public LinearLayout.LayoutParams iconLayoutParams;
		public SpannableString styledMessage;
		public int gravity;
		public Drawable backgroundDrawable;
		/**
		 * 0 means unset, so a fully transparent colour cannot be applied through these fields.
		 */
		@ColorInt public int messageColor = 0, positiveTextColor = 0, negativeTextColor = 0, titleColor = 0;
		/**
		 * Sizes in sp; 0 means unset.
		 */
		public int titleTextSize = 0, messageTextSize = 0, negativeTextSize = 0, positiveTextSize = 0;

		public String subtitle;

		public AlertParams(Context context) {
			this.context = context;
		}

		public final boolean isSet(int color) {
			return color != 0;
		}

		/**
		 * Applies set values in order, with later writes to messageView winning. For example, with
		 * message "A" and styledMessage T both set, T is shown, even when contentView is set,
		 * because styledMessage ignores contentView.
		 */
		public void applyTo(HintDialog dialog) {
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
			if (subtitle != null && contentView == null) {
				dialog.setSubtitle(subtitle);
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
			if (styledMessage != null) {
				setSpannedMessage(dialog, styledMessage);
			}
			if (contentView != null) {
				dialog.setCustomContent(contentView);
			}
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
		}
	}

	/**
	 * Static route to applySpannedMessage, used by applyTo.
	 */
	public static void setSpannedMessage(HintDialog dialog, SpannableString message) {
		dialog.applySpannedMessage(message);
	}

	/**
	 * Returns the negative listener's template, which carries code BUTTON_POSITIVE; null until
	 * setNegativeButton runs.
	 */
	public static Message getPositiveMessage(HintDialog dialog) {
		return dialog.positiveMessage;
	}

	/**
	 * Returns the positive listener's template, which carries code BUTTON_NEGATIVE; null until
	 * setPositiveButton runs.
	 */
	public static Message getNegativeMessage(HintDialog dialog) {
		return dialog.negativeMessage;
	}

	/**
	 * Inflates dialog_hint_confrim and caches the views that all setters use. The handler is
	 * created here, on the constructing thread.
	 */
	public HintDialog(@NonNull Context context) {
		super(context, R.style.DialogCustomTheme);
		this.setContentView(R.layout.dialog_hint_confrim);

		rootLayout = this.findViewById(R.id.conformDialogLlLeft);

		iconView = this.findViewById(R.id.conformDialogIvLlLabel);

		titleView = this.findViewById(R.id.conformDialogTvLeft);

		positiveButton = this.findViewById(R.id.saveScrollBtn);
		negativeButton = this.findViewById(R.id.resetScrollBtn);

		messageView = this.findViewById(R.id.conformDialogMsgTvRight);

		subtitleView = this.findViewById(R.id.conformDialogMsgTv1Right);
		
		topImageView = this.findViewById(R.id.conformDialogHintImgIvRight);
		
		contentContainer = this.findViewById(R.id.conformDialogContentLlRight);

		backgroundLayout = this.findViewById(R.id.conformDialogRlRight);

		handler = new HintMessageHandler(this);
		
		this.configureWindow();
	}

	/**
	 * Null hides the icon with GONE; otherwise the drawable becomes the view's background.
	 */
	public void setIcon(Drawable drawable) {
		iconView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
		if (drawable != null) {
			iconView.setBackground(drawable);
		}
	}

	public void setIconLayoutParams(LinearLayout.LayoutParams layoutParams) {
		iconView.setLayoutParams(layoutParams);
	}

	/**
	 * The value is read as sp.
	 */
	public void setTitleTextSize(int sizeSp) {
		titleView.setTextSize(sizeSp);
	}

	/**
	 * Full width and bottom gravity; setWindowGravity can change the gravity afterwards.
	 */
	public void configureWindow() {
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		this.getWindow().setAttributes(params);
		this.getWindow().setGravity(Gravity.BOTTOM);
	}

	/**
	 * Passing null removes the background.
	 */
	public void setContainerBackground(Drawable drawable) {
		ViewCompat.setBackground(backgroundLayout, drawable);
	}

	/**
	 * Not used by applyTo; each call makes the top image visible.
	 */
	public void setTopImage(Drawable drawable) {
		topImageView.setVisibility(View.VISIBLE);
		topImageView.setImageDrawable(drawable);
	}
	
	/**
	 * Stores the listener in negativeMessage with code BUTTON_NEGATIVE. A click on saveScrollBtn
	 * therefore calls the positive listener with which equal to -2. Only the first call stores a
	 * listener.
	 */
	public void setPositiveButton(DialogInterface.OnClickListener listener) {
		// 点击事件
		if (negativeMessage == null) {
			negativeMessage = handler.obtainMessage(BUTTON_NEGATIVE, listener);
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
	 * Stores the listener in positiveMessage with code BUTTON_POSITIVE, so a click on
	 * resetScrollBtn calls the negative listener with which equal to -1. Only the first call
	 * stores a listener.
	 */
	public void setNegativeButton(DialogInterface.OnClickListener listener) {
		// 点击事件
		if (positiveMessage == null) {
			positiveMessage = handler.obtainMessage(BUTTON_POSITIVE, listener);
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
	 * Removes earlier children so that only the new view remains. The view must not already have a
	 * parent, or addView throws.
	 */
	public void setCustomContent(View view) {
		int childCount = contentContainer.getChildCount();
		if (childCount > 0) {
			contentContainer.removeAllViews();
		}
		contentContainer.addView(view);
	}

	/**
	 * Overrides the Gravity.BOTTOM that configureWindow set.
	 */
	public void setWindowGravity(int gravity) {
		this.getWindow().setGravity(gravity);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * Builds a bold variant of the current typeface, keeping its family.
	 */
	public void setMessageBold() {
		TextView msgTvCenter = messageView;
		msgTvCenter.setTypeface(Typeface.create(msgTvCenter.getTypeface(), Typeface.BOLD));
	}

	public void setMessageTextColor(@ColorInt int messageTextColor) {
		messageView.setTextColor(messageTextColor);
	}
	
	public void setMessageTextSize(int sizeSp) {
		messageView.setTextSize(sizeSp);
	}

	public final void applySpannedMessage(SpannableString styledMessage) {
		messageView.setText(styledMessage);
	}
	
	public void setSubtitle(String subtitle) {
		subtitleView.setVisibility(View.VISIBLE);
		subtitleView.setText(subtitle);
	}
	
	/**
	 * Unlike setSubtitle, this does not change the view's visibility.
	 */
	public void setTitleText(String title) {
		titleView.setText(title);
	}
	
	public void setTitleColor(@ColorInt int titleTextColor) {
		titleView.setTextColor(titleTextColor);
	}
	
	/**
	 * Sets the gravity of rootLayout's children, not of the window.
	 */
	public void setRootGravity(int gravity) {
		rootLayout.setGravity(gravity);
	}
}
