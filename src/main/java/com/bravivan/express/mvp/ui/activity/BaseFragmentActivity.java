/*
 * Shows one fragment at a time inside a container view and keeps earlier fragments added but
 * hidden, so their state survives switching. Subclasses supply the container id. switchFragment
 * hides the current fragment, adds the new one if needed, shows it and records it as current.
 */
package com.bravivan.express.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import com.bravivan.express.mvp.ui.fragment.BaseFragment;

public abstract class BaseFragmentActivity extends BaseActivity {
    /**
     * Holds the fragment last passed to switchFragment; it is null until the first switch.
     */
    private BaseFragment currentFragment;
    public abstract int getContainerId();
    FragmentManager fragmentManager;
    protected int containerId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because BaseActivity.onCreate calls handleIntent, which may
        // already call switchFragment and needs this id.
        containerId = getContainerId();
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
    public void switchFragment(BaseFragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null && !currentFragment.isHidden()) {

            transaction.hide(currentFragment);
        }
//      只在尚未添加时才add
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        // Switching to the fragment that is already current hides and shows it in one transaction,
        // so it stays visible.
        transaction.show(fragment);
        currentFragment = fragment;
        // Commits even after the activity state has been saved, so the call does not throw then,
        // but the switch may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
