/*
 * Forwards the full current text into a coroutine channel after every edit, while the before and
 * during callbacks do nothing.
 */
package com.fentador.cylaro.tool

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.SendChannel

/**
 * Sends the text to the channel after each change.
 * */
class FlowTextWatcher(
    private val channel: SendChannel<String>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // trySend never suspends the UI thread, and a rejected send is dropped.
        channel.trySend(s.toString())
    }
}
