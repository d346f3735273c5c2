package com.fentador.cylaro.tool;

import android.app.Activity;
import android.content.Intent;

import com.fentador.cylaro.R;

/**
 * Shares this app: a plain-text link to its store page, offered through the system chooser.
 */
public class ShareHelper {

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
    }
}
