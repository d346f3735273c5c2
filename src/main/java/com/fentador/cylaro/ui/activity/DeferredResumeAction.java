package com.fentador.cylaro.ui.activity;

// Refreshes the first tab after a finished migration
public class DeferredResumeAction implements Runnable {
    public final MainActivity activity;

    public DeferredResumeAction(final MainActivity buddy) {
        activity = buddy;
    }

    @Override
    public void run() {
        // Posted 500 ms after post-migration setup; needs firstTabFragment set.
        activity.firstTabFragment.refreshMainData(true, true);
    }
}
