/*
 * Small LiveData helpers of the ui states: a read-only view of a mutable LiveData, and a copy
 * that hands each value on one main-loop turn later.
 */
package jp.co.draratro.mc.camera.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * Each value of the source is posted to the main loop, so observers of the result see it after
 * the observers of the source.
 */
fun <T> LiveData<T>.post(): LiveData<T> = MediatorLiveData<T>().also { dst ->
    dst.addSource(this) { dst.postValue(it) }
}
