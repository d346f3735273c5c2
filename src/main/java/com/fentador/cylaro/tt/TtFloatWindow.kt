/*
 * Shows a draggable floating window that refreshes once a second with recent logcat output, newest
 * line first, optionally limited to lines that contain a keyword. showFloat creates the window and
 * starts a coroutine loop. Each pass runs logcat in a child process, builds the text and posts it
 * to the window's text view on the main thread. refreshGeneration ties each loop to one showing,
 * so a later show or a dismiss ends the earlier loop. Buttons in the window change filterKeyword,
 * and the next read picks up the change.
 */
package com.fentador.cylaro.tt

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.delay
import app.context.setClickListener

object TtFloatWindow {

    private val TAG = TtFloatWindow::class.java.simpleName

    private val logBuffer = lazy { StringBuilder() }


    fun getLogBuffer() = logBuffer.value


    /**
     * Empty means no filtering. Otherwise a line is kept only if it contains this text as a
     * substring.
     */
    var filterKeyword = ""

    /**
     * Incremented on every show and dismiss; a refresh loop runs only while its value is current.
     */
    @Volatile
    private var refreshGeneration = 0

    fun showFloat(ac: Activity){
        getLogBuffer().clear()
        EasyFloat.with(ac).setLayout(R.layout.float_log) { view: View ->

            initViews(view)

        }.setShowPattern(ShowPattern.ALL_TIME).setSidePattern(SidePattern.DEFAULT)

            .setDragEnable(true).registerCallback {
                createResult { isCreated, msg, view -> }
                show { }
                hide { }
                dismiss { refreshGeneration++ }
                touchEvent { view, motionEvent -> }
                drag { view, motionEvent -> }
                dragEnd { }
            }.show()

        // Refresh the log view once per second
        val generation = ++refreshGeneration
        CoroutineLauncher.launch {
            while (generation == refreshGeneration) {
                delay(1000)
                readLogcat(80)
            }
        }
    }

    private fun readLogcat(lines: Int) {
        try {
            // -t prints only the last given number of lines and exits, so the keyword filter sees
            // just those 80 lines and may show few or none.
            val process = ProcessBuilder("logcat", "-t", lines.toString()).start()
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val builder = StringBuilder()
            var line: String?
            try {
            while (reader.readLine().also { line = it } != null) {

                if(filterKeyword.isNotEmpty()) {
                    if(line?.contains(filterKeyword)==true){
                        // Inserting each line at the front reverses the order: reading A, B, C
                        // gives "\nC\nB\nA", with the newest line on top and a leading newline.
                        builder.insert(0, line)
                            .insert(0, "\n")
                    }
                }else{
                    builder.insert(0, line)
                        .insert(0, "\n")
                }
            }
            } finally {
                reader.close()
                process.destroy()
            }
            // The text view is only touched on the main thread. Read failures are printed, and the
            // window keeps its previous text.
            ThreadUtils.runOnMainThread {
                val txt = builder.toString()
                setFloatText(txt)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setChromiumFilter(tvGoDash: TextView) {
        filterKeyword="chromium"
    }
    fun setCustomEventFilter(tvGoDash: TextView) {
        filterKeyword="自定义事件上报"
    }
    private fun setFloatText(txt: String) {

        // Returns quietly when no float window exists, such as during the last pass after a
        // dismiss.
        val view = EasyFloat.getFloatView() ?: return

        val tv= view.findViewById<TextView>(R.id.ff_log_txt)
        val sv = view.findViewById<ScrollView>(R.id.sv_linear)
        tv.text = txt
    }

    fun initViews(view: View) {

        val ivGoDash = view.findViewById<TextView>(R.id.iv_go_dash)

        val svLinear = view.findViewById<ScrollView>(R.id.sv_linear)

        val tvClear = view.findViewById<TextView>(R.id.tv_clear)
        val tvChromium = view.findViewById<TextView>(R.id.tv_chromium)
        val tvWindCode = view.findViewById<TextView>(R.id.tv_wind_code)

        ivGoDash.setClickListener {
            if (svLinear.visibility == View.VISIBLE) {
                svLinear.visibility = View.GONE
            } else {
                svLinear.visibility = View.VISIBLE
            }
        }
        tvClear.setClickListener {
            TtFloatWindow.filterKeyword = ""
        }
        tvChromium.setClickListener {
            setChromiumFilter(tvChromium)
        }
        tvWindCode.setClickListener {
            setCustomEventFilter(tvChromium)
        }

    }

}
