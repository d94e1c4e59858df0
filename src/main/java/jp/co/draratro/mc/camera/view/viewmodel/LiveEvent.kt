/*
 * A LiveData for one-off events: an observer is given only the values set after it started
 * observing, each once, and not the last value again when it becomes active anew.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LiveEvent<T> : MutableLiveData<T>() {
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    private fun wrap(observer: Observer<in T>): Observer<T> {
        var seen = version
        return Observer<T> { value ->
            if (seen != version) {
                seen = version
                observer.onChanged(value)
            }
        }.also { wrappers[observer] = it }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) super.removeObserver(wrapper) else super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }
}
