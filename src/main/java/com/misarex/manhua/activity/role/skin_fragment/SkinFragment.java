/*
 * Shows a role's skin images in a clip-style pager and reports each selected page to the host
 * activity. The host must implement SkinCallBack, which onAttach checks, so that page selections
 * can be passed on as a position plus the current role constant. initView fills the pager with the
 * first role's three images. Each refreshSkin method switches mRole and loads that role's images,
 * so later selections are reported against the new role.
 */
package com.misarex.manhua.activity.role.skin_fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.role.RoleBean;
import com.misarex.manhua.activity.role.SkinAdapter;
import com.misarex.manhua.activity.role.SkinCallBack;
import com.misarex.manhua.base.BaseFragment;
import com.misarex.manhua.constans.RoleConstans;
import com.misarex.manhua.weigets.ClipViewPage.ClipViewPager;
import com.misarex.manhua.weigets.ClipViewPage.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 皮肤 fragment
 */
public class SkinFragment extends BaseFragment {

    @BindView(R.id.clip_page)
    ClipViewPager clipPage;
    @BindView(R.id.rl_skin)
    RelativeLayout rlSkin;

    /**
     * Host activity, set in onAttach; it receives refreshRole on every page selection.
     */
    private SkinCallBack mCallBack;
    private SkinAdapter mAdapter;
    /**
     * Drawable ids handed to the adapter; each refresh method clears the list and refills it for
     * one role.
     */
    private List<Integer> mList = new ArrayList<>();
    private List<RoleBean.SkinsBean> mListSkin;
    /**
     * Role reported with the selected page; it starts as ANQI to match the images loaded in
     * initView, and each refresh method replaces it.
     */
    private int mRole = RoleConstans.ANQI;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skin;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement SkinCallBack, since
        // onPageSelected calls mCallBack with no null check.
        if (context instanceof SkinCallBack) {
            mCallBack = (SkinCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public static SkinFragment newInstance() {
        Bundle args = new Bundle();
        SkinFragment fragment = new SkinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        initView();
    }

    private void initView() {

        String skins = getArguments().getString("skin");
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds a List of SkinsBean instead
        // of raw maps.
        mListSkin = gson.fromJson(skins, new TypeToken<List<RoleBean.SkinsBean>>() {
        }.getType());
        mAdapter = new SkinAdapter(getActivity());
        clipPage.setPageTransformer(true, new ScalePageTransformer());
        clipPage.setAdapter(mAdapter);
        clipPage.setPageMargin(0);
        mList.add(R.mipmap.skin);
        mList.add(R.mipmap.anqi_skin_two);
        mList.add(R.mipmap.anqi_skin_three);
        // Keeps up to three pages on each side of the current one alive; with three images, min(3,
        // 3) = 3, so every page stays built while swiping.
        clipPage.setOffscreenPageLimit(Math.min(mList.size(), 3));
        mAdapter.addAll(mList);
        clipPage.setPageMargin(0);
        // Touches on the surrounding layout are passed on to the pager, so swipes outside the
        // clipped page area still move it.
        rlSkin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return clipPage.dispatchTouchEvent(event);
            }
        });

        clipPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sends the new index together with mRole so the host can tell which role's skin
                // was picked; index 1 after refreshSkinOne is the second MISAREX image.
                mCallBack.refreshRole(position, mRole);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 刷新皮肤
     */
    public void refreshSkinFore() {
        // Resets the adapter and sets mRole before jumping to item 0, so any selection reported
        // from here on carries the new role.
        clipPage.setAdapter(mAdapter);
        mRole = RoleConstans.ANQI;
        clipPage.setCurrentItem(0);
        mList.clear();
        mList.add(R.mipmap.skin);
        mList.add(R.mipmap.anqi_skin_two);
        mList.add(R.mipmap.anqi_skin_three);
        mAdapter.addAll(mList);
    }

    /**
     * 刷新皮肤
     */
    public void refreshSkinOne() {
        // Same reset as refreshSkinFore, here for the MISAREX role's two images.
        clipPage.setAdapter(mAdapter);
        mRole = RoleConstans.MISAREX;
        clipPage.setCurrentItem(0);
        mList.clear();
        mList.add(R.mipmap.cart_skin_one);
        mList.add(R.mipmap.cart_skin_two);
        mAdapter.addAll(mList);
    }

    /**
     * 刷新皮肤
     */
    public void refreshSkinTwo() {
        // BAILING has one image, so the pager holds a single page.
        clipPage.setAdapter(mAdapter);
        mRole = RoleConstans.BAILING;
        clipPage.setCurrentItem(0);
        mList.clear();
        mList.add(R.mipmap.bailing_skin_one);
        mAdapter.addAll(mList);
    }

    /**
     * 刷新皮肤
     */
    public void refreshSkinThree() {
        // LISHA also has a single image.
        clipPage.setAdapter(mAdapter);
        mRole = RoleConstans.LISHA;
        clipPage.setCurrentItem(0);
        mList.clear();
        mList.add(R.mipmap.lisha_skin_one);
        mAdapter.addAll(mList);
    }
}
