/*
 * Counts stored media per category from the Room database and reports each count to the view on
 * the main thread. It then optionally runs a document compensation pass through PictureHandleTool.
 * refreshCounts is the entry point: it stops when AppPreferences.getCanBackupDB is false, and
 * otherwise runs compensateAndCount on a worker thread, where the blocking count queries run.
 */
package com.fentador.cylaro.mvp.persenter;

import app.config.AppPreferences;

import T9.PictureConstant;

import android.app.Activity;

import contract.MediaCountContract;

import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.data.room.AppDatabaseKt;
import com.fentador.cylaro.data.room.bean.ImportType;
import com.fentador.cylaro.tool.ThreadUtils;
import com.fentador.cylaro.tool.picture.PictureHandleTool;

import java.util.ArrayList;
import java.util.Iterator;

public class MediaCountPresenter extends BasePresenter<MediaCountContract.View> implements MediaCountContract.Presenter {

    public final Activity activity;
    public MediaCountPresenter(Activity context) {
        this.activity=context;
    }

    /**
     * Each count query runs on the calling thread; refreshCounts calls this method from a worker
     * thread.
     */
    public final void compensateAndCount(Boolean isPassExist, Boolean isNew) {
        // Counting is gated by the separate getCanBackupDB_NEW flag. When that flag is false no
        // counts are sent, but the compensation step below still runs.
        boolean canBackupDB_NEW2 = AppPreferences.INSTANCE.getCanBackupDB_NEW();
        if (canBackupDB_NEW2) {
            // The list from getACTION_TYPES_FILE is used only for its length, since index rather
            // than the element picks the query. Positions 0 to 4 map to image, video, other, note
            // and recycle bin, and entries past index 4 run no query.
            ArrayList localArrayList = new ArrayList(PictureConstant.Companion.getACTION_TYPES_FILE());
            int index=0;
            Iterator localIterator = localArrayList.iterator();

            while (localIterator.hasNext()) {
                localIterator.next();
                if (index == 0) {
                    int count = AppDatabaseKt.getAppDb().getLocalFilesInfoDao().getMediaTypeItemCount(ImportType.IMAGE);
                    // index is copied into an effectively final local because the lambda cannot
                    // capture the changing counter.
                    int idx=index;
                    // Each count is posted on its own, so the view may receive updateCount for
                    // slot 0 before slot 1 is even queried.
                    ThreadUtils.runOnMainThread(()->{
                        if (getView() != null) {
                            getView().updateCount(idx,count);
                        }
                    });
                } else if (index == 1) {
                    int count = AppDatabaseKt.getAppDb().getLocalFilesInfoDao().getMediaTypeItemCount(ImportType.VIDEO);
                    int idx=index;
                    ThreadUtils.runOnMainThread(()->{
                        if (getView() != null) {
                            getView().updateCount(idx,count);
                        }
                    });
                } else if (index == 2) {
                    int count = AppDatabaseKt.getAppDb().getLocalFilesInfoDao().getOtherItemCount();
                    int idx=index;
                    ThreadUtils.runOnMainThread(()->{
                        if (getView() != null) {
                            getView().updateCount(idx,count);
                        }
                    });
                } else if (index == 3) {
                    int count = AppDatabaseKt.getAppDb().getLocalFilesInfoDao().getMediaTypeItemCount(ImportType.NOTE);
                    int idx=index;
                    ThreadUtils.runOnMainThread(()->{
                        if (getView() != null) {
                            getView().updateCount(idx,count);
                        }
                    });
                } else if (index == 4) {
                    int count = AppDatabaseKt.getAppDb().getLocalFilesInfoDao().getRecycleBinItemCount();
                    int idx=index;
                    ThreadUtils.runOnMainThread(()->{
                        if (getView() != null) {
                            getView().updateCount(idx,count);
                        }
                    });
                }
                ++index;
            }
        }
        // Both Boolean parameters are unboxed here, so a null value throws NullPointerException.
        if (isPassExist) {
            // isNew true calls compensationDocumentsNew with no arguments; false calls
            // compensationDocuments with the activity.
            if (isNew) {
                PictureHandleTool.INSTANCE.compensationDocumentsNew();
            } else {
                PictureHandleTool.INSTANCE.compensationDocuments(activity);
            }
        }
    }

    @Override
    public void refreshCounts(Boolean isNew, Boolean isDifferentiation) {
        // This checks getCanBackupDB, a different flag from getCanBackupDB_NEW, which gates
        // counting. When it is false, neither counting nor compensation runs.
        if (!AppPreferences.INSTANCE.getCanBackupDB()) {
            return;
        }
        // 在后台线程中执行 compensateAndCount 方法
        ThreadUtils.execute(() -> {
            // isDifferentiation arrives as isPassExist and decides whether compensation runs at
            // all; isNew picks which compensation method is used.
            compensateAndCount(isDifferentiation,isNew);
        });
    }
}
