/*
 * Drives the home screen. It shows cached user data first, then logs in through the presenter and
 * redraws the screen from the server reply. onInitView sets up the views, creates the presenter,
 * requests runtime permissions and subscribes to login events. The permission result picks a
 * device id and starts the login, and a successful login then fetches the three hint flags. The
 * fields userId and mPhoneModel are shared by the permission callbacks, the login-event handler
 * and the hint requests. Returning from any child screen refreshes the hints and replays the
 * entrance animation, and some request codes also reload the gold or the skin.
 */
package com.misarex.manhua.activity.main;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.book_shelf.BookShelfActivity;
import com.misarex.manhua.activity.community_list.CommunityListActivity;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.message.MessageActivity;
import com.misarex.manhua.activity.recommend.RecommendActvity;
import com.misarex.manhua.activity.role.RoleActivity;
import com.misarex.manhua.activity.setting.SettingActivity;
import com.misarex.manhua.activity.task.TaskActivity;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.constans.MainConstans;
import com.misarex.manhua.event.LoginEvent;
import com.misarex.manhua.helper.CornersTranform;
import com.misarex.manhua.helper.RxBus;
import com.misarex.manhua.util.NetworkUtils;
import com.misarex.manhua.util.ToastUtil;
import com.misarex.manhua.util.UUIDUtil;
import com.zhihu.matisse.util.AnimationUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/*************************************
 *
 * 功能简介:主界面
 *************************************/

public class MainAcivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.img_login)
    ImageView imgLogin;     //人物icon
    @BindView(R.id.img_girl)
    ImageView imgGirl;      //角色
    @BindView(R.id.tv_two_days)
    TextView tvTwoDays;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;     //金币数
    @BindView(R.id.img_gold)
    ImageView imgGold;      //金币icon
    @BindView(R.id.tv_jewel_num)
    TextView tvJewelNum;    //钻石数
    @BindView(R.id.ll_jewel_num)
    LinearLayout llJewelNum; //钻石layout
    @BindView(R.id.img_jewel)
    ImageView imgJewel;     //钻石icon
    @BindView(R.id.ll_setting)
    LinearLayout llSetting; //设置click
    @BindView(R.id.img_community)
    ImageView imgCommunity; //社区click
    @BindView(R.id.img_recommend)
    ImageView imgRecommend; //推荐
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.img_task_hint)
    ImageView imgTaskHint;
    @BindView(R.id.img_role_hint)
    ImageView imgRoleHint;
    @BindView(R.id.img_bookshelf_hint)
    ImageView imgBookShelfHint;
    /**
     * Hidden in initView; nothing else in this class makes it visible.
     */
    @BindView(R.id.tv_level)
    TextView tvLevel;

    /**
     * Assigned only through setPresenter, which initPresenter relies on before calling start().
     */
    private MainContract.Presenter mPresenter;
    /**
     * Device id sent with every login; set by the permission callback from either
     * UUIDUtil.getMyUUID or a random UUID.
     */
    private String mPhoneModel;
    /**
     * Stays "0" until the cache or a login reply supplies an id; it is sent with logins and with
     * the bookshelf and task hint requests.
     */
    private String userId="0";

    /**
     * Starting at zero puts the first Back press outside the 2000 ms window, so that press only
     * shows the warning.
     */
    private long mExitTime = 0;  //连击退出参数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_v;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        initView();
        // The presenter must exist before getPermissions and doSubscribe, because their callbacks
        // call mPresenter.login.
        initPresenter();
        setFullScreen(true);
        // Login starts from the permission callbacks rather than here, so it follows the outcome
        // of the permission request.
        getPermissions();
        getCacheUser();
        doSubscribe();
    }

    private void initView() {
        tvLevel.setVisibility(View.INVISIBLE);
        // Entrance animation; onActivityResult replays it after each return from a child screen.
        AnimationUtils.intoAnmation(rlLeft, constraintLayout);
        // Default character GIF, replaced in loginSuccend or onActivityResult once a skin id is
        // known.
        Glide.with(this).asGif().load(R.drawable.girl).into(imgGirl);
        // Opens an analytics profile session, which onProfileSignOff in onDestroy ends.
        MobclickAgent.onProfileSignIn(mPhoneModel);

    }

    /**
     * Each cached text value is applied only when non-empty, so layout defaults stay otherwise.
     * Gold is always written, so whatever getUserGold returns is shown.
     */
    private void getCacheUser() {
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserId())){
            userId = UserRepository.getInstance().getUserId();
        }
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserIconUrl())){
            // Corner transform with radius 5.0F, the same one loginSuccend applies to the server
            // icon.
            RequestOptions options = new RequestOptions()
                    .transform(new CornersTranform(5.0F));
            Glide.with(this).load(UserRepository.getInstance().getUserIconUrl()).apply(options).into(imgLogin);
        }
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserName())){
            tvName.setText(UserRepository.getInstance().getUserName());
        }
        tvGoldNum.setText(String.valueOf(UserRepository.getInstance().getUserGold()));
        Glide.with(this).asGif().load(R.drawable.girl).into(imgGirl);
    }

    /**
     * RxPermissions reports a denied request as onNext(false), so grant and denial take the same
     * path; only a stream error reaches onError. Both paths set mPhoneModel and then call login.
     */
    private void getPermissions() {
        new RxPermissions(this).request(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                android.Manifest.permission.GET_ACCOUNTS,
                android.Manifest.permission.WRITE_APN_SETTINGS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error a fresh random id is used, and login is skipped entirely when
                        // no network is available.
                        mPhoneModel = UUIDUtil.getRandomUUID();
                        if (!NetworkUtils.isNetWorkAvailable(MainAcivity.this)){
                            showMsg("请检查您的网络设置");
                            return;
                        }
                        // The cached uid, when present, becomes the third login argument;
                        // otherwise null is sent.
                        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserUid()))
                            mPresenter.login(userId,mPhoneModel,UserRepository.getInstance().getUserUid(),null,null,null,null);
                        else {
                            mPresenter.login(userId,mPhoneModel,null,null,null,null,null);

                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // aBoolean is ignored: granted or not, the id comes from
                        // UUIDUtil.getMyUUID, and login runs without a network check.
                        mPhoneModel = UUIDUtil.getMyUUID(MainAcivity.this);
                        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserUid()))
                            mPresenter.login(userId,mPhoneModel,UserRepository.getInstance().getUserUid(),null,null,null,null);
                        else {
                            mPresenter.login(userId, mPhoneModel,null,null,null,null,null);
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void loginSuccend(User user) {
        if (!TextUtils.isEmpty(user.user.id)){
            userId = user.user.id;
        }
        if (!TextUtils.isEmpty(user.user.iconUrl)){
            RequestOptions options = new RequestOptions()
                    .transform(new CornersTranform(5.0F));
            Glide.with(this).load(user.user.iconUrl).apply(options).into(imgLogin);
        }
        if (!TextUtils.isEmpty(user.user.userName)){
            tvName.setText(user.user.userName);
        }
        // Skin ids 1 to 7 each select a character GIF, and any other value keeps the current
        // image. The same mapping is repeated in onActivityResult, so a new skin must be added in
        // both places.
        if (user.user.skinId == 1)
        Glide.with(this).asGif().load(R.drawable.girl).into(imgGirl);
        else if (user.user.skinId == 2){
            Glide.with(this).asGif().load(R.drawable.anqi_girl_two).into(imgGirl);
        }else if (user.user.skinId == 3){
            Glide.with(this).asGif().load(R.drawable.anqi_girl_three).into(imgGirl);
        }else if (user.user.skinId == 4){
            Glide.with(this).asGif().load(R.drawable.misarex_one).into(imgGirl);
        }else if (user.user.skinId == 5){
            Glide.with(this).asGif().load(R.drawable.misarex_two).into(imgGirl);
        }else if (user.user.skinId == 6){
            Glide.with(this).asGif().load(R.drawable.lisha_role).into(imgGirl);
        }else if (user.user.skinId == 7){
            Glide.with(this).asGif().load(R.drawable.bailing_one).into(imgGirl);
        }
        // Gold is written unconditionally, replacing the cached value shown by getCacheUser.
        tvGoldNum.setText(String.valueOf(user.user.gold));

        mPresenter.getRoleFlag();
        mPresenter.getBookShelfRedHint(userId);
        mPresenter.getTaskRedHint(userId);
    }

    @Override
    public void setGold(GoldBean bean) {
        tvGoldNum.setText(String.valueOf(bean.gold));
    }

    @Override
    public void setTaskRedHint(RedHintFlagBean bean) {
        if (TextUtils.equals(bean.taskFlag,"1"))
            imgTaskHint.setVisibility(View.VISIBLE);
        else
            imgTaskHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setRoleRedHint(RedHintFlagBean bean) {
        if (TextUtils.equals(bean.roleFlag,"1"))
            imgRoleHint.setVisibility(View.VISIBLE);
        else
            imgRoleHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBookShelfHint(RedHintFlagBean bean) {
        if (TextUtils.equals(bean.bookshelfFlag, "1"))
            imgBookShelfHint.setVisibility(View.VISIBLE);
        else
            imgBookShelfHint.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    //P层的初始化
    private void initPresenter() {
        // The new object is not stored here; mPresenter is filled through setPresenter, which
        // start() on the next line depends on.
        new MainPresenter(this);
        mPresenter.start();
    }

    //退出的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.toastCenter(this, "再按一次退出小可漫画");
                mExitTime = System.currentTimeMillis();
            } else {
               finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 17 is the one used for the message, bookshelf, community and recommend screens, and
        // on RESULT_OK only the gold is refreshed. The task screen's code has no branch of its
        // own, so it gets only the common refresh below.
        if (requestCode == 17 && resultCode == RESULT_OK){
            mPresenter.getGold();
        }else if (requestCode == MainConstans.REQUEST_CODE_ROLE && resultCode==RESULT_OK){
            mPresenter.getGold();
            // Defaults to 0 when the extra is absent; 0 matches no branch and leaves the current
            // GIF.
            int skin = data.getIntExtra("skin",0);
            if (skin == 1){
                Glide.with(this).asGif().load(R.drawable.girl).into(imgGirl);
            }else if (skin == 2){
                Glide.with(this).asGif().load(R.drawable.anqi_girl_two).into(imgGirl);
            }else if (skin == 3){
                Glide.with(this).asGif().load(R.drawable.anqi_girl_three).into(imgGirl);
            }else if (skin == 4){
                Glide.with(this).asGif().load(R.drawable.misarex_one).into(imgGirl);
            }else if (skin == 5){
                Glide.with(this).asGif().load(R.drawable.misarex_two).into(imgGirl);
            }else if (skin == 6){
                Glide.with(this).asGif().load(R.drawable.lisha_role).into(imgGirl);
            }else if (skin == 7){
                Glide.with(this).asGif().load(R.drawable.bailing_one).into(imgGirl);
            }
        }
        // The task hint uses the repository's id, while the bookshelf hint uses the userId field.
        mPresenter.getTaskRedHint(UserRepository.getInstance().getUserId());
        mPresenter.getRoleFlag();
        mPresenter.getBookShelfRedHint(userId);
        AnimationUtils.intoAnmation(rlLeft, constraintLayout);
    }

    @OnClick({R.id.ll_setting, R.id.img_login, R.id.ll_message,R.id.rl_task,
            R.id.ll_role, R.id.ll_book_shelf, R.id.img_community,
            R.id.img_recommend, R.id.ll_jewel_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                Map<String, Object> settingEventMap = new HashMap<>();
                settingEventMap.put("main_setting_feed_back", "feed_back");
                MobclickAgent.onEventObject(this, "main_setting", settingEventMap);
                startActivity(new Intent(MainAcivity.this, SettingActivity.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.img_login:
                Map<String, Object> loginEventMap = new HashMap<>();
                loginEventMap.put("main_login", "login");
                MobclickAgent.onEventObject(this, "main_login", loginEventMap);
                // A user who is already logged in gets no new screen from this tap.
                if (!UserRepository.getInstance().getLoginState())
                    startActivity(new Intent(MainAcivity.this, LoginActivity.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_message://消息
                // Messages require login. Without it the login screen opens with plain
                // startActivity, so returning from it does not reach onActivityResult.
                if (!UserRepository.getInstance().getLoginState()){
                    showMsg("请登录");
                    startActivity(new Intent(MainAcivity.this, LoginActivity.class));
                }
                else startActivityForResult(new Intent(MainAcivity.this, MessageActivity.class),17);
                overridePendingTransition(0, 0);
                break;
            case R.id.rl_task://任务
                Map<String, Object> taskEventMap = new HashMap<>();
                taskEventMap.put("main_task", "task");
                MobclickAgent.onEventObject(this, "main_task", taskEventMap);
                startActivityForResult(new Intent(MainAcivity.this, TaskActivity.class),MainConstans.REQUEST_CODE_TASK);
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_role://皮肤
                // The role dot is hidden locally before launch, and onActivityResult reloads the
                // real flag afterwards.
                imgRoleHint.setVisibility(View.INVISIBLE);
                Map<String, Object> roleEventMap = new HashMap<>();
                roleEventMap.put("main_role", "role");
                MobclickAgent.onEventObject(this, "main_role", roleEventMap);
                startActivityForResult(new Intent(MainAcivity.this, RoleActivity.class),MainConstans.REQUEST_CODE_ROLE);
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_book_shelf://书架
                Map<String, Object> bookShelfEventMap = new HashMap<>();
                bookShelfEventMap.put("main_book_shelf_cartoon", "shelf_cartoon");
                MobclickAgent.onEventObject(this, "main_book", bookShelfEventMap);
                startActivityForResult(new Intent(MainAcivity.this, BookShelfActivity.class),17);
                overridePendingTransition(0, 0);
                break;
            case R.id.img_community://社区
                Map<String, Object> communityEventMap = new HashMap<>();
                communityEventMap.put("main_community", "community");
                MobclickAgent.onEventObject(this, "main_community", communityEventMap);
                startActivityForResult(new Intent(MainAcivity.this, CommunityListActivity.class),17);
                overridePendingTransition(0, 0);
                break;
            case R.id.img_recommend://推荐
                Map<String, Object> recommendEventMap = new HashMap<>();
                recommendEventMap.put("main_recommend_read_cartoon", "read_caroon");
                MobclickAgent.onEventObject(this, "main_recommend", recommendEventMap);
                startActivityForResult(new Intent(MainAcivity.this, RecommendActvity.class),17);
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_jewel_num:
                // The jewel area opens nothing and only shows a toast.
                showMsg("工程师熬夜开发中");
                break;
        }
    }

    /**
     * Each non-null LoginEvent posted on RxBus starts a new login with the event's uid, reusing
     * the current userId and device id.
     */
    public void doSubscribe() {
        //1、选择在子线程进行 eventBus 的接收
        //2、之后的操作在主线程中进行
        Subscription subscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribeOn(Schedulers.io())//指定 eventBus 在子线程进行
                .observeOn(AndroidSchedulers.mainThread())//之后的操作在主线程中进行
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent event) {
                        if (event != null) {
                            mPresenter.login(userId,mPhoneModel,event.getUid(),null,null,null,null);

                        }
                    }
                });

        //3、把当前的订阅关系添加到一个集合中统一管理
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onProfileSignOff();
        RxBus.getInstance().unSubscribe(this);

    }
}
