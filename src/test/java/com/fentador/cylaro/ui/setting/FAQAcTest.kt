package com.fentador.cylaro.ui.setting

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.ui.activity.FeedBackAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The FAQ lists its questions and leads on to feedback tagged "faq".
@RunWith(RobolectricTestRunner::class)
class FAQAcTest {

    @Test
    fun listsQuestionsAndOpensFeedback() {
        val activity = Robolectric.buildActivity(FAQAc::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        assertEquals(3, list.adapter!!.itemCount)
        // A collapsed question (the first opens expanded) hides its answer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertFalse(list.getChildAt(1).findViewById<View>(R.id.answer_text).isShown)

        activity.findViewById<android.view.View>(R.id.tv_ok).performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(FeedBackAc::class.java.name, feedback.component!!.className)
        assertEquals("faq", feedback.getStringExtra(FeedBackAc.EXTRA_FROM_TYPE))
    }
}
