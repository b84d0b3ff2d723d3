/*
 * LiveData that counts every setValue. Observers added through the non-sticky methods ignore the
 * value already held when they subscribe and receive only later ones.
 */
package com.obraren.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 非粘性观察：只收到订阅之后发送的值；普通 observe 仍为粘性
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        // The count is raised before dispatch, so observers see the new count while this value is
        // delivered.
        version++;
        super.setValue(value);
    }

    public void observeNonSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, skipCurrent(observer));
    }

    public void observeForeverNonSticky(@NonNull Observer<? super T> observer) {
        super.observeForever(skipCurrent(observer));
    }

    private Observer<T> skipCurrent(Observer<? super T> observer) {
        // Example: after three sets, version is 3. The replayed value arrives with version still 3
        // and is dropped; the next set makes it 4 and is delivered.
        final int joinedAt = version;
        return value -> {
            if (version > joinedAt) {
                observer.onChanged(value);
            }
        };
    }
}
