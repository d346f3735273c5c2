package com.fentador.cylaro.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.data.ThemeBean;
import com.fentador.cylaro.tool.ThemeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import T9.ThemeStorage;
import app.config.ConfigMMKV;
import app.config2.ConfigClient;

/** A downloaded theme chosen in the theme list becomes the lock screen's background. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private static final String THEME = "{\"name\":\"%s\",\"base_path\":\"\",\"bg_color\":\"\",\"fingerprint\":1,\"icons\":[],"
            + "\"line_color_error\":\"\",\"line_color_right\":\"\",\"md5\":\"\",\"preview_urls\":[],\"ad_color_0\":\"\","
            + "\"ad_color_1\":\"\",\"isSelect\":false,\"progress\":0,\"downloadStatus\":\"NONE\"}";

    private final List<ActivityController<?>> screens = new ArrayList<>();
    private HttpServer server;
    private final String configServer = ConfigClient.getBaseUrl();

    /**
     * The default EventBus outlives a test; its main-thread poster waits forever for a message that an
     * earlier test's looper dropped, so each test here starts with a new one.
     */
    @Before
    public void setUp() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Lock settings are kept in static caches that outlive this test's Application: leave none behind. */
    @After
    public void tearDown() {
        // Destroyed screens leave the EventBus, so later posts reach none of them.
        for (ActivityController<?> screen : screens) screen.destroy();
        if (server != null) {
            server.stop(0);
            ConfigClient.setBaseUrl(configServer);
        }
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

    /** With nothing cached and no themes from the server, the empty state's retry loads the list again. */
    @Test
    public void emptyListRetryLoadsThemes() throws Exception {
        ConfigMMKV.INSTANCE.setThemeBeans(new ArrayList<>());
        AtomicInteger calls = new AtomicInteger();
        serve(exchange -> reply(exchange, ("{\"code\":\"200\",\"data\":["
                + (calls.getAndIncrement() == 0 ? "" : String.format(THEME, "forest")) + "]}").getBytes(StandardCharsets.UTF_8)));

        ThemeActivity activity = open(ThemeActivity.class, new Intent().putExtra("fromType", "sets_pwd"));
        View retry = activity.findViewById(R.id.click_retry);
        for (int i = 0; i < 50 && calls.get() < 1; i++) idle();
        idle();
        retry.performClick();
        for (int i = 0; i < 50 && activity.getBinding().recyclerView.getAdapter().getItemCount() == 0; i++) idle();

        assertEquals(2, calls.get());
        assertEquals(1, activity.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.getBinding().recyclerView.getVisibility());
        assertEquals(View.GONE, ((View) retry.getParent()).getVisibility());
    }

    /** A theme not yet on the device is downloaded from its zip in the large preview, then applied there. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewDownloadsAndAppliesTheme() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("forest/bg.png"));
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip);
        }
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes.toByteArray())));
        serve(exchange -> reply(exchange, exchange.getRequestURI().getPath().equals("/forest.zip") ? bytes.toByteArray()
                : ("{\"code\":\"200\",\"data\":[" + String.format(THEME, "forest") + "]}").getBytes(StandardCharsets.UTF_8)));
        String forest = String.format(THEME, "forest").replace("\"md5\":\"\"", "\"md5\":\"" + md5 + "\"")
                .replace("\"base_path\":\"\"", "\"base_path\":\"" + ConfigClient.getBaseUrl() + "forest.zip\"")
                .replace("\"preview_urls\":[]", "\"preview_urls\":[\"\",\"\",\"\",\"\",\"\",\"\"]");
        ConfigMMKV.INSTANCE.setThemeBeans(new Gson().fromJson("[" + forest + "]", new TypeToken<List<ThemeBean>>() {}.getType()));
        ConfigMMKV.INSTANCE.setThemeBackground("simple-1");

        ThemeActivity activity = open(ThemeActivity.class, new Intent().putExtra("fromType", "sets_pwd"));
        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ThemePreviewActivity preview = open(ThemePreviewActivity.class, shadowOf(activity).getNextStartedActivity());
        // "Download" reads against its button.
        android.widget.TextView download = preview.getBinding().progressTv;
        assertEquals(preview.getString(R.string.download), download.getText().toString());
        int ground = ((android.graphics.drawable.GradientDrawable) preview.getBinding().bottomBtn.getBackground()).getColor().getDefaultColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(download.getCurrentTextColor(), ground) >= 3);
        preview.getBinding().bannerView.measure(0, 0);
        preview.getBinding().bannerView.layout(0, 0, 1080, 1920);
        preview.getBinding().bannerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ThemePreviewBigActivity big = open(ThemePreviewBigActivity.class, shadowOf(preview).getNextStartedActivity());
        big.getBinding().bottomBtn.performClick();
        for (int i = 0; i < 100 && big.getTheme().getDownloadStatus() != ThemeBean.DownloadStatus.DOWNLOADED; i++) idle();
        big.getBinding().bottomBtn.performClick();
        // The applied mark draws inside the button, white on its blue, in the large preview and when the theme is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ThemePreviewActivity again = open(ThemePreviewActivity.class, shadowOf(activity).getNextStartedActivity());
        idle();
        for (View[] screen : new View[][] {{big.getBinding().bottomBtn, big.getBinding().applyIv}, {again.getBinding().bottomBtn, again.getBinding().applyIv}}) {
            Bitmap shot = com.fentador.cylaro.testing.Art.drawn(screen[0].getRootView());
            android.graphics.Rect button = new android.graphics.Rect(), mark = new android.graphics.Rect();
            screen[0].getGlobalVisibleRect(button);
            screen[1].getGlobalVisibleRect(mark);
            assertTrue(button.contains(mark) && androidx.core.graphics.ColorUtils.calculateContrast(shot.getPixel(mark.centerX(), mark.centerY()),
                    shot.getPixel(button.right - 30, button.centerY())) >= 3);
        }
        // Opened again, the applied theme shows no empty download bar under its button.
        assertFalse(again.getBinding().progressBar.isShown());

        assertTrue(new File(ThemeStorage.Companion.getThemeDir(), "forest/bg.png").exists());
        assertEquals(ThemeBean.DownloadStatus.DOWNLOADED, ((ThemeBean) activity.getAdapter().getModels().get(0)).getDownloadStatus());
        assertEquals("forest", ConfigMMKV.INSTANCE.getThemeBackground());
    }

    /** A cached list is on screen; the refresh brings one theme more, and the list shows it. */
    @Test
    public void refreshWithMoreThemesReplacesCachedList() throws Exception {
        ConfigMMKV.INSTANCE.setThemeBeans(new Gson().fromJson("[" + String.format(THEME, "simple-1") + "]",
                new TypeToken<List<ThemeBean>>() {}.getType()));
        AtomicInteger calls = new AtomicInteger();
        serve(exchange -> {
            calls.incrementAndGet();
            reply(exchange, ("{\"code\":\"200\",\"data\":[" + String.format(THEME, "simple-1") + ","
                    + String.format(THEME, "forest") + "]}").getBytes(StandardCharsets.UTF_8));
        });

        ThemeActivity activity = open(ThemeActivity.class, new Intent().putExtra("fromType", "sets_pwd"));
        RecyclerView list = activity.getBinding().recyclerView;
        for (int i = 0; i < 50 && (calls.get() < 1 || list.getAdapter().getItemCount() == 1); i++) idle();

        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The theme in use loses its applied mark when another theme is applied elsewhere and its preview comes back. */
    @Test
    public void previewDropsAppliedMarkWhenAnotherThemeIsApplied() {
        String forest = String.format(THEME, "forest").replace("\"downloadStatus\":\"NONE\"", "\"downloadStatus\":\"DOWNLOADED\"")
                .replace("\"preview_urls\":[]", "\"preview_urls\":[\"\",\"\",\"\",\"\",\"\",\"\"]");
        ThemeBean theme = new Gson().fromJson(forest, ThemeBean.class);
        ConfigMMKV.INSTANCE.setThemeBackground("forest");
        ActivityController<ThemePreviewActivity> controller = Robolectric.buildActivity(ThemePreviewActivity.class,
                new Intent().putExtra("theme", theme).putExtra("fromType", "sets_pwd")).setup();
        screens.add(controller);
        ThemePreviewActivity preview = controller.get();
        assertTrue(preview.getBinding().applyIv.isShown());

        ConfigMMKV.INSTANCE.setThemeBackground("simple-1");
        controller.pause().resume();

        assertEquals(preview.getString(R.string.use), preview.getBinding().progressTv.getText().toString());
        assertFalse(preview.getBinding().applyIv.isShown());
    }

    private <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Starts the local theme server and points the config client at it. */
    private void serve(com.sun.net.httpserver.HttpHandler handler) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        ConfigClient.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void reply(HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
