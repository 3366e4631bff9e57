/*
 * Shows the screen that follows a released community post: a horizontal strip of the selected
 * pictures plus share icons, each of which hands the post's picture URL to ShareHelper with a
 * matching SHARE_MEDIA target. onInitView goes full screen, reads the intent extras into the list
 * and the share URL, then builds a presenter that registers itself back through setPresenter
 * before start runs. The close icon returns RESULT_OK to the caller and finishes. Messages from
 * the presenter appear as centred toasts.
 */
package com.misarex.manhua.activity.community_release.release_succend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.community_release.release_succend.adapter.CommunityReleaseSuccendAdapter;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.helper.share.ShareHelper;
import com.misarex.manhua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityReleaseSuccendActivity extends BaseActivity implements CommunityReleaseSuccendContract.View {
    @BindView(R.id.img_qq_share)
    ImageView imgQqShare;
    @BindView(R.id.img_qq_zone_share)
    ImageView imgQqZoneShare;
    @BindView(R.id.img_weixin_share)
    ImageView imgWeixinShare;
    @BindView(R.id.img_weixin_c)
    ImageView imgWeixinC;
    @BindView(R.id.img_sina_share)
    ImageView imgSinaShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    /**
     * Assigned by the presenter's constructor through setPresenter, not by this class directly.
     */
    private CommunityReleaseSuccendContract.Presenter mPresenter;

    private String mPic;
    private CommunityReleaseSuccendAdapter mAdapter;
    /**
     * The initial empty list is replaced in initView by the extra_result_selection extra.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Read from the community_pic_url extra; every share icon passes this same value.
     */
    private String mPicUrl;
    private ShareHelper mShareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_succend;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setFullScreen(true);
        initView();
        initPresenter();
    }

    // 初始化 ------------------------------------
    private void initView() {
        mShareHelper = new ShareHelper(this);
        Intent intent = getIntent();
        mPicUrl = intent.getStringExtra("community_pic_url");
        mList = intent.getStringArrayListExtra("extra_result_selection");
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the selected pictures out as one scrolling row.
        linearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(linearlayoutManager);
        mAdapter = new CommunityReleaseSuccendAdapter();
        mAdapter.setListData(mList);
        rcy.setAdapter(mAdapter);
        // The adapter gets the list once, and notifyDataSetChanged has the RecyclerView draw it.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_qq_share, R.id.img_qq_zone_share, R.id.img_weixin_share, R.id.img_weixin_c, R.id.img_sina_share, R.id.img_close})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the share cases differ only in the SHARE_MEDIA
        // target they pass.
        switch (view.getId()) {
            case R.id.img_qq_share:
                mShareHelper.shareType(SHARE_MEDIA.QQ, mPicUrl);
                break;
            case R.id.img_qq_zone_share:
                mShareHelper.shareType(SHARE_MEDIA.QZONE, mPicUrl);
                break;
            case R.id.img_weixin_share:
                mShareHelper.shareType(SHARE_MEDIA.WEIXIN, mPicUrl);
                break;
            case R.id.img_weixin_c:
                mShareHelper.shareType(SHARE_MEDIA.WEIXIN_CIRCLE, mPicUrl);
                break;
            case R.id.img_close:
                // RESULT_OK tells the launching screen the release flow is finished before this
                // one closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    @Override
    public void showMsg(String msg) {
        // Null or empty messages are dropped, so no blank toast is shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public void setPresenter(CommunityReleaseSuccendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The constructor's result is discarded because the presenter calls setPresenter on this view,
     * which fills mPresenter; start has to come after that call or mPresenter would still be null.
     */
    private void initPresenter() {
        new CommunityReleaseSuccendPresenter(this);
        mPresenter.start();
    }

}
