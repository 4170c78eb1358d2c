package com.evroria.vpn

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData

/**
 * Tells whether the soft keyboard is open over the given view's window: on each layout pass the
 * visible frame is compared with the root view's height.
 */
class KeyboardTriggerBehavior(private val view: View) : LiveData<KeyboardTriggerBehavior.Status>() {

    enum class Status { OPEN, CLOSED }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = view.rootView.height
        // More than 15% of the window hidden below the visible frame counts as an open keyboard.
        val status = if (rootHeight - visibleFrame.bottom > rootHeight * 0.15) Status.OPEN else Status.CLOSED
        if (value != status) value = status
    }

    override fun onActive() {
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onInactive() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
