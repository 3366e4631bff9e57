/*
 * Login screen that offers QQ and WeChat sign-in. A click picks the platform, ThirdLoginHelper
 * runs the third-party authorization, and its callback passes the uid, token, name and picture to
 * the presenter with a type code. The presenter answers through showMsg, loginSuccend or
 * loginFail. On success the uid is posted as a LoginEvent on RxBus and the screen closes. On
 * failure the platform authorization is removed if the repository holds no user uid.
 * onActivityResult forwards results to UMShareAPI so the share library receives the authorization
 * result.
 */
package com.misarex.manhua.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.event.LoginEvent;
import com.misarex.manhua.helper.CornersTranform;
import com.misarex.manhua.helper.RxBus;
import com.misarex.manhua.helper.third_login.ThirdLoginCallBack;
import com.misarex.manhua.helper.third_login.ThirdLoginHelper;
import com.misarex.manhua.util.ToastUtil;

public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    @BindView(R.id.ll_weixin_login)
    LinearLayout llWeixinLogin;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * This is set only through setPresenter, which the LoginPresenter constructor calls.
     */
    private LoginContract.Presenter mPresenter;

    private ThirdLoginHelper mThirdLoginHelper;

    /**
     * Platform of the latest login attempt, kept so that loginFail removes the authorization of
     * that same platform.
     */
    private SHARE_MEDIA mShareMedia;

    /**
     * Holds the uid from the last completed third-party login, which is later sent in the
     * LoginEvent.
     */
    private String mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        initView();
        initPresenter();
    }

    private void initView() {
        setFullScreen(true);

        mThirdLoginHelper = new ThirdLoginHelper(this);
        // The logo is loaded through CornersTranform with 20 as its argument.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CornersTranform(20));
        Glide.with(this).load(R.mipmap.login_icon).apply(requestOptions)
                .into(imgIcon);
    }

    @OnClick({R.id.ll_qq_login, R.id.ll_weixin_login,R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_qq_login:
                login(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_weixin_login:
                login(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.img_back:
                finish();
                // Passing zero for both animations turns off the exit transition.
                overridePendingTransition(0,0);
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // Null or empty messages are dropped, so callers can pass error text without checking it
        // first.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public void loginSuccend() {

        // mUid is set in the login callback before the presenter is called, so it holds the uid of
        // this login.
        RxBus.getInstance().post(new LoginEvent(mUid));

        finish();
    }

    @Override
    public void loginFail() {
        // The authorization is removed only when UserRepository has no user uid; otherwise a
        // failure does nothing here.
        if (TextUtils.isEmpty(UserRepository.getInstance().getUserUid())) {
            // All four callback methods are empty, so the result of the removal is ignored.
            mThirdLoginHelper.deleteLogin(mShareMedia, new ThirdLoginCallBack() {
                @Override
                public void onComplete(String uid, String token, String name, String picPath) {

                }

                @Override
                public void onError(String errorMsg) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void deleteLogin() {

                }
            });
        }
    }

    private void initPresenter() {
        // the presenter registers itself through setPresenter
        new LoginPresenter(this);
        // mPresenter is only non-null after the constructor above has called setPresenter, so
        // these two lines cannot swap places.
        mPresenter.start();

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }



    /**
     * 登录
     */
    private void login(final SHARE_MEDIA shareMedia) {

        // This is stored before the helper call so that a later loginFail knows which platform to
        // clear.
        mShareMedia = shareMedia;

        mThirdLoginHelper.login(shareMedia, new ThirdLoginCallBack() {
            @Override
            public void onComplete(String uid, String token, String name, String picPath) {

                mUid = uid;

                // The thirdType code is "01" for QQ and "00" for every other platform, which from
                // this screen means only WeChat.
                if (shareMedia.equals(SHARE_MEDIA.QQ)) {
                    mPresenter.login(uid, token, name, picPath, "01");
                } else {
                    mPresenter.login(uid, token, name, picPath, "00");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // onCancel does nothing, so a cancelled login leaves the screen open with no
                // message.
                showMsg(errorMsg);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void deleteLogin() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity result is handed on to UMShareAPI so that the third-party login flow can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
