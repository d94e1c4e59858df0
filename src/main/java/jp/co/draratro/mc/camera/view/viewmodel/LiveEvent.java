/*
 * A LiveData for one-off events: an observer is given only the values set after it started
 * observing, each once, and not the last value again when it becomes active anew.
 */
package jp.co.draratro.mc.camera.view.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class LiveEvent<T> extends MutableLiveData<T> {
    /**
     * mVersion counts setValue calls; each wrapper delivers only when the count has moved past the
     * one it last saw.
     */
    private int mVersion;
    private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> wrapper = new Observer<T>() {
            // A new wrapper starts at the current count, so LiveData's replay on first activation
            // is skipped: after two sets the count is 2, the replay finds 2 and is dropped, and a
            // third set makes it 3 and is delivered.
            private int mSeen = mVersion;

            @Override
            public void onChanged(T value) {
                if (mSeen != mVersion) {
                    mSeen = mVersion;
                    observer.onChanged(value);
                }
            }
        };
        mWrappers.put(observer, wrapper);
        return wrapper;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = mWrappers.remove(observer);
        if (wrapper == null) {
            // An observer that is not a key, such as a wrapper itself, is dropped from the map's
            // values before it is removed.
            mWrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }
}
