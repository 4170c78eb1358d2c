package com.evroria.vpn

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData

/**
 * Tells whether the soft keyboard is open over the given view: OPEN while the visible part of
 * the window is less than 85% of the view's root height. Listens only while observed.
 */
class KeyboardTriggerBehavior(private val view: View) : LiveData<KeyboardTriggerBehavior.Status>() {

    enum class Status {
        OPEN,
        CLOSED
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val status = if (visible.height() < view.rootView.height * 0.85) Status.OPEN else Status.CLOSED
        if (value != status) value = status
    }

    override fun onActive() {
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onInactive() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
