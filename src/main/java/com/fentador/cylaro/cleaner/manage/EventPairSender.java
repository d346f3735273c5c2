/*
 * Uploads eventName through the given EventHelp, with a one-entry map from key to value as its
 * parameters.
 */
package com.fentador.cylaro.cleaner.manage;

import kotlin.Pair;

import com.fentador.cylaro.tool.event.EventHelp;

import kotlin.collections.MapsKt;

public final class EventPairSender {

    public static void postEventPair(String key, String value, EventHelp eventHelp, String eventName) {
        eventHelp.uploadWithAppContext(eventName, MapsKt.mapOf(new Pair<>(key, value)));
    }
}
