/*
 * Loads photo entries from the ImageCache singleton on a worker thread. Each entry gets a drawable
 * and a formatted time, usable entries are collected in items, and the view is then told on the
 * main thread. The view reads the result through getItems. clearItems empties both the ImageCache,
 * through clearCache, and the local list.
 */
package com.fentador.cylaro.mvp.persenter;

import app.media.ImageCache;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import photo.PhotoEntry;

import contract.AggressorContract;

import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.tool.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AggressorPresenter extends BasePresenter<AggressorContract.View> implements AggressorContract.Presenter {
    public Context context;

    public ArrayList<PhotoEntry> items = new ArrayList<>();

    public AggressorPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadData() {
        // Exceptions while loading one entry are printed and swallowed. That entry is then skipped
        // if it still has no drawable.
        ThreadUtils.execute(()->{
            // index counts every entry from 1, skipped ones included. So only the very first entry
            // of the cache can take the cached thumbnail.
            int index=0;
            for (PhotoEntry photoEntry : ImageCache.getInstance().getPhotos()) {
                index++;
                if (null == photoEntry.drawable) {
                    try {
                        if (!new File(photoEntry.path).exists()) {
                            continue;
                        }
                        // The first entry uses ImageCache's thumbnail when one is set, which
                        // avoids decoding that file. Every later entry is decoded from its file
                        // path.
                        if (index == 1 && ImageCache.getInstance().thumbnail != null) {
                            photoEntry.drawable = new BitmapDrawable(ImageCache.getInstance().thumbnail);
                        } else {
                            try (FileInputStream inputStream = new FileInputStream(photoEntry.path)) {
                                photoEntry.drawable = new BitmapDrawable(BitmapFactory.decodeStream(inputStream));
                            }
                        }
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                }
                if (null == photoEntry.drawable) {
                    continue;
                }
                // time is parsed from a string as epoch milliseconds. The empty format selects the
                // default pattern in formatTime.
                photoEntry.formattedTime=formatTime(Long.parseLong(photoEntry.time),"");
                // Entries are appended to the existing list; only clearItems empties it.
                this.items.add(photoEntry);
            }

            // The view is notified on the main thread only once, after the whole loop has
            // finished.
            ThreadUtils.runOnMainThread(()->{
                if (getView() != null) {
                    getView().onPhotosLoaded();
                }
            });
        });
    }

    public List<PhotoEntry> getItems() {
        return this.items;
    }

    public String formatTime(long time,String format){
        // A null or empty format falls back to the default pattern. h is the 1-12 hour, so noon
        // prints as 12:00 PM.
        if (null == format||format.isEmpty()) {
            format = "MMM d, h:mm aa";
        }
        // A new SimpleDateFormat is built on each call, using the default locale and time zone.
        // MMM d gives the short month and unpadded day; in an English locale this looks like Mar
        // 5.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(time));
    }

    public void clearItems() {
        ImageCache.getInstance().clearCache();
        this.items.clear();
    }
}
