/*
 * Keeps the logged-in user in two places. Single fields go to the default SharedPreferences, and
 * the getters read them back from there. The whole User object goes to an ACache entry and is
 * mirrored in memory in user. saveUser writes both stores and then reloads the cached object, so
 * getUser returns what was just saved.
 */
package com.misarex.manhua.activity.main.user;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.GuardedBy;
import android.text.TextUtils;

import com.misarex.manhua.MyApplication;
import com.misarex.manhua.activity.main.User;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.util.ACache;
import com.misarex.manhua.util.LogUtils;

public class UserRepository implements IUserRepository {



	/**
	 * Volatile so that the double-checked lock in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile UserRepository instance;

	/**
	 * 创建用户仓库
	 **/
	private UserRepository() {

	}

	private User user;//用户数据
	@GuardedBy("user")
	private final Object mUserLock = new Object();
	private SharedPreferences sharedPreferences;
	private ACache aCache;

	/**
	 * 初始化用户数据
	 **/
	private void initUser(final User user) {
		// A null user leaves the in-memory user as it was.
		if (user == null) {
			return;
		}
		this.user = user;
	}


	public static IUserRepository getInstance() {
		if (instance == null) {
			synchronized(UserRepository.class) {
				if (instance == null) {
					UserRepository repository = new UserRepository();
					// The cache is loaded before instance is assigned, so other threads never see
					// an instance whose user has not been loaded yet.
					repository.getCachedBeanSync();
					instance = repository;
				}
			}
		}
		return instance;
	}

	{
		// Instance initializers run before the constructor body, so both stores exist before
		// getInstance calls getCachedBeanSync.
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		aCache = ACache.get(MyApplication.getContext());
	}

	@Override
	public MediatorLiveData<User> getMediatorUserLiveData() {
		return null;
	}

	@Override
	public void clearUser(BaseCallback<String> callBack) {
	}

	/***************************************一下是用户相关方法********************************************/

	@Override
	public User getUser() {
		return user;
	}

	/**
	 * 获取livedata user
	 **/
	@Override
	public MutableLiveData<User> getUserLiveData() {
		return null;
	}

	/**
	 * 判断用户是否登录
	 **/
	@Override
	public boolean userIsLogin() {
		return false;
	}

	/**
	 * 保存用户信息与cache到本地
	 **/
	@Override
	public  void saveUser(User user) {
		// The lock keeps a concurrent reload from interleaving with the write and re-read.
		// user.user must be non-null, or the first putString call throws a NullPointerException.
		synchronized(mUserLock) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("userid", user.user.id);
			editor.putString("key_login_phone", user.user.phoneModel);
			editor.putString("key_login_uid", user.user.uId);
			editor.putString("key_name", user.user.userName);
			editor.putString("key_iconurl", user.user.iconUrl);
			editor.putInt("key_gold", user.user.gold);
			editor.apply();
			aCache.put("user_info", user);
			getCachedBeanSync();//缓存key 刷新  避免从内存中取到还是之前的user
		}
	}

	@Override
	public String getUserId() {
		return sharedPreferences.getString("userid", "");
	}

	@Override
	public String getPhoneModel() {
		return sharedPreferences.getString("key_login_phone", "");
	}

	@Override
	public String getUserUid() {
		return sharedPreferences.getString("key_login_uid", "");
	}


	@Override
	public String getUserIconUrl() {
		return sharedPreferences.getString("key_iconurl", "");
	}

	@Override
	public String getUserName() {
		return sharedPreferences.getString("key_name", "");
	}

	@Override
	public boolean getLoginState() {
		// The user counts as logged in exactly when a non-empty uid was saved.
		return !TextUtils.isEmpty(getInstance().getUserUid());
	}

	@Override
	public void saveGold(int gold) {
	}

	@Override
	public int getUserGold() {
		return sharedPreferences.getInt("key_gold", 0);
	}

	/**
	 * 从cache中取出user
	 */
	private void getCachedBeanSync() {
		synchronized(mUserLock) {
				try {
					User user = (User) aCache.getAsObject("user_info");
					// A missing entry becomes an empty User, so getUser is non-null after a
					// successful load. A failing read or cast is only logged and keeps the
					// previous user, which is null before the first load.
					initUser(user == null ? new User() : user);//防止空指针
				} catch(Exception e) {
					LogUtils.e("initUser", "initUserFailed--" + e.getMessage());
				}
		}
	}
}
