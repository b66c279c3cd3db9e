/*
 * Hosts child fragments in one container view and switches between them by hiding the visible
 * child and showing the requested one, adding each child only once.
 */
package com.bravivan.express.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/***********************************
 * @文件名称 : ContainerFragment.java
 * @文件描述 : 可嵌套Fragment 容器
 * ***********************************
 */
public abstract class ContainerFragment extends BaseFragment {
    private int containerId;
    FragmentManager childFragmentManager;
    private BaseFragment currentFragment;

    protected abstract int getContainerId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate has run injection, and cached for every later switch.
        containerId = getContainerId();
    }

    public void showChildFragment(BaseFragment f) {
        childFragmentManager = getChildFragmentManager();
        FragmentTransaction trans = childFragmentManager.beginTransaction();
        if (currentFragment != null && !currentFragment.isHidden()) {
            trans.hide(currentFragment);
        }

        // A child that is already added is only shown again, so its state and views survive
        // switching. Passing the current child again hides and shows it in one transaction, so it
        // stays visible.
        if (!f.isAdded()) {
            trans.add(containerId, f);
        }
        trans.show(f);
        currentFragment = f;
        trans.commit();
    }
}
