/*
 * Lets a logged-in user publish a community post made from pictures chosen on an earlier screen.
 * On startup it reads the picture URIs and paths from the launching intent, fills a fixed topic
 * list, stitches the pictures into one long image and shows it, then attaches the presenter.
 * Tapping release uploads the images, fills mCommunityReleaseData with URLs, text, time and the
 * chosen topic, and hands it to the presenter, which answers through showMsg and uploadSuccend.
 * The preview and success screens both use request code 0x13, and an OK result from either closes
 * this screen with OK as well.
 */
package com.misarex.manhua.activity.community_release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendActivity;
import com.misarex.manhua.activity.community_release.topic_adapter.TopicAdapter;
import com.misarex.manhua.activity.community_release.topic_adapter.TopicData;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.data.CommunityReleaseData;
import com.misarex.manhua.util.OSSUtils;
import com.misarex.manhua.util.TimeUtils;
import com.misarex.manhua.util.ToastUtil;
import com.misarex.manhua.util.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommunityReleaseActivity extends BaseActivity implements CommunityReleaseContract.View {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.rl_img_content)
    RelativeLayout rlImgContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_preview)
    TextView tvPreView;
    /**
     * Filled from the launching intent in getAction; setPicLayout reads the URI at each index of
     * mPicPathList, so the two lists are expected to line up one to one.
     */
    private ArrayList<Uri> mPicUriList = new ArrayList<>();
    private ArrayList<String> mPicPathList = new ArrayList<>();
    /**
     * Decoded pictures waiting to be stitched; after setPicLayout, mLongPicPathList holds the
     * single path of the stitched image.
     */
    private List<Bitmap> mBitmapList = new ArrayList<>();
    private List<String> mLongPicPathList = new ArrayList<>();
    private CommunityReleaseContract.Presenter mPresenter;
    private String mContentPicUrl;
    /**
     * One object gathers the whole post over time: topicId is set when a topic is tapped, and the
     * URLs, text and time are set when release is tapped.
     */
    private CommunityReleaseData mCommunityReleaseData = new CommunityReleaseData();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_topic;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setFullScreen(true);
        // getAction must run before setTopicData, because setTopicData ends by building the
        // picture layout from the lists that getAction fills.
        getAction();
        setTopicData();
        initPresenter();
    }

    //绑定presener
    private void initPresenter() {
        // The presenter's constructor calls setPresenter on this view, which is what assigns
        // mPresenter; start can only be called after that.
        new CommunityReleasePresenter(this);
        mPresenter.start();
    }

    private void getAction() {
        Intent intent = getIntent();
        mPicUriList = intent.getParcelableArrayListExtra("extra_result_selection");
        mPicPathList = intent.getStringArrayListExtra("extra_result_selection_path");
    }


    private List<TopicData.Topbean> mTopicData = new ArrayList<>();
    private TopicAdapter mTopicAdapter;

    /**
     * The topics are fixed here, with ids given as the strings "0" to "6". Tapping one shows its
     * text in tvLabel, hides the list and stores its id, so a post only carries a topic id once a
     * topic has been tapped.
     */
    private void setTopicData() {
        TopicData.Topbean topbean = new TopicData.Topbean();
        topbean.topContent = "#无#";
        topbean.topicId = "0";
        TopicData.Topbean topbean1 = new TopicData.Topbean();
        topbean1.topContent = "#小火车污污污#";
        topbean1.topicId = "1";
        TopicData.Topbean topbean2 = new TopicData.Topbean();
        topbean2.topContent = "#我要上王者#";
        topbean2.topicId = "2";
        TopicData.Topbean topbean3 = new TopicData.Topbean();
        topbean3.topContent = "#这也太甜了吧#";
        topbean3.topicId = "3";
        TopicData.Topbean topbean4 = new TopicData.Topbean();
        topbean4.topContent = "#我们会有猫的#";
        topbean4.topicId = "4";
        TopicData.Topbean topbean5 = new TopicData.Topbean();
        topbean5.topContent = "#人生如戏全靠演技#";
        topbean5.topicId = "5";
        TopicData.Topbean topbean6 = new TopicData.Topbean();
        topbean6.topContent = "#cosplay#";
        topbean6.topicId = "6";
        mTopicData.add(topbean);
        mTopicData.add(topbean1);
        mTopicData.add(topbean2);
        mTopicData.add(topbean3);
        mTopicData.add(topbean4);
        mTopicData.add(topbean5);
        mTopicData.add(topbean6);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcy.setLayoutManager(manager);
        mTopicAdapter = new TopicAdapter();
        rcy.setAdapter(mTopicAdapter);
        mTopicAdapter.setListData(mTopicData);
        mTopicAdapter.notifyDataSetChanged();
        mTopicAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TopicData.Topbean>() {
            @Override
            public void onItemClick(TopicData.Topbean topbean, int position) {
                tvLabel.setText(topbean.topContent);
                rcy.setVisibility(View.GONE);
                mCommunityReleaseData.topicId = topbean.topicId;
            }
        });
        try {

            // A picture that can't be read leaves nothing to release: the user is told and the
            // screen closes.
            setPicLayout();
        } catch (IOException e) {
            e.printStackTrace();
            showMsg("图片读取失败，请重新选择");
            finish();
        }
    }

    /**
     * setPicLayout
     *
     * @throws IOException 漫画内容图片处理
     */
    private void setPicLayout() throws IOException {
        // The loop runs over the size of the path list but loads each picture by its URI, giving
        // one bitmap per selected picture.
        for (int i = 0; i < mPicPathList.size(); i++) {
            mBitmapList.add(ViewUtils.getLocalOrNetBitmap(this, mPicUriList.get(i)));
        }
        imgContent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        //拼接图片
        mLongPicPathList.add(ViewUtils.combineImage(mBitmapList, this));
        //显示
        Glide.with(this).load(mLongPicPathList.get(0)).into(imgContent);
    }


    @OnClick({R.id.tv_back, R.id.tv_release, R.id.tv_label, R.id.tv_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(0, 0);
                break;
            //发布图片
            case R.id.tv_release:
                //判断是否登录
                if (TextUtils.isEmpty(UserRepository.getInstance().getUserUid())) {
                    showMsg("未授权");
                    return;
                }
                //长图阿里云传递
                mCommunityReleaseData.longPicUrl = OSSUtils.uploadImage(mLongPicPathList);
                //内容图片url,只有一张时复用长图
                if (mPicPathList.size() == 1) {
                    mCommunityReleaseData.contentPicUrl = mCommunityReleaseData.longPicUrl;
                } else {
                    mCommunityReleaseData.contentPicUrl = OSSUtils.uploadImage(mPicPathList);
                }
                //文本内容
                mCommunityReleaseData.description = etContent.getText().toString();
                //上传时间
                mCommunityReleaseData.uploadTime = TimeUtils.getDateWithFormatter("yyyy-MM-dd HH:mm:ss");
                mPresenter.uploadTopicMessage(mCommunityReleaseData);
                break;
            //游览漫画集合
            case R.id.tv_preview:
                Intent intent = new Intent(this, TopicPicPreViewActivity.class);
                intent.putStringArrayListExtra("extra_result_selection", mPicPathList);
                // The preview closes with result code 0x12, which is not RESULT_OK (-1), so coming
                // back from the preview leaves this screen open.
                startActivityForResult(intent, 0x13);
                break;
            case R.id.tv_label:
                //选择关键词
                rcy.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    /**
     * @param msg 居中吐司信息
     */
    @Override
    public void showMsg(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public void uploadSuccend(String postId) {
        //分享展示
        Intent intent = new Intent(this, CommunityReleaseSuccendActivity.class);
        intent.putExtra("community_pic_url", mCommunityReleaseData.longPicUrl);
        intent.putStringArrayListExtra("extra_result_selection", mPicPathList);
        intent.putExtra("post_id", postId);
        startActivityForResult(intent, 0x13);
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result closes this screen, and it passes OK on to whatever opened it.
        if (requestCode == 0x13 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void setPresenter(CommunityReleaseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

}
