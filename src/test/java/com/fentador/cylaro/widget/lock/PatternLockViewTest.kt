package com.fentador.cylaro.widget.lock

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drawing on the pattern pad as the lock screens read it: nodes 0..8 row by row, answer 1 keeps, 2 clears. */
@RunWith(RobolectricTestRunner::class)
class PatternLockViewTest {
    private val view = PatternLockView(ApplicationProvider.getApplicationContext()).apply { layout(0, 0, 300, 300) }
    private val drawn = mutableListOf<List<Int>>()

    private fun draw(vararg nodes: Int) {
        val t = SystemClock.uptimeMillis()
        fun at(action: Int, n: Int) = MotionEvent.obtain(t, t, action, 50f + 100 * (n % 3), 50f + 100 * (n / 3), 0)
        view.onTouchEvent(at(MotionEvent.ACTION_DOWN, nodes.first()))
        nodes.drop(1).forEach { view.onTouchEvent(at(MotionEvent.ACTION_MOVE, it)) }
        view.onTouchEvent(at(MotionEvent.ACTION_UP, nodes.last()))
    }

    @Test
    fun rejectedDrawingIsClearedAndNextOneStartsFresh() {
        var answer = 2
        view.setCallBack(object : PatternLockView.PatternCompleteListener {
            override fun onPatternComplete(password: PatternLockView.PatternPassword): Int {
                drawn.add(password.nodes); return answer
            }
        })
        draw(0, 1, 2, 5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        answer = 1
        draw(4, 8)
        assertEquals(listOf(listOf(0, 1, 2, 5), listOf(4, 8)), drawn)
    }
}
