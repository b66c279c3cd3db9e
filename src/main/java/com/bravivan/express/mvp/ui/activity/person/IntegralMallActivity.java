/*
 * Shows the user's points balance and a grid of exchangeable cards, and opens the card detail,
 * points history, exchange history and explanation screens. handleIntent injects dependencies,
 * attaches the presenter and wires the title-bar action and grid clicks. onResume requests
 * products each time the screen comes to the front. Results arrive through showIntegralProduct,
 * which updates the balance text, the card list and the grid adapter. A grid click reads
 * integralCards and myIntegral, so both must come from the same response the adapter shows.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ShowOnceNavigateView;
import com.bravivan.express.mvp.model.bean.IntegralProductBean;
import com.bravivan.express.mvp.presenter.shop.ProductPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.adapter.IntegralCardGvAdapter;
import com.bravivan.express.mvp.ui.view.IntegralProductView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity implements IntegralProductView{
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.ll_integral_detail)
    LinearLayout llIntegralDetail;
    @BindView(R.id.ll_exchange_record)
    LinearLayout llExchangeRecord;
    @BindView(R.id.gv_exchange_card)
    GridView gvExchangeCard;
    @BindView(R.id.help_view)
    ShowOnceNavigateView helpView;

    @Inject
    ProductPresenter presenter;
    /**
     * Null until the first product response arrives, so the grid has no adapter and takes no
     * clicks before then.
     */
    private IntegralCardGvAdapter cardAdapter;
    /**
     * Each response replaces this list, and the position from a grid click indexes into it.
     */
    private List<IntegralProductBean.Rows>  integralCards= new ArrayList<>();
    /**
     * Balance from the latest response, passed on to the detail screen with each tapped card.
     */
    private int myIntegral;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection has to run before attachView because presenter is an injected field and is
        // null until then.
        component.injectIntegralMallActivity(this);
        presenter.attachView(this);
        setTitleText("积分商城");
        showBackButton();
        showRightAction("说明", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(IntegralMallActivity.this,"说明","http://sh.courier-app.example/html/app/courier/points.html");
            }
        });
        // Puts the tapped card into a Bundle as a Serializable under "IntegralCardDetail" and the
        // balance as an int extra under "MyIntegral". The receiving screen must read these same
        // keys.
        gvExchangeCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IntegralMallActivity.this,IntegralCardDetailActivity.class);
                Bundle bundle = new Bundle();
                IntegralProductBean.Rows cardDetail = integralCards.get(position);
                bundle.putSerializable("IntegralCardDetail",(Serializable) cardDetail);
                intent.putExtra("MyIntegral",myIntegral);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        helpView.showOnce("help9", R.drawable.help9);
    }


    @OnClick({R.id.ll_integral_detail, R.id.ll_exchange_record})
    public void onClick(View view) {
        // Only the two bound row ids navigate; any other id returns without doing anything.
        Class targetClass;
        switch (view.getId()) {
            case R.id.ll_integral_detail://积分明细
                targetClass = IntegralDetailActivity.class;
                break;
            case R.id.ll_exchange_record://兑换记录
                targetClass = ExchangeRecordActivity.class;
                break;
            default:
                return;
        }
        navigateTo(targetClass);
    }

    @Override
    public void showIntegralProduct(IntegralProductBean product) {
        // Appending "" turns the int into text, because TextView.setText(int) would treat the
        // number as a string resource id.
        tvMyIntegral.setText(product.points+"");
        integralCards = product.rows;
        myIntegral = product.points;
        // The adapter is built from the first response. Later responses hand it their rows, so
        // the grid shows the list that clicks index.
        if (cardAdapter == null) {
            cardAdapter = new IntegralCardGvAdapter(this,product.rows);
            gvExchangeCard.setAdapter(cardAdapter);
        } else {
            cardAdapter.items = product.rows;
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in handleIntent refreshes the balance and cards every time the
        // screen is resumed, not only when it is first created.
        presenter.requestProducts();
    }
}
