package com.fentador.cylaro.ui.setting

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.ui.activity.FeedBackAc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 67: the FAQ lists its questions and leads on to feedback tagged "faq".
@RunWith(RobolectricTestRunner::class)
class FAQAcTest {

    @Test
    fun listsQuestionsAndOpensFeedback() {
        val activity = Robolectric.buildActivity(FAQAc::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)

        activity.findViewById<android.view.View>(R.id.tv_ok).performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(FeedBackAc::class.java.name, feedback.component!!.className)
        assertEquals("faq", feedback.getStringExtra(FeedBackAc.EXTRA_FROM_TYPE))
    }
}
