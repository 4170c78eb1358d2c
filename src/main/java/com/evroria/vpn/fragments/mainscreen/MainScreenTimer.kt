/*
 * Counts elapsed seconds and writes them into the main screen's timer text as
 * hours:minutes:seconds. The countdown starts at Long.MAX_VALUE with one-second ticks, so it
 * effectively runs until cancelled. The count lives in the shared LongRef rather than in the
 * timer, so whoever passes that ref shares the same value.
 */
package com.evroria.vpn.fragments.mainscreen

import android.os.CountDownTimer

import kotlin.jvm.internal.Ref

import java.util.concurrent.TimeUnit

class MainScreenTimer(
    private val tickCount: Ref.LongRef,
    private val fragment: MainScreenFragment
) : CountDownTimer(Long.MAX_VALUE, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        tickCount.element = tickCount.element + 1
        // Each field subtracts the larger units already shown: for 3725 ticks, hours is 1, minutes
        // is 62 - 60 = 2 and seconds is 3725 - 3720 = 5, giving 01:02:05.
        fragment.binding?.timerValue?.text = String.format(
            "%02d:%02d:%02d",
            TimeUnit.SECONDS.toHours(tickCount.element),
            TimeUnit.SECONDS.toMinutes(tickCount.element) - TimeUnit.HOURS.toMinutes(
                TimeUnit.SECONDS.toHours(tickCount.element)
            ),
            TimeUnit.SECONDS.toSeconds(tickCount.element) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(tickCount.element)
            )
        )
    }

    override fun onFinish() {
        // Nothing to do here. Needed to be declared as an abstract method
    }

}
