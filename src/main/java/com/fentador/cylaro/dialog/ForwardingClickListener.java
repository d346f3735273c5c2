/*
 * A DialogInterface.OnClickListener that passes every click, with its dialog and which value, on
 * to DialogHelper.onNegativeButton.
 */
package com.fentador.cylaro.dialog;

import android.content.DialogInterface;

/**
 * 转发点击监听器
 */
public final class ForwardingClickListener implements DialogInterface.OnClickListener {

	public ForwardingClickListener() {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DialogHelper.onNegativeButton(dialog, which);
	}

	/**
	 * The int argument is ignored; this behaves like the no-argument constructor.
	 */
	public ForwardingClickListener(int i) {}
}
