/*
 * Supplies the two NearbyDotFragment pages, titled from TITLES, and remembers each page it creates
 * so the activity can reach them through the getters.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class NearbyDotPagerAdapter extends FragmentPagerAdapter {

    private NearbyDotFragment firstFragment;
    private NearbyDotFragment secondFragment;

    static final String[] TITLES = {"附近网点", "收藏"};

    public NearbyDotPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Returns the fragment made by the last getItem call for position 0, or null before any such
     * call.
     */
    public NearbyDotFragment getFirstFragment() {
        return firstFragment;
    }

    public NearbyDotFragment getSecondFragment() {
        return secondFragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 builds the nearby page, and every other position builds the collected page.
        if (position == 0) {
            firstFragment = NearbyDotFragment.newInstance(position);
            return firstFragment;
        } else {
            secondFragment = NearbyDotFragment.newInstance(position);
            return secondFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

}
