/*
 * Keeps one captcha round in the dialog's fields and drives it on the main thread. loadCaptcha
 * wipes the last round, and showCaptcha fills image, words, token and secretKey from the reply.
 * Each tap adds a point through onWordTapped. The last tap sets checking and calls checkCaptcha,
 * whose reply either ends the dialog or goes through checkFailed back to loadCaptcha. Every
 * request's Disposable goes into disposables, and that is cleared before each load and in onStop,
 * so a late reply never reaches a stale round.
 */
package com.weldadex.verifycationcode.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.VerifycationStatusFunc;
import com.weldadex.network.vo.CaptchaCheckIt;
import com.weldadex.network.vo.WordCaptchaGetIt;
import com.weldadex.verifycationcode.utils.ImageUtil;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Word-click captcha. On show it fetches a captcha from captcha/get (captchaType "clickWord"): a
 * picture, the words to tap in order, a token and an AES key. Each tap on the picture is marked
 * with its number; once every word is tapped, the points (in the picture's own pixels) go to
 * captcha/check, AES-encrypted with that key. When the server accepts them, the dialog closes and
 * hands the listener the verification string the server checks again later:
 * AES(token + "---" + points JSON). A refused answer or a failed load brings a new captcha.
 */
public class VerifyCodeDialog extends Dialog {

    /**
     * Called once, on the main thread, after the dialog has been dismissed.
     */
    public interface CheckListener {
        void checkSuccess(String captchaVerification);
    }

    private static final String CAPTCHA_TYPE = "clickWord";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Gson gson = new Gson();
    /**
     * Holds the request in flight. Clearing it disposes that request, so its callbacks stop.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Taps in the picture's pixels, in tap order. marks holds the badge view for each point at the
     * same index.
     */
    private final List<Point> points = new ArrayList<>();
    private final List<View> marks = new ArrayList<>();

    private CheckListener checkListener;
    private FrameLayout flContent;
    private ImageView ivWord;
    private TextView tvTips;

    private Bitmap image;
    /**
     * Only its size is used here: it is the number of taps a round needs.
     */
    private List<String> words;
    private String token;
    private String secretKey;
    /**
     * True from the last tap until the next load, so no more taps count while the check runs.
     */
    private boolean checking;

    public VerifyCodeDialog(Activity activity) {
        super(activity, R.style.VerifyCodeDialog);
    }

    public void setOnCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_dialog_word_captcha);
        // A tap outside the dialog does not close it; tv_delete does.
        setCanceledOnTouchOutside(false);
        flContent = findViewById(R.id.word_fl_content);
        ivWord = findViewById(R.id.wordView);
        tvTips = findViewById(R.id.bottomTitle);
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        ivWord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the lift counts, so a tap adds one point. Returning true keeps the
                // gesture's later events, including ACTION_UP, coming to this listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onWordTapped(event.getX(), event.getY());
                }
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the dialog is shown it starts a new round.
        loadCaptcha();
    }

    @Override
    protected void onStop() {
        disposables.clear();
        super.onStop();
    }

    private void loadCaptcha() {
        // Disposing first keeps an older get or check reply from landing on the new round.
        // Pressing refresh during a check drops that check.
        disposables.clear();
        clearPoints();
        checking = false;
        // With image null, taps are ignored until the new picture is shown.
        image = null;
        words = null;
        ivWord.setImageBitmap(null);
        tvTips.setText(R.string.verify_loading);
        Map<String, String> body = new HashMap<>();
        body.put("captchaType", CAPTCHA_TYPE);
        RetrofitClient.createService(AccountApi.class).getWordCaptcha(RequestBody.create(JSON, gson.toJson(body)))
                .map(new VerifycationStatusFunc<WordCaptchaGetIt>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WordCaptchaGetIt>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WordCaptchaGetIt captcha) {
                        showCaptcha(captcha);
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvTips.setText(R.string.verify_load_failed);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showCaptcha(WordCaptchaGetIt captcha) {
        Bitmap bitmap = ImageUtil.base64ToBitmap(captcha.getOriginalImageBase64());
        // A missing picture or an empty word list counts as a failed load. The fields stay reset,
        // so taps stay ignored until refresh.
        if (bitmap == null || captcha.getWordList() == null || captcha.getWordList().isEmpty()) {
            tvTips.setText(R.string.verify_load_failed);
            return;
        }
        image = bitmap;
        words = captcha.getWordList();
        token = captcha.getToken();
        secretKey = captcha.getSecretKey();
        ivWord.setImageBitmap(bitmap);
        // The words are joined with commas, e.g. [A, B, C] becomes "A,B,C", and put into the
        // verify_click_words text.
        tvTips.setText(getContext().getString(R.string.verify_click_words, TextUtils.join(",", words)));
    }

    /**
     * x, y are in the view's pixels; the picture fills the view (fitXY), so they scale to the
     * picture's own pixels, which the server measures in.
     */
    private void onWordTapped(float x, float y) {
        // A zero view size would make the scaling below meaningless. The size test stops extra
        // taps once every word is tapped.
        if (image == null || checking || points.size() >= words.size() || ivWord.getWidth() == 0 || ivWord.getHeight() == 0) {
            return;
        }
        // Picture 310x155 shown at 620x310: a tap at (100,50) gives 100*310/620 = 50 and
        // 50*155/310 = 25, so the point is (50,25).
        points.add(new Point(Math.round(x * image.getWidth() / ivWord.getWidth()),
                Math.round(y * image.getHeight() / ivWord.getHeight())));
        // The badge uses the unscaled view position and a number from 1 up.
        addMark(x, y, points.size());
        // The last word sends the check at once; there is no confirm step.
        if (points.size() == words.size()) {
            checkCaptcha();
        }
    }

    private void addMark(float x, float y, int number) {
        // Margins centre the badge on the tap. With 22dp = 66px, a tap at (100,50) gives margins
        // 100-33 = 67 and 50-33 = 17.
        int size = ScreenUtils.dp2px(22);
        TextView mark = new TextView(getContext());
        mark.setText(String.valueOf(number));
        mark.setGravity(Gravity.CENTER);
        mark.setTextColor(0xFFFFFFFF);
        mark.setBackgroundResource(R.drawable.verify_point);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = Math.round(x) - size / 2;
        params.topMargin = Math.round(y) - size / 2;
        flContent.addView(mark, params);
        marks.add(mark);
    }

    private void clearPoints() {
        points.clear();
        for (View mark : marks) {
            flContent.removeView(mark);
        }
        marks.clear();
    }

    private void checkCaptcha() {
        // Set before the request goes out, so taps stop at once.
        checking = true;
        tvTips.setText(R.string.verify_checking);
        // Built once, so the checked points and the points in the verification string are the same
        // text.
        final String pointJson = gson.toJson(points);
        Map<String, String> body = new HashMap<>();
        body.put("captchaType", CAPTCHA_TYPE);
        body.put("token", token);
        body.put("pointJson", encrypt(pointJson, secretKey));
        RetrofitClient.createService(AccountApi.class).checkCaptcha(RequestBody.create(JSON, gson.toJson(body)))
                .map(new VerifycationStatusFunc<CaptchaCheckIt>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaptchaCheckIt>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CaptchaCheckIt result) {
                        if (result.isResult()) {
                            // Built from token and pointJson: token "t1" and [{"x":50,"y":25}]
                            // give "t1---[{"x":50,"y":25}]", which is then encrypted.
                            String captchaVerification = encrypt(token + "---" + pointJson, secretKey);
                            // dismiss leads to onStop, which clears disposables; the listener is
                            // still called afterwards.
                            dismiss();
                            if (checkListener != null) {
                                checkListener.checkSuccess(captchaVerification);
                            }
                        } else {
                            // A refused answer and a failed request both end in checkFailed.
                            checkFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void checkFailed() {
        ToastUtil.showShortlToast(getContext().getString(R.string.verify_failed));
        // loadCaptcha removes the badges and points and resets checking before fetching a new
        // round.
        loadCaptcha();
    }

    /**
     * AES/ECB/PKCS5Padding with the captcha's key, Base64 text out. A captcha without a key
     * travels in plain text.
     */
    private static String encrypt(String text, String key) {
        // A null or empty key returns the text unchanged.
        if (TextUtils.isEmpty(key)) {
            return text;
        }
        try {
            // The key's UTF-8 bytes are used as they are, so AES takes only 16, 24 or 32 bytes; a
            // 16-character ASCII key gives AES-128. ECB uses no IV, so the same text and key
            // always give the same output.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP leaves no line breaks in the Base64 that goes into the JSON body.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher failure, such as a key of the wrong length, reaches the caller unchecked.
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * A tapped point in the picture's pixels, sent as {"x":..,"y":..}.
     */
    private static class Point {
        final int x;
        final int y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
