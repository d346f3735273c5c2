/*
 * Declares the start, stop and destroy callbacks, each given the LifecycleOwner, that a Banner
 * lifecycle observer must implement.
 */
package com.fentador.cylaro.widget.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Banner生命周期观察者
 */
public interface BannerLifecycleObserver extends LifecycleObserver {

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

}
