package com.gartetra.radiocapital.sdk.ima.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main thread that can be paused and started again with the time left.
 * The finish block runs once the remaining time reaches zero.
 */
class CountdownTimerWithPause(millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMs = millisInFuture
    private var lastTickAt = 0L
    private var running = false
    private var onFinish: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            remainingMs -= now - lastTickAt
            lastTickAt = now
            if (remainingMs <= 0) {
                running = false
                onFinish?.invoke()
            } else {
                handler.postDelayed(this, minOf(countDownInterval, remainingMs))
            }
        }
    }

    fun setOnFinish(block: () -> Unit) {
        onFinish = block
    }

    fun start() {
        if (running) return
        running = true
        lastTickAt = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, minOf(countDownInterval, remainingMs))
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        remainingMs -= SystemClock.elapsedRealtime() - lastTickAt
        running = false
    }
}
