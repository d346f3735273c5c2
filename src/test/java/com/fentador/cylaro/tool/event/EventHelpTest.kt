package com.fentador.cylaro.tool.event

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** An event goes out with the base fields, the caller's values as strings over them, nulls left out and long text cut. */
@RunWith(RobolectricTestRunner::class)
class EventHelpTest {
    @Test
    fun callerValuesMergeOverTheBaseFields() {
        EventHelp.upload(ApplicationProvider.getApplicationContext(), "merge_check",
            mapOf("system" to "other", "count" to 3, "gone" to null, "long" to "a".repeat(300)))

        var sent: JSONObject? = null
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            sent = ShadowLog.getLogsForTag(SensorsDataAPI.TAG).map { it.msg }
                .firstOrNull { it.startsWith("merge_check ") }?.let { JSONObject(it.removePrefix("merge_check ")) }
            if (sent != null) break
            Thread.sleep(20)
        }

        assertEquals("other", sent!!.getString("system"))
        assertEquals("3", sent.getString("count"))
        assertFalse(sent.has("gone"))
        assertEquals(255, sent.getString("long").length)
        assertEquals("2.5.0", sent.getString("app_vn"))
    }
}
