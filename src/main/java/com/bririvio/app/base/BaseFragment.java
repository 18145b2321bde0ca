/*
 * Base for MVP fragments. It inflates the subclass layout, binds views, lets the subclass inject
 * its presenter, attaches the presenter with this fragment as its view, and then runs the subclass
 * setup. The order in onViewCreated matters: mPresenter is filled by initInject and must be set
 * before attachView. onSupportVisible fires on resume while the fragment is not hidden, and again
 * each time it is shown. onDestroyView detaches the presenter and unbinds the views.
 */
package com.bririvio.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bririvio.app.app.App;
import com.bririvio.app.di.DaggerFragmentComponent;
import com.bririvio.app.di.FragmentComponent;

import javax.inject.Inject;

/**
 * MVP Fragment基类；页面每次可见时回调onSupportVisible
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Filled during initInject; null before that.
     */
    @Inject
    protected T mPresenter;
    protected Activity activity;
    protected Context context;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Precondition: the host context is an Activity, otherwise this cast throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        initInject();
        // Precondition: initInject has set mPresenter, otherwise this throws NullPointerException.
        mPresenter.attachView(this);
        initEventAndData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged this covers both ways a fragment becomes visible:
        // returning to the foreground and being shown again after hide().
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onSupportVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view reference so that work finishing later cannot reach views
        // that are gone.
        mPresenter.detachView();
        mUnBinder.unbind();
    }

    @Override
    public void showErrorMsg(String msg) {
        // String.valueOf turns a null message into the text null, so Log never receives null.
        Log.e(getClass().getSimpleName(), String.valueOf(msg));
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on every call. It depends on the application component, so
        // App.onCreate must have run first.
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .build();
    }

    public void onSupportVisible() {
    }

    public abstract void initImmersionBar();

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
