/*
 * Builds a reusable RxJava transformer that runs upstream work on the IO scheduler, delivers
 * results on the Android main thread, hides the view's loading indicator when the stream ends, and
 * applies the view's lifecycle binding.
 */
package com.renritec.passenger.util;

import com.quabevo.baselib.mvp.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

    public static <T> ObservableTransformer<T, T> loadingTransformer(BaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return transform(upstream);
            }

            public Observable<T> transform(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs once on completion, error or disposal, so the indicator is
                                // hidden on every exit path; nothing here shows it.
                                view.hideLoading();
                            }
                        })
                        .compose(view.bindToLife());
            }
        };
    }

}
