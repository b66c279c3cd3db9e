/*
 * Hosts a two-tab pager of NearbyDotFragment pages, the nearby list and the collected list, and
 * reads the service coordinates the fragments query with. handleIntent stores the coordinates in
 * static fields before the pager adapter is attached, because each fragment copies them in its own
 * init. The top-right icon and each row's lookup button open PointLocationActivity with request
 * code 10007. When it returns result 10008, onActivityResult reloads the visible tab at once and
 * flags the other tab to reload when it is next shown.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.TabLayoutUtils;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.location.PointLocationActivity;

import java.util.ArrayList;

public class NearbyDotActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.right_iv)
    ImageView mRightIv;

    private NearbyDotPagerAdapter pagerAdapter;
    /**
     * Read by the fragments through static access; null when the intent carries no such extra.
     */
    public static String serviceLongitude;
    public static String serviceLatitude;
    private int currentPage = 0;
    private ArrayList<NearbydotBean.DataBean> dotList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_dot;
    }

    @Override
    public void handleIntent(Intent intent) {
        showBackButton();
        setTitleText("附近网点");
        serviceLongitude = intent.getStringExtra("serviceLongitude");
        serviceLatitude = intent.getStringExtra("serviceLatitude");
        for (String title : NearbyDotPagerAdapter.TITLES) {
            mTablayout.addTab(mTablayout.newTab().setText(title));
        }
        // Deferred with post so the margin change runs after this setup returns, once the added
        // tabs are in the view tree.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(mTablayout, 50, 50);
            }
        });
        pagerAdapter = new NearbyDotPagerAdapter(getSupportFragmentManager());
        // A limit of 2 keeps both pages alive, so the hidden tab's fragment can be flagged for
        // reload instead of being recreated.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.addOnPageChangeListener(this);
        mViewpager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(mViewpager);

        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the list kept from the first tab's last nearby load, with launch type 2,
                // to the map screen.
                dotList = pagerAdapter.getFirstFragment().getDotData();
                Intent intent = new Intent(NearbyDotActivity.this, PointLocationActivity.class);
                intent.putExtra("launch_type", 2);
                intent.putParcelableArrayListExtra("dot_data", dotList);
                startActivityForResult(intent,10007);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10007 && resultCode == 10008) {
            // currentPage comes from onPageSelected: page 0 is the nearby tab and page 1 is the
            // collected tab.
            if (currentPage == 0) {
                pagerAdapter.getFirstFragment().refreshDots();
                pagerAdapter.getSecondFragment().needsCollectReload = true;
            } else {
                pagerAdapter.getSecondFragment().refreshCollects();
                pagerAdapter.getFirstFragment().needsDotReload = true;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
