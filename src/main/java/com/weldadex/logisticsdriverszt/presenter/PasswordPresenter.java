/*
 * Validates a new password and its repeat, then sets the password through a two-step account
 * request. The first step fetches a public key as a plain string; the second sends the password
 * RSA-encrypted with that key, together with the AES-encrypted phone and check code. The steps are
 * chained with flatMap, so the second request starts only after the key arrives. Both run on the
 * io scheduler and deliver on the main thread. A success or an error with code -9999 calls
 * setPwdSuccess; other failures become toasts.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.PasswordHelper;
import com.weldadex.logisticsdriverszt.view.SetPasswordView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.util.RsaUtils;
import com.ys.logisticsdriverszt.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PasswordPresenter extends BasePresenter<SetPasswordView, BaseActivity>
{

    /**
     * The checks stop at the first failure, so only one toast shows. For example, "abc12" fails
     * the six-character length check before PasswordHelper.isPassword is reached. phone and
     * checkCode are not checked here.
     */
    public void setPwd(String phone, String checkCode, String newPwd, String okPwd)
    {
        if (TextUtils.isEmpty(newPwd))
        {
            view.showToast(R.string.account_new_pwd_isnull);
            return;
        }
        else if (newPwd.length() < 6)
        {
            view.showToast(R.string.account_new_pwd_too_short);
            return;
        }
        else if (!PasswordHelper.isPassword(newPwd))
        {
            view.showToast(R.string.hint_verify_password);
            return;
        }

        // The repeat's own length check runs before the equality check, so a short repeat gets the
        // too-short toast rather than the not-equal one.
        if (TextUtils.isEmpty(okPwd))
        {
            view.showToast(R.string.account_new_pwd_repeat_isnull);
            return;
        }
        else if (okPwd.length() < 6)
        {
            view.showToast(R.string.account_new_pwd_repeat_too_short);
            return;
        }
        else if (!okPwd.equals(newPwd))
        {
            view.showToast(R.string.password_not_equals);
            return;
        }

        // createStringService is used because the key arrives as a raw String, while setNewPwd
        // goes through the regular service, which returns LogisStatusVo.
        RetrofitClient.createStringService(AccountApi.class)
                      .getPublicKey()
                      .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>()
                      {
                          @Override
                          public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception
                          {
                              // s is the key just fetched. Only newPwd is RSA-encrypted; phone and
                              // checkCode are AES-encrypted as in the other presenters.
                              return RetrofitClient.createService(
                                      AccountApi.class).setNewPwd(
                                      RsaUtils.encrypt(s, newPwd), AESOperator.encryptECB(phone), AESOperator.encryptECB(checkCode));
                          }
                      })
                      .map(new LogisStatusFunc<>())
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>()
                      {
                          @Override public void onSubscribe(Disposable d)
                          {
                              disposables.add(d);
                          }

                          // A failure in either the key fetch or setNewPwd lands here, because
                          // both are part of one chain.
                          @Override public void onError(Throwable e)
                          {
                              if (view == null)
                              {
                                  return;
                              }
                              if (e instanceof LogisApiException)
                              {
                                  LogisApiException apiException = (LogisApiException) e;
                                  // code -9999 also counts as success
                                  if (apiException.getCode() == -9999)
                                  {
                                      view.setPwdSuccess();
                                  }
                                  else
                                  {
                                      // Any code other than -9999 shows the server msg when
                                      // present, or the set-password failure string otherwise.
                                      LogisStatusVo status = apiException.getLogisStatusVo();
                                      if (status == null || status.getMsg() == null)
                                      {
                                          view.showToast(R.string.set_pwd_failure);
                                      }
                                      else
                                      {
                                          view.showToast(status.getMsg());
                                      }
                                  }
                              }
                              else
                              {
                                  view.showToast(R.string.set_pwd_failure);
                              }

                          }

                          @Override
                          public void onNext(Object o)
                          {
                              // Any emitted value means the password was accepted; the payload is
                              // ignored.
                              view.setPwdSuccess();
                          }

                          @Override public void onCompleted()
                          {

                          }
                      }, activity).showProgress(false));
    }
}
