package com.fentador.cylaro.ui.browser

import app.config.AppPreferences
import com.google.gson.Gson
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.network.data.BrowserHomeBean
import bus.EventDispatcher
import observer.ResponseObserver
import subscription.SubscriptionHandle
import events.ConfigUpdatedEvent

class BrowserAc {

    class InitViewCoroutine(private val browser: BrowserAc) {

        fun invokeSuspend() {
            browser.initFragmentsDeferred()
        }
    }

    class HomeConfigObserver : ResponseObserver<AppConfig<List<BrowserHomeBean>>> {
        override fun onNext(appConfig: AppConfig<List<BrowserHomeBean>>) {
            // The stored home recommendations are replaced only when the code is "200" and the
            // data list is not empty. Any other response keeps the stored value and posts no
            // event.
            if (appConfig.code == "200") {
                val gson = Gson()
                gson.toJson(appConfig)
                if (appConfig.data.isNotEmpty()) {
                    AppPreferences.setHomeRecommend(gson.toJson(appConfig.data))
                    EventDispatcher.getDefault().post(ConfigUpdatedEvent())
                }
            }
        }

        override fun onSubscribe(d: SubscriptionHandle) {

        }

        override fun onComplete() {

        }

        /**
         * Errors are ignored, so the last stored recommendations stay in use.
         */
        override fun onError(e: Throwable) {

        }
    }
}
