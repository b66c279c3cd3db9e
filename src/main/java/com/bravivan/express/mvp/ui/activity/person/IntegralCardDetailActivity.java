/*
 * Shows one redeemable product and lets the user exchange points for it. handleIntent reads the
 * product and the user's point balance from the intent extras, fills the picture and text views,
 * and enables the exchange button only when the balance covers the product's points. Pressing the
 * button opens a confirm dialog, and confirming calls requestAction with the product id. The
 * presenter answers through onProductExchanged, which shows a toast and closes the screen one
 * second later.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.mvp.model.bean.IntegralProductBean;
import com.bravivan.express.mvp.presenter.shop.ActionPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.view.StatusView2;
import com.bravivan.express.tip.TipDialog2;

import javax.inject.Inject;

/**
 * 礼品详情
 */

public class IntegralCardDetailActivity extends BaseActivity implements StatusView2 {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_score)
    TextView tvCardScore;
    @BindView(R.id.tv_detail_explain)
    TextView tvDetailExplain;
    @BindView(R.id.tv_immediately_exchange)
    TextView tvImmediatelyExchange;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Balance passed in the MyIntegral extra; it is 0 when the extra is absent, which disables
     * exchange for any product that costs points.
     */
    private int myIntegral;
    private IntegralProductBean.Rows product;


    @Inject
    ActionPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_card_detail;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectIntegralCardDetailActivity(this);
        presenter.attachView(this);
        // The extras must hold an IntegralCardDetail entry of this type; the click handler reads
        // product later for its id.
        product = (IntegralProductBean.Rows) getIntent().getExtras().getSerializable("IntegralCardDetail");
        myIntegral=getIntent().getIntExtra("MyIntegral",0);
        CommonUtils.loadImage(ivPicture, product.imgUrl);
        tvCardName.setText(product.prodName);
        tvCardScore.setText(product.points+"");
        tvDetailExplain.setText(product.prodDesc);

        // For example, a balance of 500 and a product of 600 points disables the button, while a
        // balance of 600 enables it, since an equal balance is enough.
        if (myIntegral<product.points){
            tvImmediatelyExchange.setEnabled(false);
        }else {
            tvImmediatelyExchange.setEnabled(true);
        }
    }

    @Override
    public void onProductExchanged() {
        showToast("兑换成功");
        // The one-second delay keeps the success toast on screen before finish() runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and both click handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_immediately_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_immediately_exchange:
                // Nothing is sent until the user confirms; cancelling does nothing.
                new TipDialog2(IntegralCardDetailActivity.this, "", "是否确认兑换？", 0, false, new TipDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.requestAction(product.id);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks into the destroyed activity.
        presenter.detachView();
    }
}
