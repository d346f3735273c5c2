package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The policy page opens the link it was started with in its web view. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void loadsTheGivenLink() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PolicyActivity.class)
                .putExtra(PolicyActivity.KEY_LINK, "https://policy.example/terms");
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();

        ViewGroup container = page.findViewById(R.id.ll_content_container);
        WebView web = (WebView) container.getChildAt(0);
        assertEquals("https://policy.example/terms", shadowOf(web).getLastLoadedUrl());
        // Started with no title, as a banner starts it: no title until the page gives one.
        assertEquals("", ((TextView) page.findViewById(R.id.page_title)).getText().toString());
        // The page fills the screen under the title bar.
        assertTrue(container.getHeight() > page.getWindow().getDecorView().getHeight() / 2);
    }
}
