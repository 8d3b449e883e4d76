package com.gartetra.radiocapital.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events: each value set (or [call]) is delivered once, to the first
 * active observer, and not replayed to observers that subscribe later.
 */
class SingleLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Emits the event for an event-only SingleLiveData<Any>: the value sent is Unit, never null. */
    @Suppress("UNCHECKED_CAST")
    fun call() {
        value = Unit as T
    }
}
