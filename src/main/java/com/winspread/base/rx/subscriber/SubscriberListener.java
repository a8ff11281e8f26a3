/*
 * What a ProgressSubscriber passes on: the subscription (to keep for disposal), each result, the
 * error, or the completion.
 */
package com.winspread.base.rx.subscriber;

import io.reactivex.disposables.Disposable;

public interface SubscriberListener<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
