/*
 * Tracks a running timer plus three synchronized lists of down-graph, up-graph and timestamp
 * samples, each capped at maxListSize. start() zero-fills the lists and records the start time
 * once. stop() zero-fills them again and clears the running flag, and elapsed time is read from
 * the clock only while the timer runs.
 */
package com.cyvano.vpn.core.connection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ConnectionData {
    private final List<Long> graphListDown;
    private final List<Long> graphListUp;
    private final int maxListSize;
    private final List<Long> timeStampList;
    private boolean timerStarted;
    private long startTime;

    public ConnectionData(int maxListSize) {
        this.maxListSize = maxListSize;
        List<Long> synchronizedList = Collections.synchronizedList(new LinkedList<Long>());
        Intrinsics.checkNotNullExpressionValue(synchronizedList, "synchronizedList(...)");
        this.graphListDown = synchronizedList;
        List<Long> synchronizedList2 = Collections.synchronizedList(new LinkedList<Long>());
        Intrinsics.checkNotNullExpressionValue(synchronizedList2, "synchronizedList(...)");
        this.graphListUp = synchronizedList2;
        List<Long> synchronizedList3 = Collections.synchronizedList(new LinkedList<Long>());
        Intrinsics.checkNotNullExpressionValue(synchronizedList3, "synchronizedList(...)");
        this.timeStampList = synchronizedList3;
    }

    // Uses a default list size of 20 when bit 0 of the mask is set
    public ConnectionData(int maxListSize, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? 20 : maxListSize);
    }

    /**
     * Appends the value, then drops entries from the front until the size is back to maxListSize:
     * with a cap of 3 and contents [a,b,c], adding d leaves [b,c,d]. remove(0) takes an int index,
     * so it drops the oldest entry, not a value equal to 0.
     */
    private final void appendCapped(long value, List<Long> list) {
        list.add(value);
        while (list.size() > this.maxListSize) {
            list.remove(0);
        }
    }

    /**
     * Leaves each list holding exactly maxListSize zeros, or none at all when the cap is 0.
     */
    private final void reset() {
        this.graphListDown.clear();
        this.graphListUp.clear();
        this.timeStampList.clear();
        int size = this.maxListSize;
        for (int index = 0; index < size; index++) {
            this.graphListDown.add(0L);
            this.graphListUp.add(0L);
        }
        while (this.timeStampList.size() < this.maxListSize) {
            appendCapped(0, this.timeStampList);
        }
    }

    /**
     * Returns 0 whenever the timer is stopped, instead of time measured from a stale startTime.
     */
    public final long getElapsedMillis() {
        if (this.timerStarted) {
            return System.currentTimeMillis() - this.startTime;
        }
        return 0;
    }

    /**
     * Truncates toward zero, so 1999 ms reads as 1 second.
     */
    public final long getElapsedSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(getElapsedMillis());
    }

    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * Does nothing while already running, so a repeated call keeps the first start time and any
     * collected samples.
     */
    public final void start() {
        if (!this.timerStarted) {
            reset();
            this.startTime = System.currentTimeMillis();
            this.timerStarted = true;
        }
    }

    /**
     * Unlike start, this runs even when already stopped. startTime keeps its last value, so
     * getStartTime() still reports when the previous run began.
     */
    public final void stop() {
        reset();
        this.timerStarted = false;
    }
}
