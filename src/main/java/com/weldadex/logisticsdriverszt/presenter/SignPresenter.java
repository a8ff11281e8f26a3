/*
 * Drives the waybill signing screen: each public method sends a request, and results reach the
 * SignView2 view as showToast, signSuccess, wayBills or showPdf calls. Retrofit calls run through
 * RxJava, working on the io scheduler and delivering on the main thread inside a
 * ProgressSubscriber. OrderDetailCallback and its dialog listeners call back into checkZcWaybill,
 * singleCheckResult and singleSignResult, so those run as later steps of getOrderDetail. Two PDF
 * paths exist: an xUtils GET with progress and an OkHttp POST. Both write to the FileUtils save
 * path and share the dialog and progress bar fields.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.view.SignView2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CheckIdParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignPresenter extends BasePresenter<SignView2, BaseActivity> {

    /**
     * Progress bar inside the current download dialog. It is replaced on each getPdf or
     * singleSignShowPdf call and is updated only by downloadPdf's progress callback.
     */
    private ProgressBar progressBar;
    /**
     * The download dialog shown most recently. Both PDF paths overwrite it, and their completion
     * handlers dismiss whichever dialog is current when they run.
     */
    private CustomDialog downloadDialog;
    /**
     * Handle of the running xUtils download, used by the dialog's dismiss listener to cancel it.
     */
    private Callback.Cancelable downloadCallback;

    /**
     * Sends the sign number and operation type to checkZcWaybill and reports the result to the
     * view through wayBills in both outcomes.
     */
    public void checkZcWaybill(String paramSignNo, int paramOperationType, final OrderListVo.ListBean orderListVo) {
        RetrofitClient.createService(WaybillApi.class).checkZcWaybill(paramSignNo, paramOperationType)
                      .map(new LogisStatusFunc<>())
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                              new ProgressSubscriber<>(new SubscriberListener<List<OrderListVo.ListBean>>() {
                                  @Override
                                  public void onNext(List<OrderListVo.ListBean> orderListVos) {

                                      view.wayBills(orderListVos);
                                  }

                                  @Override
                                  public void onCompleted() {

                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      // Errors can arrive after the view is gone, and then the
                                      // null-list call is skipped.
                                      if (view == null) return;
                                      // A null list tells the view that the check failed; no toast
                                      // is shown here.
                                      view.wayBills(null);
                                  }

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      // Each Rx subscription in this class is added to the
                                      // inherited disposables collection in the same way.
                                      disposables.add(d);
                                  }
                              }, activity));

    }

    /**
     * Requests the detail for waybillId at the given operating node and lets OrderDetailCallback
     * choose what happens next. The subscriber is cancelable, shows no progress indicator and
     * suppresses the unconnected toast.
     */
    public void getOrderDetail(String waybillId, OrderListVo.ListBean orderListVo, final boolean postUpdate,String operatingNode) {
        RetrofitClient.createService(WaybillApi.class).getOrderDetail(waybillId,operatingNode)
                      .map(new LogisStatusFunc<>())
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                              new ProgressSubscriber<>(new OrderDetailCallback(this, postUpdate, orderListVo, waybillId),
                                      activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Builds one of five download URLs and saves the agreement PDF to the fixed save path while a
     * dialog shows progress. isTrade takes precedence over isAuth. In each of the other two
     * groups, the URL without parameters is used only when name and idCard are both null and the
     * logged-in driver has audit status 2; otherwise the encrypted name and id card are appended.
     * For example, isTrade false, isAuth true, both values null and audit status 2 give
     * jzPdf/showContract.
     */
    public void getPdf(String name, String idCard, boolean isAuth, boolean isTrade) {
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String driverId = null;
        // driverId stays null when there is no login or no driver record.
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        String url;
        if (isTrade) {
            url = RetrofitClient.getBaseUrl() + "jzPdf/showAgreementZx?token=" + token + "&driverId=" + driverId;
        } else if (isAuth) {
            if (name == null && idCard == null
                    && loginVo != null
                    && loginVo.getDriver() != null
                    && loginVo.getDriver().getAuditStatus() == 2) {
                url = RetrofitClient.getBaseUrl() + "jzPdf/showContract?token=" + token + "&driverId=" + driverId;
            } else {
                // Name and id card each pass through AESOperator.encryptECB before they go into
                // the query.
                url = RetrofitClient.getBaseUrl() + "jzPdf/showContractParam?token=" + token +
                        "&driverId=" + driverId + "&driverName=" + AESOperator.encryptECB(name) + "&driverIdCard=" + AESOperator.encryptECB(idCard);
            }
        } else {
            if (name == null && idCard == null
                    && loginVo != null
                    && loginVo.getDriver() != null
                    && loginVo.getDriver().getAuditStatus() == 2) {
                // The non-auth group uses the download endpoints at the base URL root instead of
                // the jzPdf path.
                url = RetrofitClient.getBaseUrl() + "downloadDriverSignPdfSz?token=" + token + "&driverId=" + driverId;
            } else {
                url = RetrofitClient.getBaseUrl() + "downloadDriverSignatureSz?token=" + token +
                        "&driverId=" + driverId + "&driverName=" + AESOperator.encryptECB(name) + "&driverIdCard=" + AESOperator.encryptECB(idCard);
            }
        }

        RequestParams params = new RequestParams(url);
        // Any file left at the save path is removed first. With auto-rename off, the new download
        // goes to that same path and not to a renamed copy.
        if (FileUtils.getSavePdfFile(this.activity).exists()) {
            FileUtils.delete(FileUtils.getSavePdfFile(this.activity));
        }
        params.setSaveFilePath(FileUtils.getSavePdfFile(this.activity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);
        // The download starts before the dialog is built, and its handle is kept so the dismiss
        // listener below can cancel it.
        downloadCallback = downloadPdf(params);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadDialog = new CustomDialog(this.activity, com.m7.imkfsdk.R.style.Dialog);
        View view = inflater.inflate(R.layout.view_log_download, null);
        downloadDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = view.findViewById(R.id.progressbar);
        // A user dismissal cancels the download. onSuccess and onError also dismiss the dialog, so
        // this listener runs after a finished download too; the isCancelled check skips a handle
        // that is already cancelled.
        downloadDialog.setOnDismissListener((i) -> {
            if (downloadCallback != null && !downloadCallback.isCancelled()) {
                downloadCallback.cancel();
            }
        });
        // A back press closes the dialog, and so cancels the download, but a touch outside it does
        // nothing.
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }

    /**
     * Signs the waybill without identity data, using signSub when single is true and sign
     * otherwise. An unchecked agreement shows a hint and sends nothing. With no logged-in driver
     * the observable is built but never subscribed, so no request goes out and the view gets no
     * call.
     */
    public void sign(final String waybillId, final boolean isAgreement, boolean single) {
        if (!isAgreement) {
            view.showToast(R.string.trans_agreement_check_hint);
            return;
        }
        Observable<LogisStatusVo<SignDetailVo>> apiObservable;
        if (single) {
            apiObservable = RetrofitClient.createService(WaybillApi.class).signSub(waybillId);
        } else {
            apiObservable = RetrofitClient.createService(WaybillApi.class).sign(waybillId);
        }
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            apiObservable.map(new LogisStatusFunc<>())
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                                     @Override
                                     public void onError(Throwable e) {
                                         if (view == null) return;
                                         // A server message carried by LogisApiException is shown
                                         // as is; otherwise the generic sign-failure string is
                                         // used. signWithParam and signZx repeat this handling.
                                         if (e instanceof LogisApiException) {
                                             LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                                             if (status != null && status.getMsg() != null) {
                                                 view.showToast(status.getMsg());
                                             } else {
                                                 view.showToast(R.string.driver_sign_failure);
                                             }
                                         } else {
                                             view.showToast(R.string.driver_sign_failure);
                                         }
                                     }

                                     @Override
                                     public void onNext(SignDetailVo logisStatusVo) {
                                         view.signSuccess(logisStatusVo);
                                     }

                                     @Override
                                     public void onCompleted() {
                                     }

                                     @Override
                                     public void onSubscribe(Disposable d) {
                                         disposables.add(d);
                                     }
                                 },
                                 activity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true)
                         );
        }
    }

    /**
     * Checks input in this order: agreement, empty name, name shorter than 2 characters, empty id
     * number. It shows the hint for the first check that fails and returns false; a one-letter
     * name such as A fails the length check. True means only that these checks passed. It is
     * returned even when no driver is logged in and nothing is sent, and before any network result
     * is known.
     */
    public boolean signWithParam(final String waybillId, final String name, final String idCardNo, final boolean isAgreement, final boolean single) {
        if (!isAgreement) {
            view.showToast(R.string.trans_agreement_check_hint);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            view.showToast(R.string.driver_auth_name_isnull);
            return false;
        }
        if (name.length() < 2) {
            view.showToast(R.string.driver_auth_name_too_short);
            return false;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            view.showToast(R.string.driver_auth_id_code_isnull);
            return false;
        }

        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            // The id check sends one form field named json. Its value is the Gson serialization of
            // a CheckIdParamVo that carries the encrypted id number.
            Map<String, String> map = new HashMap<>();
            CheckIdParamVo checkIdParamVo = new CheckIdParamVo();
            checkIdParamVo.setIdCard(AESOperator.encryptECB(idCardNo));
            map.put("json", new Gson().toJson(checkIdParamVo));
            //校验身份证号是否重复,且身份证号是否合法
            RetrofitClient.createService(PayeeApi.class).checkIdCard(map)
                          .map(new LogisStatusFunc<>())
                          .flatMap(new Function<String, ObservableSource<LogisStatusVo<SignDetailVo>>>() {
                              // Runs only after the id check succeeds. Its String result is
                              // ignored, the sign request is chosen by single, and name and id
                              // number are encrypted again for this call. An error from the check
                              // stage ends the chain at onError without signing.
                              @Override
                              public ObservableSource<LogisStatusVo<SignDetailVo>> apply(String driverId) throws Exception {
                                  if (single) {
                                      return RetrofitClient.createService(WaybillApi.class).signWithParamSub(waybillId, AESOperator.encryptECB(name), AESOperator.encryptECB(idCardNo));
                                  } else {
                                      return RetrofitClient.createService(WaybillApi.class).signWithParam(waybillId, AESOperator.encryptECB(name), AESOperator.encryptECB(idCardNo));
                                  }
                              }
                          })
                          .map(new LogisStatusFunc<>())
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                                      @Override
                                      public void onError(Throwable e) {
                                          if (view == null) return;
                                          if (e instanceof LogisApiException) {
                                              LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                                              if (status != null && status.getMsg() != null) {
                                                  view.showToast(status.getMsg());
                                              } else {
                                                  view.showToast(R.string.driver_sign_failure);
                                              }
                                          } else {
                                              view.showToast(R.string.driver_sign_failure);
                                          }
                                      }

                                      @Override
                                      public void onNext(SignDetailVo logisStatusVo) {
                                          view.signSuccess(logisStatusVo);
                                      }

                                      @Override
                                      public void onCompleted() {
                                      }

                                      @Override
                                      public void onSubscribe(Disposable d) {
                                          disposables.add(d);
                                      }
                                  },
                                  activity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true)
                          );
        }
        return true;
    }

    /**
     * Signs through signZx with the same agreement check, login check and error handling as sign,
     * but the agreement hint uses its own string.
     */
    public void signZx(final String waybillId, final boolean isAgreement) {
        if (!isAgreement) {
            view.showToast(R.string.trans_agreement_zx_hint);
            return;
        }
        Observable<LogisStatusVo<SignDetailVo>> apiObservable = RetrofitClient.createService(WaybillApi.class).signZx(waybillId);
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            apiObservable.map(new LogisStatusFunc<>())
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                                     @Override
                                     public void onError(Throwable e) {
                                         if (view == null) return;
                                         if (e instanceof LogisApiException) {
                                             LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                                             if (status != null && status.getMsg() != null) {
                                                 view.showToast(status.getMsg());
                                             } else {
                                                 view.showToast(R.string.driver_sign_failure);
                                             }
                                         } else {
                                             view.showToast(R.string.driver_sign_failure);
                                         }
                                     }

                                     @Override
                                     public void onNext(SignDetailVo logisStatusVo) {
                                         view.signSuccess(logisStatusVo);
                                     }

                                     @Override
                                     public void onCompleted() {
                                     }

                                     @Override
                                     public void onSubscribe(Disposable d) {
                                         disposables.add(d);
                                     }
                                 },
                                 activity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true)
                         );
        }
    }

    /**
     * Runs the single-sign check. Success opens SignActivity in single mode with the bean and
     * finishes the current activity.
     */
    public void singleCheckResult(String waybillId, OrderListVo.ListBean orderListVo) {
        RetrofitClient.createService(WaybillApi.class).singleSignCheck(waybillId)
                      .map(new LogisStatusFunc<>())
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                              new ProgressSubscriber<>(
                                      new SubscriberListener<Object>() {
                                          @Override
                                          public void onError(Throwable e) {
                                              if (view == null) return;
                                              if (e instanceof LogisApiException) {
                                                  LogisApiException exception = ((LogisApiException) e);
                                                  LogisStatusVo status = exception.getLogisStatusVo();
                                                  // An API error with code -9999 is handled the same
                                                  // way as success and opens SignActivity in single
                                                  // mode. Other API errors show the server message or
                                                  // the fixed load/unload failure string.
                                                  if (exception.getCode() == -9999) {
                                                      ARouter.getInstance()
                                                                   .build("/logis_app/SignActivity")
                                                                   .withParcelable("orderListVo", orderListVo)
                                                                   .withBoolean("isSingle", true)
                                                                   .navigation();
                                                      activity.finish();
                                                  } else if (status != null && status.getMsg() != null) {
                                                      view.showToast(status.getMsg());
                                                  } else {
                                                      view.showToast(R.string.load_unload_failure);
                                                  }
                                              } else {
                                                  view.showToast(R.string.load_unload_failure);
                                              }
                                          }

                                          @Override
                                          public void onNext(Object logisStatusVo) {
                                              ARouter.getInstance()
                                                           .build("/logis_app/SignActivity")
                                                           .withParcelable("orderListVo", orderListVo)
                                                           .withBoolean("isSingle", true)
                                                           .navigation();
                                              activity.finish();
                                          }

                                          @Override
                                          public void onCompleted() {
                                          }

                                          @Override
                                          public void onSubscribe(Disposable d) {
                                              disposables.add(d);
                                          }
                                      },
                                      activity));

    }

    /**
     * Performs the single sign. A non-null result goes to view.signSuccess; a null result leads to
     * no view call.
     */
    public void singleSignResult(final String waybillId) {
        RetrofitClient.createService(WaybillApi.class).singleSign(waybillId)
                      .map(new LogisStatusFunc<>())
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                              new ProgressSubscriber<>(
                                      new SubscriberListener<SignDetailVo>() {
                                          @Override
                                          public void onError(Throwable e) {
                                              if (view == null) return;
                                              if (e instanceof LogisApiException) {
                                                  LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                                                  if (status != null && status.getMsg() != null) {
                                                      view.showToast(status.getMsg());
                                                  } else {
                                                      view.showToast(R.string.load_unload_failure);
                                                  }
                                              } else {
                                                  view.showToast(R.string.load_unload_failure);
                                              }
                                          }

                                          @Override
                                          public void onNext(SignDetailVo signStatusVo) {
                                              if (signStatusVo != null) {
                                                  view.signSuccess(signStatusVo);
                                              }
                                          }

                                          @Override
                                          public void onCompleted() {
                                          }

                                          @Override
                                          public void onSubscribe(Disposable d) {
                                              disposables.add(d);
                                          }
                                      },
                                      activity));

    }

    /***
     * 查看签收协议
     * **/
    public void singleSignShowPdf(final String waybillId) {
        // A new OkHttpClient posts waybillId and the stored token as form fields to
        // pdf/waybillSignShow. The response body is the PDF, which is saved to the shared save
        // path.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("waybillId", waybillId)
                .add("token", SharedPrefs.getStringValue("shared_preference_token", null))
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url(RetrofitClient.getBaseUrl() + "pdf/waybillSignShow")
                .build();
        final Call call = okHttpClient.newCall(request);
        // The dialog is shown before the request is queued, so the user can close it to cancel the
        // call.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadDialog = new CustomDialog(this.activity, com.m7.imkfsdk.R.style.Dialog);
        View contentView = inflater.inflate(R.layout.view_log_download, null);
        downloadDialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = contentView.findViewById(R.id.progressbar);
        // Closing the dialog cancels the call if it has not been cancelled yet. The result
        // handlers also dismiss the dialog, which reaches this listener after the call has
        // finished.
        downloadDialog.setOnDismissListener((i) -> {
            if (!call.isCanceled()) {
                call.cancel();
            }
        });
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        // OkHttp delivers these callbacks off the main thread, so every dialog and view update is
        // posted with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure caused by cancelling, such as the user closing the dialog, is dropped
                // quietly; other failures show the exception message.
                if (call.isCanceled()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    view.showToast(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is reported with the download-failure string, and nothing
                    // is written.
                    if (!response.isSuccessful()) {
                        activity.runOnUiThread(() -> {
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                            view.showToast(R.string.version_apk_download_failure);
                        });
                        return;
                    }
                    if (FileUtils.getSavePdfFile(activity).exists()) {
                        FileUtils.delete(FileUtils.getSavePdfFile(activity));
                    }
                    // The whole body is read into memory first, then written over the target in
                    // non-append mode. The stream is closed in finally even if write throws.
                    byte[] bytes = response.body().bytes();
                    FileOutputStream fileOutputStream = new FileOutputStream(FileUtils.getSavePdfFile(activity).getAbsolutePath(), false);
                    try {
                        fileOutputStream.write(bytes);
                    } finally {
                        fileOutputStream.close();
                    }
                    activity.runOnUiThread(() -> {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        // The path given to the view is rebuilt from FileUtils and is the same
                        // path just written.
                        view.showPdf(FileUtils.getSavePdfFile(activity).getAbsolutePath());
                    });
                } catch (FileNotFoundException e) {
                    // FileNotFoundException is caught before IOException because it is a subclass
                    // of it. Both branches dismiss the dialog and show the exception message.
                    e.printStackTrace();
                    activity.runOnUiThread(() -> {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        view.showToast(e.getMessage());
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        view.showToast(e.getMessage());
                    });
                }
            }
        });
    }

    /**
     * Starts an xUtils GET for params and returns its cancel handle. On success the callback
     * dismisses the current download dialog and passes the saved file path to the view; on error
     * it shows the download-failure string. Cancel, start, waiting and finish events do nothing.
     */
    private Callback.Cancelable downloadPdf(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }

                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                view.showToast(R.string.version_apk_download_failure);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Progress is drawn only when a positive total is reported, which avoids dividing
                // by zero. The product is computed as a long before the int cast. For example,
                // current 512 and total 2048 give 512*100/2048 = 25, so the bar shows 25 of 100.
                if (progressBar != null && total > 0) {
                    progressBar.setMax(100);
                    int ratio = (int) (current * 100 / total);
                    progressBar.setProgress(ratio);
                    Logger.d("log_download::" + current);
                }
            }
        });
    }
}
