/*
 * Sets up ID-card screens with an IDcardParameter and chooses its default tip from mask_type in
 * the intent's extra bundle.
 */
package com.baidu.ai.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.ai.base.parameter.BaseParameter;
import com.baidu.ai.base.parameter.IDcardParameter;

public abstract class IDcardCardActivity extends BaseActivity {


    @Override
    protected void onDispatchCreate(@Nullable Bundle savedInstanceState) {
        BaseParameter baseParameter = new IDcardParameter();
        Bundle bundle = getIntent().getBundleExtra("extra");
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent mask_type takes the first
            // branch; values outside 0–2 keep the parameter's default tip.
            if (bundle.getInt("mask_type") == 0) {
                baseParameter.setDefaultTip("百度人工智能团队提供");
            }
            if (bundle.getInt("mask_type") == 1) {
                baseParameter.setDefaultTip("百度人工智能团队提供");
            }
            if (bundle.getInt("mask_type") == 2) {
                baseParameter.setDefaultTip("百度人工智能团队提供");
            }
        }
        setParameter(baseParameter);
    }
}
