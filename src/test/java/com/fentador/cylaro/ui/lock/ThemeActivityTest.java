package com.fentador.cylaro.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.data.ThemeBean;
import com.fentador.cylaro.tool.ThemeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import T9.ThemeStorage;
import app.config.ConfigMMKV;

/** Job 38: a downloaded theme chosen in the theme list becomes the lock screen's background. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private static final String THEME = "{\"name\":\"%s\",\"base_path\":\"\",\"bg_color\":\"\",\"fingerprint\":1,\"icons\":[],"
            + "\"line_color_error\":\"\",\"line_color_right\":\"\",\"md5\":\"\",\"preview_urls\":[],\"ad_color_0\":\"\","
            + "\"ad_color_1\":\"\",\"isSelect\":false,\"progress\":0,\"downloadStatus\":\"NONE\"}";

    /** Lock settings are kept in static caches that outlive this test's Application: leave none behind. */
    @After
    public void tearDown() {
        ConfigMMKV.INSTANCE.setThemeBeans(new java.util.ArrayList<>());
        ConfigMMKV.INSTANCE.setThemeBackground("simple-1");
        ConfigMMKV.INSTANCE.setColorMode(2);
    }

    @Test
    public void chosenDownloadedThemeIsApplied() throws Exception {
        File bg = new File(ThemeStorage.Companion.getThemeDir() + "ocean/bg.png");
        bg.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(bg)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<ThemeBean> themes = new Gson().fromJson("[" + String.format(THEME, "simple-1") + "," + String.format(THEME, "ocean") + "]",
                new TypeToken<List<ThemeBean>>() {}.getType());
        ConfigMMKV.INSTANCE.setThemeBeans(themes);
        ConfigMMKV.INSTANCE.setThemeBackground("simple-1");

        // Opened from the lock screen's menu.
        AppCompatActivity lock = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThemeActivity.Companion.launch(lock, "threeLock");
        Intent intent = shadowOf(lock).getNextStartedActivity();
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stateImage).performClick();

        assertEquals("ocean", ConfigMMKV.INSTANCE.getThemeBackground());
        assertEquals(1, ConfigMMKV.INSTANCE.getColorMode());
        assertNotNull(ThemeUtils.INSTANCE.getBackgroundDrawable(activity));
    }
}
