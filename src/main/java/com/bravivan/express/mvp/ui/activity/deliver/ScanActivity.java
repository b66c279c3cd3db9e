/*
 * Scan screen that opens a search for any decoded text and then closes itself. The back icon ends
 * the scan without a result, and the flash icon toggles the camera light through the shared
 * CameraManager.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.content.Intent;
import android.view.View;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.StringUtils;
import com.bravivan.express.scan.BaseScanActivity;
import com.bravivan.express.scan.camera.CameraManager;
import com.bravivan.express.scan.view.ViewfinderView;

public class ScanActivity extends BaseScanActivity implements View.OnClickListener {
    @Override
    public void initScanView() {
        setContentView(R.layout.activity_scan);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_flash).setOnClickListener(this);
    }

    @Override
    public void onDecodeText(String text) {
        // The decoded text is passed as the search keyword, and this screen finishes so that back
        // navigation skips the scanner.
        Intent intent = new Intent(this,SearchResultActivity.class);
        intent.putExtra("keyWords",text);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Passing an empty string makes finishWithResult report RESULT_CANCELED.
                finishWithResult("");
                break;
            case R.id.iv_flash:
                CameraManager.get().switchFlashlight();
                break;
        }
    }

    /**直接结束扫描,传入结果参数*/
    private void finishWithResult(String text) {
        if(!StringUtils.isEmpty(text)){
            Intent intent = new Intent();
            intent.putExtra("result",text);
            setResult(RESULT_OK,intent);
        }else{
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
