package com.jakewharton.rxbinding2.a;

import static com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

/**
 * 监听实时的textChange的事件处理
 * {@link android.widget.TextView}.
 */
public final class a {

    /**
     * This emits the current text on subscribe and then each change. A null view fails right here
     * with the given message, not later at subscription.
     */
    @CheckResult
    @NonNull
    public static InitialValueObservable<CharSequence> a(@NonNull TextView view) {
        checkNotNull(view, "view == null");
        return new b(view);
    }
}
