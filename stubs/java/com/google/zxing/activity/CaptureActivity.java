// Stand-in for the QR-code scanner screen (a camera, not served): answers the launching intent's "SCAN_RESULT" extra, or the system property scan.result (empty when unset), then finishes.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/zxing/CaptureActivity")
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra("SCAN_RESULT");
        if (result == null) {
            result = System.getProperty("scan.result", "");
        }
        setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result));
        finish();
    }
}
