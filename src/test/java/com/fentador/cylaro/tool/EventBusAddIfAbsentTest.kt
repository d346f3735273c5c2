package com.fentador.cylaro.tool

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test

/** addIfAbsent registers a subscriber once: a second call neither throws nor doubles delivery. */
class EventBusAddIfAbsentTest {
    class Listener {
        var received = 0

        @Subscribe
        fun onEvent(event: String) {
            received++
        }
    }

    @Test
    fun secondRegistrationIsSkipped() {
        val bus = EventBus.builder().build()
        val listener = Listener()
        bus.addIfAbsent(listener)
        bus.addIfAbsent(listener)
        bus.post("refresh")
        assertEquals(1, listener.received)
    }
}
