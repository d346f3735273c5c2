/*
 * Runs when any of the four keep-alive jobs fires. onStartJob passes the job id to ServiceWorker
 * through a one-time WorkManager request, uploads an event named after the job, and returns false,
 * so the system treats the job as finished at once. The job ids 1 to 4 also choose the suffix of
 * the wake message that buildLiveIntent puts in an intent for BrireNorCheckService.
 */
package com.fentador.cylaro.protectapp.jobs;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.protectapp.fileexport.ServiceWorker;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.tool.apphelp.AppHelp;

/**
 * Job schedule service. Handles the four keep-alive jobs.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobAliveService extends JobService {

    public static final int JOB_ID_PERIODIC = 1;
    public static final int JOB_ID_CHARGING = 2;
    public static final int JOB_ID_IDLE = 3;
    public static final int JOB_ID_NETWORK = 4;

    /**
     * buildLiveIntent puts a job-specific suffix after this prefix.
     */
    public static final String WAKE_TAG_PREFIX = "waked_by_jobSchedule_for_";

    /**
     * The message is the prefix plus a suffix chosen by job id; for example, id 3 gives
     * "waked_by_jobSchedule_for_idle". An id outside 1 to 4 leaves the prefix alone. The extra
     * live_report is always true.
     */
    public final Intent buildLiveIntent(JobParameters jobParameters) {
        Intent intent = new Intent(this, BrireNorCheckService.class);
        Bundle bundle = new Bundle();
        StringBuilder stringBuilder = new StringBuilder(WAKE_TAG_PREFIX);
        switch (jobParameters.getJobId()) {
            case JOB_ID_PERIODIC:
                stringBuilder.append("periodic");
                break;
            case JOB_ID_CHARGING:
                stringBuilder.append("charging");
                break;
            case JOB_ID_IDLE:
                stringBuilder.append("idle");
                break;
            case JOB_ID_NETWORK:
                stringBuilder.append("network");
                break;
            default:
                break;
        }
        bundle.putString("live_msg", stringBuilder.toString());
        bundle.putBoolean("live_report", true);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean onStartJob(JobParameters param) {

		// start WorkManager work request
        Data.Builder workDataSource = new Data.Builder();
        // The value 2 tells ServiceWorker that the request came from a scheduled job;
        // BoxScreenReceiver sends 0.
        workDataSource.putInt("wm_source", 2);
        workDataSource.putInt("jobId", param.getJobId());
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ServiceWorker.class)
						.setInputData(workDataSource.build())
						.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
						.build();
		// The work is queued before jobFinished is called, so the job ending does not keep the
		// worker from running. Non-expedited fallback lets the request run even when the expedited
		// quota is used up.
		AppHelp.instance.enqueueWork(this, workRequest);

		// the job is complete
		jobFinished(param, false);

        // Each known job id uploads its own event name. Any other id uploads nothing and falls
        // through to the final return false.
        switch (param.getJobId()) {
            case JOB_ID_PERIODIC:
								EventHelp.INSTANCE.upload(this, "alive_timer_for_periodic",null);
								return false;
            case JOB_ID_CHARGING:
								EventHelp.INSTANCE.upload(this, "alive_timer_for_charging",null);
								return false;
            case JOB_ID_IDLE:
								EventHelp.INSTANCE.upload(this, "alive_timer_for_idle",null);
								return false;
            case JOB_ID_NETWORK:
								EventHelp.INSTANCE.upload(this, "alive_timer_for_network",null);
								return false;
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters param) {
        // Returning false asks the system not to reschedule a job that is stopped early.
        return false;
    }
}
