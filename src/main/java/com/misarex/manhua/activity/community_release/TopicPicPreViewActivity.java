/*
 * Shows the selected pictures in a horizontal list for preview, reusing the success screen's
 * layout and adapter. The paths come from the intent extra "extra_result_selection". Closing sets
 * result code 0x12 and finishes; because 0x12 is not RESULT_OK, the release screen stays open.
 */
package com.misarex.manhua.activity.community_release;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.community_release.release_succend.adapter.CommunityReleaseSuccendAdapter;
import com.misarex.manhua.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicPicPreViewActivity extends BaseActivity {
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    private List<String> mList = new ArrayList<>();
    private CommunityReleaseSuccendAdapter mAdapter;
    private ArrayList<String> mPicPathList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_succend;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setFullScreen(true);
        initView();

    }

    private void initView() {
        mPicPathList = getIntent().getStringArrayListExtra("extra_result_selection");
        // The layout is shared with the success screen, so its share bar is hidden here.
        llShare.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(manager);
        mAdapter = new CommunityReleaseSuccendAdapter();
        mAdapter.setListData(mPicPathList);
        rcy.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        // 0x12 differs from RESULT_OK (-1), so the caller treats this as a plain return and does
        // not finish.
        setResult(0x12);
        finish();
    }
}
