/*
 * Sets up the list in initView, then asks the account API for the bank dictionary on an IO thread
 * and receives it on the main thread. Each reply replaces the contents of the shared banks list,
 * which the adapter reads directly. The list is sorted before the adapter redraws, and it shows
 * empty until the first reply. The subscription handle is kept so that onDestroy can dispose of
 * it.
 */
package com.weldadex.bankselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.bankselect.sortlistview.PinyinComparator;
import com.weldadex.bankselect.sortlistview.SortModel;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.BankCodeVo;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The opening bank list: the server's bank dictionary sorted by the pinyin initial of each name,
 * the initial shown over the first bank of its letter. A tap answers the bank as "bankCodeBean".
 */
@Route(path = "/logis_bank/OpenBankActivity")
public class OpenBankActivity extends MBaseActivity {

    /**
     * The adapter is built over this very list, so it is only ever filled and cleared, never
     * replaced.
     */
    private final List<SortModel> banks = new ArrayList<>();
    private Disposable disposable;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_open_bank;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.payee2_bank_title);
        ListView list = findViewById(R.id.lvBank);
        // The adapter writes each item's toString into text2; getView then overwrites text2 with
        // the bank name and uses text1 for the letter header.
        ArrayAdapter<SortModel> adapter = new ArrayAdapter<SortModel>(this, android.R.layout.simple_list_item_2, android.R.id.text2, banks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                String letter = banks.get(position).getSortLetters();
                TextView tvLetter = row.findViewById(android.R.id.text1);
                tvLetter.setText(letter);
                // The letter shows only on the first row of its letter, e.g. letters A, B, B show
                // on rows 0 and 1 and hide on row 2. This relies on the list being sorted.
                // Visibility is set both ways because rows are recycled.
                tvLetter.setVisibility(position == 0 || !letter.equals(banks.get(position - 1).getSortLetters()) ? View.VISIBLE : View.GONE);
                ((TextView) row.findViewById(android.R.id.text2)).setText(banks.get(position).getBank().getBankName());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("bankCodeBean", banks.get(position).getBank()));
            finish();
        });
        // Work is subscribed on the IO scheduler and observed on the main thread, so onNext may
        // touch the list and the adapter.
        RetrofitClient.createService(AccountApi.class).getBankDict().map(new LogisStatusFunc<List<BankCodeVo>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<List<BankCodeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel the request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<BankCodeVo> result) {
                        // Clearing first means a later reply replaces the list instead of adding
                        // to it.
                        banks.clear();
                        for (BankCodeVo bank : result) {
                            banks.add(new SortModel(bank));
                        }
                        // Sorting before notifying lets the header check in getView see neighbours
                        // in letter order.
                        Collections.sort(banks, new PinyinComparator());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late reply from filling the list of a screen that is already
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
