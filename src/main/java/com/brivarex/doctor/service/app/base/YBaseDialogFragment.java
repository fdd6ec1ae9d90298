/*
 * Base of dialog fragments that set up their presenter, theme, view and event bus in a fixed
 * order. onCreate applies the subclass theme, lets the subclass inject through its component, and
 * registers with the event bus. onCreateView inflates getLayoutId and keeps the root for find.
 * onViewCreated then runs initDialogView before initData. onDestroy unregisters from the bus,
 * drops the tracked subscriptions and destroys the presenter.
 */
package com.brivarex.doctor.service.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the bottom dialogs: injects the presenter, styles the dialog with getCustomerTheme,
 * inflates getLayoutId, registers on the event bus, then runs initDialogView and initData; releases
 * all on destroy.
 */
public abstract class YBaseDialogFragment<P extends IPresenter> extends DialogFragment implements IView {
    /**
     * Filled by the subclass's setupFragmentComponent; onDestroy tolerates it staying null.
     */
    @Inject
    protected P mPresenter;

    /**
     * Set in onCreateView; find works only after that.
     */
    private View mRootView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built; STYLE_NO_TITLE removes the title area and
        // the subclass supplies the theme.
        setStyle(STYLE_NO_TITLE, getCustomerTheme());
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(requireContext()));
        // Registered after injection; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are set up before initData fills them.
        initDialogView(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    protected abstract void initDialogView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract int getCustomerTheme();

    protected abstract int getLayoutId();

    /**
     * The cast is unchecked: a wrong T fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(@IdRes int id) {
        return (T) mRootView.findViewById(id);
    }

    /**
     * Kept until onDestroy clears them, which disposes each one.
     */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public Activity getBaseActivity() {
        return getActivity();
    }

    /**
     * getDialog() is null before the dialog exists, so call this once it is shown, e.g. from
     * onStart.
     */
    public void setDialogSize(int width, int height, int gravity) {
        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(gravity);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(requireContext(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        mDisposables.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
