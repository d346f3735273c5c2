/*
 * Shows a static layout drawn edge to edge and attaches a FaqInsetsListener to the root view p8.
 * The static helpers turn the system bar insets into padding on whatever view they receive, with
 * onApplyInsets simply delegating to applySystemBarPadding.
 */
package com.fentador.cylaro.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.jetbrains.annotations.Nullable;

import com.fentador.cylaro.R;

@StabilityInferred(parameters = 1)
public final class FAQActivity extends AppCompatActivity {


	public static final int stable = 0;


    public static WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        return applySystemBarPadding(v, insets);
    }


    /**
     * Pads v by the system bar insets, which cover both the status and navigation bars, and
     * returns the insets unconsumed so child views still receive them. For example, insets of left
     * 0, top 48, right 0, bottom 96 give padding 0, 48, 0, 96.
     */
    public static final WindowInsetsCompat applySystemBarPadding(View v, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(statusBars.left, statusBars.top, statusBars.right, statusBars.bottom);
        return insets;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.a5);

        View rootView = findViewById(R.id.p8);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new FaqInsetsListener(0));
    }




}
