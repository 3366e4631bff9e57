/*
 * Base fragment that inflates its layout from getLayoutId, binds views with ButterKnife and runs
 * onInitData. Any exception from onInitData is reported to Umeng instead of being thrown, and the
 * bindings are released in onDestroyView.
 */
package com.misarex.manhua.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.misarex.manhua.util.LogUtils;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Unbinder unbinder;

    /**
     * True when the fragment is detached from an activity or that activity is finishing, which
     * lets callers skip UI work.
     */
    protected boolean isActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so it outlives onDestroyView.
        // Binding and onInitData still rerun every time.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        LogUtils.e("currentFragment", getClass().getName());

        unbinder = ButterKnife.bind(this, rootView);
        try {
            onInitData(savedInstanceState);
        } catch (Exception e) {
            MobclickAgent.reportError(getContext(), getClass().getName() + "发生异常:" + e.getMessage());
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void onInitData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a fragment whose view was never created.
        if (unbinder != null)
            unbinder.unbind();
    }
}
