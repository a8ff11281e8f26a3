/*
 * Changes the account password after local checks and a chain of three server requests. modify
 * validates the old, new and repeated passwords, then fetches an RSA public key and sends the
 * encrypted old password to checkOldPwd. Only after that reply unwraps does it send the encrypted
 * new password to modifyPwd. The key is held in the publicKey field between the two steps. On
 * success the stored password is cleared and the activity closes; any failure ends in a single
 * toast.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriverszt.view.PlainView;
import com.weldadex.logisticsdriverszt.utils.PasswordHelper;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.RsaUtils;
import com.ys.logisticsdriverszt.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter extends BasePresenter<PlainView, BaseActivity> {
    /**
     * Written by the first flatMap and read by the second, which runs later in the same chain.
     * Each new modify call overwrites it.
     */
    private String publicKey;

    /**
     * Checks stop at the first failure, in this order: old empty, old under 6 characters, new
     * empty, new under 6, PasswordHelper.isPassword, repeat empty, repeat under 6, repeat
     * differing from new. For example, old "abc12" has 5 characters, so only the old-too-short
     * toast appears and no request is sent.
     */
    public void modify(String old, String pwd, String repeat) {
        if (TextUtils.isEmpty(old)) {
            view.showToast(R.string.account_old_pwd_isnull);
            return;
        }
        if (old.length() < 6) {
            view.showToast(R.string.account_old_pwd_too_short);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            view.showToast(R.string.account_new_pwd_isnull);
            return;
        }
        if (pwd.length() < 6) {
            view.showToast(R.string.account_new_pwd_too_short);
            return;
        }
        if (!PasswordHelper.isPassword(pwd)) {
            view.showToast(R.string.hint_verify_password);
            return;
        }
        if (TextUtils.isEmpty(repeat)) {
            view.showToast(R.string.account_new_pwd_repeat_isnull);
            return;
        }
        if (repeat.length() < 6) {
            view.showToast(R.string.account_new_pwd_repeat_too_short);
            return;
        }
        if (!repeat.equals(pwd)) {
            view.showToast(R.string.password_not_equals);
            return;
        }

        // The key comes from the string service as a raw String, not wrapped in a status envelope.
        RetrofitClient.createStringService(AccountApi.class).getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String publicKey) throws Exception {
                        // The lambda parameter shadows the field, hence the qualified this when
                        // storing and reading it.
                        ChangePasswordPresenter.this.publicKey = publicKey;
                        return RetrofitClient
                                .createService(AccountApi.class)
                                .checkOldPwd(RsaUtils.encrypt(ChangePasswordPresenter.this.publicKey, old));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    // Runs only after LogisStatusFunc has unwrapped the checkOldPwd reply, so an
                    // error at that step ends the chain before modifyPwd is called.
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String sessionId) throws Exception {
                        return RetrofitClient.createService(AccountApi.class)
                                .modifyPwd(RsaUtils.encrypt(ChangePasswordPresenter.this.publicKey, pwd));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onNext(String obj) {
                        view.showToast(R.string.account_pwd_modify_success);
                        // Clears what PasswordHelper stored for this activity context before the
                        // screen closes.
                        PasswordHelper.clearPassword(activity);
                        activity.finish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }

                        // The same handling covers all three requests: the server message if
                        // present, otherwise the modify-failure string.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo ret = apiException.getLogisStatusVo();
                            if (ret == null || ret.getMsg() == null)
                                view.showToast(R.string.account_pwd_modify_failure);
                            else
                                view.showToast(ret.getMsg());
                        } else
                            view.showToast(R.string.account_pwd_modify_failure);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }
}
