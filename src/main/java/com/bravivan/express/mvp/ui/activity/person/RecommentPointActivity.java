/*
 * Collects a store recommendation (name, address, contact person, phone, remarks and one outside
 * and one inside photo) and sends it through the injected presenter. Tapping a photo slot checks
 * camera and storage permissions, then opens the camera either at once or after the grant arrives
 * in onRequestPermissionsResult. clickedViewId and currentPicPath record which slot and which file
 * the shot is for, and both survive activity recreation through the saved instance state.
 * onActivityResult copies the path into outsidePicPath or insidePicPath and shows the picture. On
 * submit the form is validated, both photos are re-encoded in place and uploaded, and the
 * presenter's reply arrives in showRecommendResult, whose dialog closes the activity.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.common.BitmapUtils;
import com.bravivan.express.common.imageloader.ImageLoader2;
import com.bravivan.express.common.view.ShowOnceNavigateView;
import com.bravivan.express.mvp.presenter3.SharePresenter2;
import com.bravivan.express.mvp.model.bean.SharedBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.view.SharedView;
import com.bravivan.express.tip.MessageDialog;
import com.bravivan.express.tip.TipDialog;

import java.io.File;

import javax.inject.Inject;

public class RecommentPointActivity extends BaseActivity implements SharedView {
    private final String pointTitle = "推荐网点";
    private final String recordTitle = "推荐记录";
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.add_et)
    EditText mAddEt;
    @BindView(R.id.linkman_et)
    EditText mLinkmanEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.outside_pic_iv)
    ImageView mOutsidePicIv;
    @BindView(R.id.inside_pic_iv)
    ImageView mInsidePicIv;
    @BindView(R.id.remarks_et)
    EditText mRemarksEt;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.inside_example)
    TextView mInSideExampleTv;
    @BindView(R.id.outside_example)
    TextView mOutSideExampleTv;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.help_view)
    ShowOnceNavigateView helpView;

    /**
     * Camera request code; onActivityResult compares against it so other results are ignored.
     */
    private final int requestCode = 10001;
    private String outsidePicPath; // 外部照片
    private String insidePicPath; //内部照片
    /**
     * Slot that started the current camera launch, read back in onActivityResult to decide which
     * photo the result fills.
     */
    private int clickedViewId; //当前点击的imageV
    /**
     * File the camera is told to write to; openCamera sets it before launching.
     */
    private String currentPicPath; // 当前拍照路径

    @Inject
    SharePresenter2 presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recomment_point;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection precedes attachView, since presenter stays null until the component fills it.
        component.injectRecommentPointActivity(this);
        setTitleText(pointTitle);
        TextView backTv = findViewById(R.id.back_tv);
        backTv.setVisibility(View.VISIBLE);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showRightAction(recordTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(DotRecommendRecordActivity.class);
            }
        });
        presenter.attachView(this);
        helpView.showOnce("help7", R.drawable.help7);
    }

    @Override
    public void showRecommendResult(SharedBean bean) {
        TipDialog dialog;
        // A pts of -1 shows the reply text alone; any other value adds the current points below
        // it.
        if (bean.pts != -1) {
            dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(bean.info, "(当前积分：" + bean.pts + ")", false, true, "好的，知道了");
        } else {
            dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(bean.info, "", false, true, "好的，知道了");
        }
        // Either dialog closes the activity on confirm, so the form is left after every reply.
        dialog.setConfirmListener(new TipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });

    }

    @OnClick({R.id.inside_example, R.id.iv, R.id.iv_rule, R.id.outside_example, R.id.submit_tv, R.id.inside_pic_iv, R.id.outside_pic_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inside_example:
                // Both example buttons reuse the single full-size image view iv, and tapping iv
                // hides it again.
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.store_photos_inside);
                break;
            case R.id.iv:
                iv.setVisibility(View.GONE);
                break;
            case R.id.iv_rule:
                // The key parameter is the current time in milliseconds, so each opening requests
                // a distinct URL.
                WebActivity.start(this, "奖励规则", "http://sh.company.example/html/app/tuijianwangdian.html?key=" + System.currentTimeMillis());
                break;
            case R.id.outside_example:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.store_photos_outside);
                break;
            case R.id.submit_tv:
                final String name = mNameEt.getText().toString();
                final String phone = mPhoneEt.getText().toString();
                final String address = mAddEt.getText().toString();
                final String linkman = mLinkmanEt.getText().toString();
                final String remarks = mRemarksEt.getText().toString();

                // Validation also requires both photo paths, so once it passes neither path is
                // null or empty.
                if (!validateForm(name, address, linkman, phone)) {
                    return;
                }

                // Each photo is decoded at reduced size and written back over its own file, so the
                // files uploaded are the re-encoded ones.
                if (outsidePicPath != null && insidePicPath != null) {
                    Bitmap bitmap = BitmapUtils.decodeSampledFile(outsidePicPath);
                    BitmapUtils.saveImage(this, bitmap, outsidePicPath, false, 200);

                    bitmap = BitmapUtils.decodeSampledFile(insidePicPath);
                    BitmapUtils.saveImage(this, bitmap, insidePicPath, false, 200);
                }

                // The upload is queued on the main thread and runs after this click handler
                // returns, using the paths held at that moment.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        File ouFile = new File(outsidePicPath);
                        File inFile = new File(insidePicPath);
                        presenter.recommendStore(ouFile, inFile, name, phone, address, linkman, remarks);
                    }
                });
                break;
            case R.id.inside_pic_iv:
            case R.id.outside_pic_iv:
                // Without permission, openCamera runs later from onRequestPermissionsResult;
                // clickedViewId is set in either case before any camera result can arrive.
                if (checkCameraPermission())
                    openCamera();
                clickedViewId = v.getId();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false at the first missing value and shows a toast naming it. The order is name,
     * address, person in charge, contact, outside photo, inside photo; contact receives the phone
     * field's text.
     */
    private boolean validateForm(String name, String address, String linkman, String contact) {
        if (TextUtils.isEmpty(name)) {
            showToast("请输入店名！");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入网点地址！");
            return false;
        }
        if (TextUtils.isEmpty(linkman)) {
            showToast("请输入店内负责人的姓名！");
            return false;
        }

        if (TextUtils.isEmpty(contact)) {
            showToast("请输入店内联系人联系方式！");
            return false;
        }
        if (TextUtils.isEmpty(outsidePicPath)) {
            showToast("请拍摄门店外部照片！");
            return false;
        }

        if (TextUtils.isEmpty(insidePicPath)) {
            showToast("请拍摄门店内部照片！");
            return false;
        }
        return true;
    }

    /**
     * Both camera and external-storage write access are needed because the photo is written under
     * external storage. If either is missing, both are requested with code 10002 and false is
     * returned.
     */
    private boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10002);
        return false;
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go into an LDexpress folder at the external storage root, created if it is
        // absent.
        String rootPath = Environment.getExternalStorageDirectory().toString() + "/LDexpress";
        File perDir = new File(rootPath);
        if (!perDir.exists()) {
            perDir.mkdirs();
        }
        // Naming by the current millisecond gives each shot its own file, so a retake of one slot
        // does not overwrite the other slot's photo.
        String time = System.currentTimeMillis() + "";
        String imageName = time + ".jpg";
        currentPicPath = rootPath + "/" + imageName;
        File output = new File(perDir, imageName);
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(this, "com.bravivan.express.fileprovider", output);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            grantUriPermission(getPackageName(), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(output);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);

        // If no camera app can handle the intent, nothing is launched and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the slot and path saved in onSaveInstanceState, because the activity can be
        // recreated while the camera app is in front.
        clickedViewId = savedInstanceState.getInt("clickid");
        currentPicPath = savedInstanceState.getString("currentPicPath", "");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("xxxxxxxxxxxxxxxxxx", "xxxxxxxxxxxxxxxxxxxxxxxxxonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored, and earlier photos stay in
        // place.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            ImageView iv;
            switch (clickedViewId) {
                case R.id.outside_pic_iv:
                    outsidePicPath = currentPicPath;
                    iv = mOutsidePicIv;
                    break;
                case R.id.inside_pic_iv:
                    insidePicPath = currentPicPath;
                    iv = mInsidePicIv;
                    break;
                // A clickedViewId that matches neither slot, such as 0 on a fresh instance,
                // discards the result.
                default:
                    return;
            }
            ImageLoader2.load(iv, currentPicPath);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; only the right-hand button finishes, and the left one leaves
        // the form as it is.
        MessageDialog dialog = new MessageDialog(this, "是否返回？", "", true);
        dialog.setOnButtonClickListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves what onActivityResult needs to place the photo if the activity is recreated during
        // capture.
        outState.putInt("clickid", clickedViewId);
        outState.putString("currentPicPath", currentPicPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 10002) {
            // an interrupted request delivers no results
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast("请在系统设置中开启摄像头权限");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
