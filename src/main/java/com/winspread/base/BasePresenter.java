/*
 * The presenter side of the base MVP pair. attachView gives it the view and the activity (also
 * kept as context); every subscription is added to disposables and every upload body to
 * releasables, so detachView can stop them all before it drops the view. Callbacks that arrive
 * afterwards find view == null.
 */
package com.winspread.base;

import android.content.Context;

import com.winspread.base.rx.subscriber.Releasable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BasePresenter<V extends BaseView, A extends BaseActivity> {

    public V view;

    public A activity;

    public Context context;

    public List<Disposable> disposables = new ArrayList<>();

    public List<Releasable> releasables = new ArrayList<>();

    public void attachView(V view, A activity) {
        this.view = view;
        this.activity = activity;
        this.context = activity;
    }

    public void detachView() {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
        for (Releasable releasable : releasables) {
            if (releasable != null) {
                releasable.release();
            }
        }
        releasables.clear();
        view = null;
    }
}
