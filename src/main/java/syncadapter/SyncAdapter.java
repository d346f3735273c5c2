package syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

import com.fentador.cylaro.protectapp.fileexport.ServiceWorker;
import com.fentador.cylaro.tool.apphelp.AppHelp;

/**
 * Syncs nothing: each sync the system runs restarts the app-lock check service through
 * ServiceWorker (source 1, "waked_by_syncAdapter").
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Data data = new Data.Builder().putInt("wm_source", 1).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ServiceWorker.class)
                .setInputData(data)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();
        AppHelp.enqueueWork(getContext(), request);
    }
}
