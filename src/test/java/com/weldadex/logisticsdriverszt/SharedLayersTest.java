/*
 * Runs shared helpers under Robolectric, each test standing alone: AES round trips, masking of
 * phone numbers, names and card numbers, input filters on real EditText views, LogisStatusFunc's
 * unwrapping of the response envelope, bank lookup from a card number, and ProgressSubscriber's
 * error path. The last test counts EventBus posts through Receiver after draining the main looper,
 * and the envelope and codeOf helpers build a response and pull out the error code.
 */
package com.weldadex.logisticsdriverszt;

import android.os.Looper;
import android.text.InputFilter;
import android.widget.EditText;

import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCodeVo;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The rules that every screen's jobs rest on: encryption, masking, input filters, the envelope. */
@RunWith(RobolectricTestRunner.class)
public class SharedLayersTest {

    @Test
    public void aesRoundTripsAndPassesEmptyValuesThrough() {
        // The ciphertext must differ from the input and decrypt back to it; a null input gives
        // null, and an empty string decrypts to an empty string rather than failing.
        String cipher = AESOperator.encryptECB("13812345678");
        assertNotEquals("13812345678", cipher);
        assertEquals("13812345678", AESOperator.decryptECB(cipher));
        assertNull(AESOperator.encryptECB(null));
        assertEquals("", AESOperator.decryptECB(""));
    }

    @Test
    public void hideDataMasksPhoneNameAndCard() {
        // Phone: the first three and last four of eleven digits stay, with four stars between. A
        // two-character name keeps its first character; a four-character one keeps the first and
        // last. Sixteen card digits become twelve stars and the last four.
        assertEquals("138****5678", HideDataUtil.hidePhoneNo("13812345678"));
        assertEquals("张*", HideDataUtil.hideName("张三"));
        assertEquals("欧**锋", HideDataUtil.hideName("欧阳小锋"));
        assertEquals("************1234", HideDataUtil.hideCardNo("6222021234561234"));
    }

    @Test
    public void inputFiltersDropWhatTheFieldRefuses() {
        EditText password = new EditText(RuntimeEnvironment.getApplication());
        // Both filters apply on setText: from "ab 密c1" the space and the Chinese character are
        // dropped, leaving "abc1".
        password.setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter()});
        password.setText("ab 密c1");
        assertEquals("abc1", password.getText().toString());

        EditText weight = new EditText(RuntimeEnvironment.getApplication());
        // The range is 0 to 999.999 with three decimals. Appending 7 to "12.56" gives three
        // decimals and is kept, but appending 8 would give four and is refused. "1000" is above
        // the maximum, so the whole replacement is refused and the field stays empty.
        weight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 3)});
        weight.setText("12.56");
        weight.getText().append("7");
        weight.getText().append("8");
        assertEquals("12.567", weight.getText().toString());
        weight.setText("1000");
        assertEquals("", weight.getText().toString());
    }

    @Test
    public void envelopeGivesDataOrTheCodeAsAnError() throws Exception {
        LogisStatusFunc<String> func = new LogisStatusFunc<>();
        // Code 0 with data returns the data; code 0 with null data throws DATE_IS_NULL; any other
        // code throws with that same code.
        assertEquals("ok", func.apply(envelope(0, "success", "ok")));
        assertEquals(LogisStatusFunc.DATE_IS_NULL, codeOf(func, envelope(0, "success", null)));
        assertEquals(401, codeOf(func, envelope(401, "token invalid", null)));
        LogisStatusVo<String> refused = envelope(1001, "密码错误", null);
        try {
            func.apply(refused);
            fail();
        } catch (LogisApiException e) {
            // The exception carries the very envelope it came from, so its msg stays reachable.
            assertSame(refused, e.getLogisStatusVo());
        }
    }

    @Test
    public void cardNumberPrefixFindsTheBankInTheDictionary() {
        BankCodeVo icbc = new BankCodeVo();
        icbc.setBankName("中国工商银行");
        // With a one-entry dictionary, card 6222021234567890 resolves to that same instance, while
        // other leading digits and a four-digit number find nothing.
        BankParseHelper.parseData(Arrays.asList(icbc));
        assertSame(icbc, BankParseHelper.getBankCodesBean("6222021234567890"));
        assertNull(BankParseHelper.getBankCodesBean("6228481234567890"));
        assertNull(BankParseHelper.getBankCodesBean("6222"));
    }

    /**
     * Records the type of each BaseMessage posted on the default EventBus; the cast assumes every
     * one is a Message2.
     */
    public static class Receiver {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(BaseMessage message) {
            types.add(((Message2<?>) message).getMessageType());
        }
    }

    @Test
    public void expiredTokenPostsTheSignInEventAndReachesTheListener() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        List<Throwable> errors = new ArrayList<>();
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>(new SubscriberListener<String>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(String s) { }
            public void onError(Throwable e) { errors.add(e); }
            public void onCompleted() { }
        }, null);
        // Both errors reach the listener, but only one message, of type 8192, arrives on the bus.
        subscriber.onError(new LogisApiException(401));
        subscriber.onError(new LogisApiException(1001));
        // Runs work posted to the main looper before unregistering, so a message delivered there
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(receiver);
        assertEquals(Arrays.asList(8192), receiver.types);
        assertEquals(2, errors.size());
    }

    private static <T> LogisStatusVo<T> envelope(int code, String msg, T data) {
        LogisStatusVo<T> vo = new LogisStatusVo<>();
        vo.setCode(code);
        vo.setMsg(msg);
        vo.setData(data);
        return vo;
    }

    /**
     * Returns the code of the LogisApiException that apply throws; if apply returns normally, the
     * AssertionError fails the test.
     */
    private static int codeOf(LogisStatusFunc<String> func, LogisStatusVo<String> vo) {
        try {
            func.apply(vo);
        } catch (LogisApiException e) {
            return e.getCode();
        }
        throw new AssertionError("no error");
    }
}
