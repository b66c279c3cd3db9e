/*
 * Base fragment that wires dependency injection, view binding and shared view helpers for loading,
 * toasts, titles and navigation. On creation it builds a per-fragment component from the
 * application's component, lets the subclass inject itself, then passes it the arguments. After
 * that the subclass layout is inflated and bound, and only then is init called, so init can use
 * both injected fields and bound views. The loading dialog is created on first use and then
 * reused.
 */
package com.bravivan.express.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatDialogFragment;
import com.bravivan.express.R;
import com.bravivan.express.app.App;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.dagger.activity.DaggerFragmentComponent;
import com.bravivan.express.dagger.activity.FragmentComponent;
import com.bravivan.express.dagger.modules.FragmentModule;
import com.bravivan.express.mvp.ui.view.BaseView;
import com.bravivan.express.tip.LoadingDialog;

public abstract class BaseFragment extends RxAppCompatDialogFragment implements BaseView {
    /**
     * Null until onCreate builds it; subclasses use it inside injectDependencies.
     */
    protected FragmentComponent component;
    public            LoadingDialog  loadingDialog;

    protected abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public abstract void injectDependencies();

    public void setTextColorRes(TextView textView, int id) {
        textView.setTextColor(getResources().getColor(id));
    }

    public void initArguments(Bundle arguments) {

    }

    @Override
    public void showLoading() {
        // Created on the first call and kept, so repeated calls reuse one dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Looks the view up in the host activity, not in this fragment, so the activity layout must
     * hold a TextView with id title_tv.
     */
    @Override
    public void setTitleText(String msg) {
        ((TextView) getActivity().findViewById(R.id.title_tv)).setText(msg);
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isLoadingShown() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void showToastRes(int code) {
        ToastUtils.showLong(getActivity(), code);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(getActivity(), msg);
    }

    @Override
    public void showBackButton() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showRightAction(String message, View.OnClickListener onClickListener) {

    }

    public void navigateTo(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public void navigateWithExtra(Class<?> cls, String key, String extra) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(key, extra);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = DaggerFragmentComponent
                .builder()
                .setAppComponent(((App) getActivity().getApplication()).getComponent())
                .setFragmentModule(new FragmentModule(this))
                .build();
        // Injection runs before initArguments, so argument handling can already use injected
        // fields.
        injectDependencies();
        // getArguments() returns null when no arguments were set; the default initArguments
        // ignores the value.
        initArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here; the fragment framework attaches
        // the returned view to its container.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }
}
