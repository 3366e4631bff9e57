/*
 * Drives the role and skin picker screen. A cacheable list source, whose URL, cache key and query
 * come from the presenter, loads a RoleBean. handleData turns it into a SkinFragment and a local
 * skin list. The four role buttons and the fragment's refreshRole callback set mSkinId and the
 * action label. Tapping the label dispatches on the label's text to login, a gold unlock or
 * setSkin. Presenter callbacks write unlockFlag changes and gold back into the same list. RxBus
 * login events reload everything, and leaving through the back button returns the last set skin
 * id.
 */
package com.misarex.manhua.activity.role;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.role.skin_fragment.SkinFragment;
import com.misarex.manhua.activity.setting.SettingActivity;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.constans.RoleConstans;
import com.misarex.manhua.event.LoginEvent;
import com.misarex.manhua.helper.RxBus;
import com.misarex.manhua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RoleActivity extends BaseActivity implements RoleContract.View,SkinCallBack {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_character)
    ImageView imgCharacter;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.img_jewel)
    ImageView imgJewel;
    @BindView(R.id.img_gold)
    ImageView imgGold;
    @BindView(R.id.tv_jewel_num)
    TextView tvJewelNum;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.img_role_fore)
    ImageView imgRoleFore;
    @BindView(R.id.img_role_one)
    ImageView imgRoleOne;
    @BindView(R.id.img_role_three)
    ImageView imgRoleThree;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.img_role_two)
    ImageView imgRoleTwo;
    @BindView(R.id.ll_jewel_num)
    LinearLayout llJewelNum;
    @BindView(R.id.rl_gold)
    RelativeLayout rlGold;
    /**
     * Created in initData and refreshed again on each login event; its results reach handleData
     * through the LiveData observer.
     */
    private BaseListLiveDataSource<RoleBean> mListDataSource;
    private List<RoleBean.RolesBean> mListBeanRole = new ArrayList<>();
    /**
     * Indexed by position, and each click handler assumes skin id = position + 1 (id 4 is read at
     * index 3). unlockFlag values as read here: 1 is the current lobby skin, 2 is unlocked, 3 is
     * unlocked by sharing and 4 is unlocked with gold.
     */
    private List<RoleBean.SkinsBean> mListBeanSkin = new ArrayList<>();
    private SkinFragment mSkinFragment;
    private Bundle bundle = new Bundle();
    /**
     * The skin currently on screen, sent to unlockSkin and setSkin; starts at 1, the first skin of
     * the first role.
     */
    private int mSkinId = 1;
    /**
     * Written only by setGold, so it stays 0 until that runs and every gold check in onClick fails
     * before then.
     */
    private int mGold;
    /**
     * Set together with mSkinSetFlag in setSkinSuccend and read only by the back button to build
     * the result intent.
     */
    private int mResultSkinId;
    private int mSkinSetFlag = 1;
    private RoleContract.Presenter mPresenter;
    /**
     * Becomes 21 after a login event, so the next handleData replaces the skin fragment instead
     * of adding a second one.
     */
    private int mLogin;

    @Override
    protected void onInitView() {
        // initPresenter must run before initData, because the data source's URL, cache key and
        // params are all read from mPresenter.
        super.onInitView();
        setFullScreen(true);
        initView();
        initPresenter();
        initData();
        doSubscribe();
    }

    private void initView() {
        // Shows the stored gold right away; mGold is not filled from this value and waits for
        // setGold.
        tvGoldNum.setText(String.valueOf(UserRepository.getInstance().getUserGold()));
    }

    private void initData() {
        //去掉红点
        mPresenter.setGoneRed();
        //初始化数据源
        mListDataSource = new BaseListLiveDataSource<RoleBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            //带用户id的接口
            @Override
            protected String getCacheKey() {
                // Appending the user id keeps cached data separate per account, so a login does
                // not show the previous user's skins.
                return mPresenter.getRequestUrlByIdentity() + UserRepository.getInstance().getUserId();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                return mPresenter.getRequestParams();
            }

            @Override
            protected boolean isCacheable() {
                return true;
            }
        };

        //注册监听
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String tips) {
                showMsg(tips);
            }

            @Override
            public void onListNoMoreData() {

            }
        });

        //数据回来判断
        mListDataSource.getListLiveData().observe(this, new Observer<RoleBean>() {
            @Override
            public void onChanged(@NonNull RoleBean bean) {
                handleData(bean);
            }
        });

        // The observer above is already registered, so this first load is delivered to handleData.
        mListDataSource.onPullToRefresh();
    }

    /**
     * Builds a new SkinFragment from the loaded skins and resets the labels to the first role. It
     * returns early only when roles is null.
     */
    private void handleData(@NonNull RoleBean bean) {
        List<RoleBean.RolesBean> roles = bean.roles;
        List<RoleBean.SkinsBean> skins = bean.skins;

        if (roles == null) {
            return;
        }
        // A fresh fragment is made on every load, including reloads triggered by login.
        mSkinFragment = SkinFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        // The fragment receives the skins as JSON under the key "skin"; the shared bundle's entry
        // is overwritten on each load.
        bundle.putString("skin", new Gson().toJson(bean.skins));
        mSkinFragment.setArguments(bundle);
        // On the first load the fragment is added with tag "0". After a login event has set
        // mLogin, it replaces whatever is in fram_skin instead.
        if (mLogin == 21) {
            fragmentTransaction.replace(R.id.fram_skin, mSkinFragment);
        } else {
            fragmentTransaction.add(R.id.fram_skin, mSkinFragment, "0");
        }

        fragmentTransaction.commit();

        // A reload (after a login) replaces the lists: the labels read the skins by position.
        mListBeanRole.clear();
        mListBeanSkin.clear();
        mListBeanRole.addAll(roles);
        mListBeanSkin.addAll(skins);

        // Matches the first-role selection that doSubscribe restores after a login.
        tvRoleName.setText(roles.get(0).roleName);

        // Index 0 is skin id 1, so the label reflects whether the first skin is the current lobby
        // skin.
        if (bean.skins.get(0).unlockFlag == 1) {
            tvForm.setText("已设为大厅形象");
        } else {
            tvForm.setText("设为大厅形象");
        }
    }


    /**
     * Role buttons update the artwork, mSkinId and the label. The label button then acts according
     * to the label's text.
     */
    @OnClick({R.id.img_back, R.id.ll_setting, R.id.img_role_fore, R.id.img_role_one, R.id.img_role_three, R.id.img_role_two, R.id.tv_form})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The result intent is sent only when the user is logged in and setSkinSuccend ran
                // during this screen's lifetime; otherwise finish runs with no result set.
                if (UserRepository.getInstance().getLoginState()) {
                    if (mSkinSetFlag == RoleConstans.SET_SKIN_SUCCEND) {
                        Intent intent = new Intent();
                        intent.putExtra("skin", mResultSkinId);
                        setResult(Activity.RESULT_OK, intent);
                    }
                }
                finish();
                // Passing 0 for both resources turns off the close animation.
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            // The button images, character art and name change before the empty check, so they
            // update even when no skin data has loaded yet.
            case R.id.img_role_fore://安琪

                imgRoleFore.setImageResource(R.mipmap.role_select_fore);
                imgRoleThree.setImageResource(R.mipmap.lisha_no_select);
                imgRoleTwo.setImageResource(R.mipmap.role_no_select_two);
                imgRoleOne.setImageResource(R.mipmap.role_no_select_one);
                imgCharacter.setImageResource(R.mipmap.anqi_fore);
                tvRoleName.setText("安琪");

                if (mListBeanSkin.size() == 0) {
                    return;
                }


                mSkinId = 1;
                // The fragment shows this role's skins, and the label below describes the role's
                // first skin (index 0, id 1).
                mSkinFragment.refreshSkinFore();

                if (mListBeanSkin.get(0).unlockFlag == 1) {
                    tvForm.setText("已设为大厅形象");
                } else {
                    tvForm.setText("设为大厅形象");
                }


                break;
            case R.id.img_role_one://小可
                imgRoleFore.setImageResource(R.mipmap.role_no_select_fore);
                imgRoleThree.setImageResource(R.mipmap.lisha_no_select);
                imgRoleTwo.setImageResource(R.mipmap.role_no_select_two);
                imgRoleOne.setImageResource(R.mipmap.role_select_one);
                imgCharacter.setImageResource(R.mipmap.role_one);

                tvRoleName.setText("小可");

                if (mListBeanSkin.size() == 0) {
                    return;
                }

                mSkinId = 4;
                mSkinFragment.refreshSkinOne();

                // For the second role's first skin (id 4, index 3), a logged-out user always sees
                // the login label. Any flag other than 1 shows the set label.
                if (UserRepository.getInstance().getLoginState()) {
                    if (mListBeanSkin.get(3).unlockFlag == 1) {
                        tvForm.setText("已设为大厅形象");
                    } else if (mListBeanSkin.get(3).unlockFlag == 2) {
                        tvForm.setText("设为大厅形象");
                    } else {
                        tvForm.setText("设为大厅形象");
                    }
                } else {
                    tvForm.setText("登录解锁");
                }

                break;
            case R.id.img_role_three://丽莎
                imgRoleFore.setImageResource(R.mipmap.role_no_select_fore);
                imgRoleThree.setImageResource(R.mipmap.lisha_select);
                imgRoleTwo.setImageResource(R.mipmap.role_no_select_two);
                imgRoleOne.setImageResource(R.mipmap.role_no_select_one);
                imgCharacter.setImageResource(R.mipmap.lisha_role_three);

                tvRoleName.setText("丽莎");
                if (mListBeanSkin.size() == 0) {
                    return;
                }

                // This role shows one skin, id 6 at index 5. Flag 3 or any other unmatched value
                // leaves the label from the previous selection.
                mSkinFragment.refreshSkinThree();

                mSkinId = 6;

                if (mListBeanSkin.get(5).unlockFlag == 1) {
                    tvForm.setText("已设为大厅形象");
                } else if (mListBeanSkin.get(5).unlockFlag == 2) {
                    tvForm.setText("设为大厅形象");
                } else if (mListBeanSkin.get(5).unlockFlag == 4) {
                    tvForm.setText("1000金币解锁");
                }

                break;
            case R.id.img_role_two://白灵
                imgRoleFore.setImageResource(R.mipmap.role_no_select_fore);
                imgRoleThree.setImageResource(R.mipmap.lisha_no_select);
                imgRoleTwo.setImageResource(R.mipmap.role_select_two);
                imgRoleOne.setImageResource(R.mipmap.role_no_select_one);
                imgCharacter.setImageResource(R.mipmap.bailing_role_one);
                tvRoleName.setText("白灵");

                if (mListBeanSkin.size() == 0) {
                    return;
                }
                mSkinId = 7;

                // Skin id 7 sits at index 6. As with id 6, only flags 1, 2 and 4 change the label.
                mSkinFragment.refreshSkinTwo();
                if (mListBeanSkin.get(6).unlockFlag == 1) {
                    tvForm.setText("已设为大厅形象");
                } else if (mListBeanSkin.get(6).unlockFlag == 2) {
                    tvForm.setText("设为大厅形象");
                } else if (mListBeanSkin.get(6).unlockFlag == 4) {
                    tvForm.setText("1000金币解锁");
                }

                break;
            case R.id.tv_form:

                // A logged-out tap always goes to login, whatever the label reads.
                if (!UserRepository.getInstance().getLoginState()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                    showMsg("请登录");
                    return;
                }

                // From here the label text selects the action, so labels set in onClick and
                // refreshRole must match these strings exactly.
                if (TextUtils.equals(tvForm.getText().toString(), "分享解锁")) {
                    showMsg("【请先分享吃瓜中的帖子】");
                    return;
                }

                if (tvForm.getText().toString().contains("金币")) {
                    // Thresholds match the gold labels: id 3 needs 1500, id 5 needs 500, ids 6 and
                    // 7 need 1000. For example, with mSkinId 5 and mGold 600 unlockSkin(5) is
                    // called, while mGold 400 shows the hint toast.
                    if (mSkinId == 3 && mGold >= 1500) {
                        mPresenter.unlockSkin(mSkinId);
                    } else if (mSkinId == 5 && mGold >= 500) {
                        mPresenter.unlockSkin(mSkinId);
                    } else if (mSkinId == 6 && mGold >= 1000) {
                        mPresenter.unlockSkin(mSkinId);
                    } else if (mSkinId == 7 && mGold >= 1000) {
                        mPresenter.unlockSkin(mSkinId);
                    } else {
                        showMsg("【您可以通过完成任务获取更多金币来解锁】");
                    }
                }

                // This is a separate if, not an else. A label showing the already-set text or the
                // login text matches no check, so the tap does nothing.
                if (TextUtils.equals(tvForm.getText().toString(), "设为大厅形象")){
                    mPresenter.setSkin(mSkinId);
                }

                break;
        }
    }

    @Override
    public void showMsg(String message) {
        // Null or empty messages are dropped, so load errors without tips show no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.toastCenter(RoleActivity.this, message);
        }
    }

    @Override
    public void setSkinSuccend(int skinId) {
        showMsg("成功设置为大厅形象");
        tvForm.setText("已设为大厅形象");

        for (int i = 0; i < mListBeanSkin.size(); i++) {
            if (1 == mListBeanSkin.get(i).unlockFlag) {
                mListBeanSkin.get(i).unlockFlag = 2;
            }
            if (skinId == mListBeanSkin.get(i).id) {
                mListBeanSkin.get(i).unlockFlag = 1;
            }
        }



        mResultSkinId = skinId;
        mSkinSetFlag =RoleConstans.SET_SKIN_SUCCEND;
    }

    @Override
    public void unlockSuccend(int skinId) {
        tvForm.setText("设为大厅形象");
        for (int i = 0; i < mListBeanSkin.size(); i++) {
            if (skinId == mListBeanSkin.get(i).id) {
                mListBeanSkin.get(i).unlockFlag = 2;
            }
        }
        mPresenter.getGold();
    }

    @Override
    public void setGold(GoldBean goldBean) {
        tvGoldNum.setText(String.valueOf(goldBean.gold));
        mGold = goldBean.gold;
    }

    @Override
    public void setPresenter(RoleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initPresenter() {
        // mPresenter is used on the next line but is assigned only through setPresenter, so the
        // presenter's constructor has to call back into it.
        new RolePresenter(RoleActivity.this);
        mPresenter.start();
    }

    /**
     * Called by the skin fragment. role 1 is the first role's skins (position 0 to 2 gives ids 1
     * to 3); role 4 is the second role's (position 0 to 1 gives ids 4 to 5). Other values leave
     * the state unchanged.
     */
    @Override
    public void refreshRole(int position, int role) {
        // Each branch reads the list at index mSkinId - 1. For example, position 2 of the first
        // role gives id 3 and reads index 2.
        if (role == RoleConstans.ANQI) {
            if (position == 0) {
                mSkinId = 1;
                imgCharacter.setImageResource(R.mipmap.anqi_fore);
                if (mListBeanSkin.get(0).unlockFlag == 1) {
                    tvForm.setText("已设为大厅形象");
                } else {
                    tvForm.setText("设为大厅形象");
                }
            } else if (position == 1) {
                mSkinId = 2;
                imgCharacter.setImageResource(R.mipmap.anqi_role_two);
                if (mListBeanSkin.get(1).unlockFlag == 3) {
                    tvForm.setText("分享解锁");
                } else if (mListBeanSkin.get(1).unlockFlag == 2) {
                    tvForm.setText("设为大厅形象");
                } else if (mListBeanSkin.get(1).unlockFlag == 1) {
                    tvForm.setText("已设为大厅形象");
                }

            } else if (position == 2) {
                mSkinId = 3;
                imgCharacter.setImageResource(R.mipmap.anqi_role_three);
                if (mListBeanSkin.get(2).unlockFlag == 4) {
                    tvForm.setText("1500金币解锁");
                } else if (mListBeanSkin.get(2).unlockFlag == 2) {
                    tvForm.setText("设为大厅形象");
                } else if (mListBeanSkin.get(2).unlockFlag == 1) {
                    tvForm.setText("已设为大厅形象");
                }
            }
        } else if (role == RoleConstans.MISAREX) {
            if (position == 0) {
                mSkinId = 4;
                imgCharacter.setImageResource(R.mipmap.role_one);
                // Login is checked before the flag here. For skin id 5 below, it is checked only
                // when the flag is not 1, 2 or 4.
                if (!UserRepository.getInstance().getLoginState()) {
                    tvForm.setText("登录解锁");
                } else {
                    if (mListBeanSkin.get(3).unlockFlag == 1) {
                        tvForm.setText("已设为大厅形象");
                    } else if (mListBeanSkin.get(3).unlockFlag == 2) {
                        tvForm.setText("设为大厅形象");
                    } else {
                        tvForm.setText("设为大厅形象");
                    }
                }
            } else if (position == 1) {
                mSkinId = 5;
                imgCharacter.setImageResource(R.mipmap.cart_two);
                if (mListBeanSkin.get(4).unlockFlag == 1) {
                    tvForm.setText("已设为大厅形象");
                } else if (mListBeanSkin.get(4).unlockFlag == 2) {
                    tvForm.setText("设为大厅形象");
                } else if (mListBeanSkin.get(4).unlockFlag == 4) {
                    tvForm.setText("500金币解锁");
                } else {
                    // When logged in with an unmatched flag, the label keeps its previous text.
                    if (!UserRepository.getInstance().getLoginState()) {
                        tvForm.setText("登录解锁");
                    }
                }
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role;
    }

    public void doSubscribe() {

        // Listens for login events on the main thread, so the UI updates inside the callback run
        // on the UI thread.
        Subscription subscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {
                        //在这里接收Event
                        if (loginEvent != null) {
                            // Reloads the skins for the new user, who now has a cache key with the
                            // new id, and refreshes the gold.
                            mListDataSource.onPullToRefresh();
                            mPresenter.getGold();

                            // Set before the reload result arrives, so that result's handleData
                            // replaces the existing fragment instead of adding a second one.
                            mLogin = 21;

                            imgRoleFore.setImageResource(R.mipmap.role_select_fore);
                            imgRoleThree.setImageResource(R.mipmap.lisha_no_select);
                            imgRoleTwo.setImageResource(R.mipmap.role_no_select_two);
                            imgRoleOne.setImageResource(R.mipmap.role_no_select_one);
                            imgCharacter.setImageResource(R.mipmap.anqi_fore);
                            tvRoleName.setText("安琪");
                            // Restores the first-role selection to match handleData, which sets
                            // the name and label from index 0 when the reload arrives.
                            mSkinId = 1;
                        }

                    }
                });
        //将所有的Subscription放入集中处理
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //RxBus取消订阅者集中处理
        RxBus.getInstance().unSubscribe(this);
    }
}
