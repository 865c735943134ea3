package com.belvira.cn.base;

import com.belvira.cn.api.ApiService;
import com.belvira.cn.http.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view between attachView and detachView. Requests run on the IO scheduler and answer
 * on the main thread, and only while a view is attached.
 */
public class BasePresenter<V extends IView> {
    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    protected ApiService api() {
        return RetrofitClient.getApi();
    }

    /** success gets the data of a code-200 answer; fail gets the server's message or the error's. */
    protected <T> void request(Observable<BaseBean<T>> call, Consumer<T> success, Consumer<String> fail) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (view == null) return;
                    if (bean.isSuccess()) success.accept(bean.getData());
                    else fail.accept(bean.getMsg());
                }, error -> {
                    if (view != null) fail.accept(error.getMessage());
                }));
    }
}
