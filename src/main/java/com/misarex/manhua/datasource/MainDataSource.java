package com.misarex.manhua.datasource;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.RedHintFlagBean;
import com.misarex.manhua.activity.main.User;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.api.MainApi;
import com.misarex.manhua.net.RequestUtils;

import retrofit2.Callback;

/**
 * Login, gold balance and red-hint requests.
 */
public class MainDataSource {

    private MainApi mMainApi;

    public MainDataSource() {
        mMainApi = RequestUtils.createService(MainApi.class);
    }

    /**
     * Login forwards all seven values: the sex goes out as gender, the head picture as iconUrl.
     */
    public void login(String userId, String phoneModel, String uid, String nickname,
                      String userHead, String sex, String loginType, Callback<User> callback) {
        mMainApi.login(userId, phoneModel, uid, nickname, sex, userHead, loginType)
                .enqueue(callback);
    }

    /**
     * The gold balance is looked up by user id, not uid.
     */
    public void getGold(Callback<GoldBean> callback) {
        mMainApi.getGoldNum(
                UserRepository.getInstance().getUserId()).enqueue(callback);
    }

    /**
     * The task hint is queried by userId alone, without the uid.
     */
    public void getTaskRedHint(String userId, Callback<RedHintFlagBean> callback) {
        mMainApi.getTaskRedHint(userId).enqueue(callback);
    }

    /**
     * The per-user shelf hint adds the uid to the userId.
     */
    public void getBookShelfRedHint(String userId, Callback<RedHintFlagBean> callback) {
        mMainApi.getBookShelfRedHint(userId, UserRepository.getInstance().getUserUid())
                .enqueue(callback);
    }

    /**
     * Keyed by the uid only; the result comes back as a RedHintFlagBean.
     */
    public void getRoleFlag(Callback<RedHintFlagBean> callback) {
        mMainApi.getRoleFlag(UserRepository.getInstance().getUserUid()).enqueue(callback);
    }

}
