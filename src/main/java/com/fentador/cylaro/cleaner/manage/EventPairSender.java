package com.fentador.cylaro.cleaner.manage;

import Mc.X_2;

import com.fentador.cylaro.tool.event.EventHelp;

import kotlin.collections.p0_2;

public final class EventPairSender {

    /**
     * Uploads eventName through eventHelp, carrying key and value as one entry.
     */
    public static void sendEvent(String key, String value, EventHelp eventHelp, String eventName) {
        eventHelp.uploadWithAppContext(eventName, p0_2.k(new X_2<>(key, value)));
    }
}
