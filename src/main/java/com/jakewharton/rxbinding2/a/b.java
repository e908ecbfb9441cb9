package com.jakewharton.rxbinding2.a;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable over a TextView's text. The initial value is read again for every subscriber, so each
 * one first sees the text as it is at that moment.
 */
final class b extends InitialValueObservable {
    private final TextView a;

    @Override
    protected Object getInitialValue() {
        return b();
    }

    b(TextView view) {
        this.a = view;
    }

    @Override
    protected void subscribeListener(Observer observer) {
        // onSubscribe is called before the watcher is added, so the observer holds the disposable
        // before any text event can reach it.
        a listener = new a(this.a, observer);
        observer.onSubscribe(listener);
        this.a.addTextChangedListener(listener);
    }

    protected CharSequence b() {
        return this.a.getText();
    }

    /**
     * One object acts as both watcher and disposable. Disposing it unregisters the same instance
     * that was added as the listener.
     */
    static final class a extends MainThreadDisposable implements TextWatcher {
        private final TextView a;
        private final Observer<? super CharSequence> b;

        a(TextView view, Observer<? super CharSequence> observer) {
            this.a = view;
            this.b = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Changes that arrive after disposal are dropped. MainThreadDisposable runs onDispose
            // on the main thread, so a callback can still land between dispose and removal.
            if (!isDisposed()) {
                this.b.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        protected void onDispose() {
            // Removing the watcher stops further callbacks and lets the TextView drop its
            // reference to the observer.
            this.a.removeTextChangedListener(this);
        }
    }
}
