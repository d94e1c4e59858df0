/*
 * Builds derived LiveData by wiring one or more source LiveData into a MediatorLiveData and
 * recomputing a result whenever any source emits. Every builder follows the same order: seed the
 * destination from the sources' current values, register one shared observer per source, then
 * return the destination. The seed lets callers read a result before anything observes it, since
 * MediatorLiveData listens to its sources only while it has active observers. The nullable
 * variants pass nulls through to the function, while map and the notNulls variants skip updates
 * whenever an input is null and keep the last result.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A utility class that provides methods to easily operate on LiveData objects.
 */
object LiveDataMediators {

    /**
     * Return a new LiveData that is mapped from the source LiveData by the given function in [transform].
     */
    fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
        // The seed assigns value through setValue, which LiveData allows only on the main thread,
        // so every builder here must be called from the main thread.
        val dst = MediatorLiveData<Y>()
        // For a source holding 4 and transform { it * 2 }, the result reads 8 at once; a source
        // that starts null leaves the result unset until a non-null value arrives.
        if (this.value != null) {
            this.value?.let {
                dst.value = transform(it)
            }
        }
        // When the result gains its first active observer, the source redelivers its current value
        // here, so the transform can run again for the value the seed already used.
        dst.addSource(this) {
            run {
                val item = this@map.value
                // A null emission is ignored, so the result keeps its previous mapped value
                // instead of becoming null.
                item ?: return@addSource
                dst.value = transform(item)
            }
        }
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the two source LiveData by the given function in [f].
     * The function can take null values.
     */
    fun <T1, T2, R : Any?> nullable(s1: LiveData<T1>, s2: LiveData<T2>, f: (T1?, T2?) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // The seed runs unconditionally with possibly null inputs; for example, s1 holding 2 and
        // s2 never set gives f(2, null).
        dst.value = f(s1.value, s2.value)
        // One observer serves both sources; it ignores the emitted value and re-reads both
        // sources, so f always sees the latest pair whichever source changed.
        val source = Observer<Any?> {
            dst.value = f(s1.value, s2.value)
        }
        // MediatorLiveData accepts the same observer on different sources; it rejects only a
        // source that is added again with a different observer.
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the two source LiveData by the given function in [f].
     * The function accepts only not null values.
     */
    fun <T1, T2, R : Any?> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, f: (T1, T2) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // The seed runs only when both current values are non-null; otherwise the result's value
        // stays null until the listener fills it.
        if (s1.value != null && s2.value != null) {
            s1.value?.let { v1 ->
                s2.value?.let { v2 ->
                    dst.value = f(v1, v2)
                }
            }
        }
        // With f = { a, b -> a + b }, s1 = 2 and s2 unset, nothing is emitted; setting s2 to 3
        // emits 5; setting s2 back to null emits nothing, so the result still reads 5.
        val source = Observer<Any?> {
            run {
                val v1 = s1.value
                val v2 = s2.value
                // return@run leaves only the run block, which is the whole listener body, so any
                // null input skips the update for this emission.
                v1 ?: return@run
                v2 ?: return@run
                dst.value = f(v1, v2)
            }
        }
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the three source LiveData by the given function in [f].
     * The function can take null values.
     */
    fun <T1, T2, T3, R : Any?> nullable(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, f: (T1?, T2?, T3?) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // As in the two-source version, f receives raw values, nulls included, both at the seed
        // and on every emission from any of the three sources.
        dst.value = f(s1.value, s2.value, s3.value)
        val source = Observer<Any?> {
            dst.value = f(s1.value, s2.value, s3.value)
        }
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        dst.addSource(s3, source)
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the three source LiveData by the given function in [f].
     * The function takes only not null values.
     */
    fun <T1, T2, T3, R: Any?> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, f: (T1, T2, T3) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // Seeding requires all three values to be non-null; with one missing, the result stays
        // unset rather than holding a partial answer.
        if (s1.value != null && s2.value != null && s3.value != null) {
            s1.value?.let { v1 ->
                s2.value?.let { v2 ->
                    s3.value?.let { v3 ->
                        dst.value = f(v1, v2, v3)
                    }
                }
            }
        }
        // All three values are read before any null check, so each update uses one consistent
        // snapshot of the sources.
        val source = Observer<Any?> {
            run {
                val v1 = s1.value
                val v2 = s2.value
                val v3 = s3.value
                v1 ?: return@run
                v2 ?: return@run
                v3 ?: return@run
                dst.value = f(v1, v2, v3)
            }
        }
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        dst.addSource(s3, source)
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the four source LiveData by the given function in [f].
     * The function takes only not null values.
     */
    fun <T1, T2, T3, T4, R: Any?> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, f: (T1, T2, T3, T4) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // Same pattern for four sources: the outer check and the nested let calls both guard the
        // seed, and the nested lets give f non-null arguments.
        if (s1.value != null && s2.value != null && s3.value != null && s4.value != null) {
            s1.value?.let { v1 ->
                s2.value?.let { v2 ->
                    s3.value?.let { v3 ->
                        s4.value?.let { v4 ->
                            dst.value = f(v1, v2, v3, v4)
                        }
                    }
                }
            }
        }
        // Whichever of the four sources emits, this listener recomputes from all four current
        // values, so f can run again even when only one input changed.
        val source = Observer<Any?> {
            run {
                val v1 = s1.value
                val v2 = s2.value
                val v3 = s3.value
                val v4 = s4.value
                v1 ?: return@run
                v2 ?: return@run
                v3 ?: return@run
                v4 ?: return@run
                dst.value = f(v1, v2, v3, v4)
            }
        }
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        dst.addSource(s3, source)
        dst.addSource(s4, source)
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the five source LiveData by the given function in [f].
     * The function takes only not null values.
     */
    fun <T1, T2, T3, T4, T5, R: Any?> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, s5: LiveData<T5>, f: (T1, T2, T3, T4, T5) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // With five sources the result is first produced only once every source has held a
        // non-null value at the same time.
        if (s1.value != null && s2.value != null && s3.value != null && s4. value != null && s5.value != null) {
            s1.value?.let { v1 ->
                s2.value?.let { v2 ->
                    s3.value?.let { v3 ->
                        s4.value?.let { v4 ->
                            s5.value?.let { v5 ->
                                dst.value = f(v1, v2, v3, v4, v5)
                            }
                        }
                    }
                }
            }
        }
        // A null in any of the five sources suppresses updates, so the result reflects the last
        // moment all five were non-null.
        val source = Observer<Any?> {
            run {
                val v1 = s1.value
                val v2 = s2.value
                val v3 = s3.value
                val v4 = s4.value
                val v5 = s5.value
                v1 ?: return@run
                v2 ?: return@run
                v3 ?: return@run
                v4 ?: return@run
                v5 ?: return@run
                dst.value = f(v1, v2, v3, v4, v5)
            }
        }
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        dst.addSource(s3, source)
        dst.addSource(s4, source)
        dst.addSource(s5, source)
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the six source LiveData by the given function in [f].
     * The function takes only not null values.
     */
    fun <T1, T2, T3, T4, T5, T6, R: Any?> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, s5: LiveData<T5>, s6: LiveData<T6>, f: (T1, T2, T3, T4, T5, T6) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // The seed again needs all six sources non-null; a missing value defers the first result
        // to the listener.
        if (s1.value != null && s2.value != null && s3.value != null && s4. value != null && s5.value != null && s6.value != null) {
            s1.value?.let { v1 ->
                s2.value?.let { v2 ->
                    s3.value?.let { v3 ->
                        s4.value?.let { v4 ->
                            s5.value?.let { v5 ->
                                s6.value?.let { v6 ->
                                    dst.value = f(v1, v2, v3, v4, v5, v6)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each emission from the six sources triggers one full recompute; the result is assigned
        // even when f returns the same value as before, so observers are notified again.
        val source = Observer<Any?> {
            run {
                val v1 = s1.value
                val v2 = s2.value
                val v3 = s3.value
                val v4 = s4.value
                val v5 = s5.value
                val v6 = s6.value
                v1 ?: return@run
                v2 ?: return@run
                v3 ?: return@run
                v4 ?: return@run
                v5 ?: return@run
                v6 ?: return@run
                dst.value = f(v1, v2, v3, v4, v5, v6)
            }
        }
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        dst.addSource(s3, source)
        dst.addSource(s4, source)
        dst.addSource(s5, source)
        dst.addSource(s6, source)
        return dst
    }

    /**
     * Return a new LiveData that is mapped from the seven source LiveData by the given function in [f].
     * The function takes only not null values.
     */
    fun <T1, T2, T3, T4, T5, T6, T7, R: Any?> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, s5: LiveData<T5>, s6: LiveData<T6>, s7: LiveData<T7>, f: (T1, T2, T3, T4, T5, T6, T7) -> R) : LiveData<R> {
        val dst = MediatorLiveData<R>()
        // The seven-source seed follows the same rule: no seed unless every value is non-null.
        if (s1.value != null && s2.value != null && s3.value != null && s4. value != null && s5.value != null && s6.value != null && s7.value != null) {
            s1.value?.let { v1 ->
                s2.value?.let { v2 ->
                    s3.value?.let { v3 ->
                        s4.value?.let { v4 ->
                            s5.value?.let { v5 ->
                                s6.value?.let { v6 ->
                                    s7.value?.let { v7 ->
                                        dst.value = f(v1, v2, v3, v4, v5, v6, v7)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because the listener reads current values instead of the emitted one, which source fired
        // does not change the computed result.
        val source = Observer<Any?> {
            run {
                val v1 = s1.value
                val v2 = s2.value
                val v3 = s3.value
                val v4 = s4.value
                val v5 = s5.value
                val v6 = s6.value
                val v7 = s7.value
                v1 ?: return@run
                v2 ?: return@run
                v3 ?: return@run
                v4 ?: return@run
                v5 ?: return@run
                v6 ?: return@run
                v7 ?: return@run
                dst.value = f(v1, v2, v3, v4, v5, v6, v7)
            }
        }
        // Registration order does not change results, since each callback re-reads all seven
        // sources before calling f.
        dst.addSource(s1, source)
        dst.addSource(s2, source)
        dst.addSource(s3, source)
        dst.addSource(s4, source)
        dst.addSource(s5, source)
        dst.addSource(s6, source)
        dst.addSource(s7, source)
        return dst
    }

    /**
     * notNulls with this LiveData as the first source.
     */
    @JvmName("notNullsWith")
    fun <T1, T2, R : Any?> LiveData<T1>.notNulls(s2: LiveData<T2>, f: (T1, T2) -> R): LiveData<R> =
        notNulls(this, s2, f)

    @JvmName("notNullsWith")
    fun <T1, T2, T3, T4, R : Any?> LiveData<T1>.notNulls(s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, f: (T1, T2, T3, T4) -> R): LiveData<R> =
        notNulls(this, s2, s3, s4, f)
}
