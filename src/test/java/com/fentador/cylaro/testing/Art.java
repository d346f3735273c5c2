package com.fentador.cylaro.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** What a piece of placeholder art draws. */
public final class Art {
    private Art() {}

    /** The distinct fully opaque colours of a bitmap, in the order they are first met. */
    public static List<Integer> opaqueColours(Bitmap art) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < art.getWidth() * art.getHeight(); i++) {
            int c = art.getPixel(i % art.getWidth(), i / art.getWidth());
            if (Color.alpha(c) == 255 && !colours.contains(c)) colours.add(c);
        }
        return colours;
    }

    /** What a view draws, as a bitmap of its size. */
    public static Bitmap drawn(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }
}
