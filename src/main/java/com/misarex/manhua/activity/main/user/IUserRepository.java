/*
 * Contract for the single store of the logged-in user: saving a login result, reading its fields
 * back one by one, reporting login state, and handing out live-data objects for observers.
 */
package com.misarex.manhua.activity.main.user;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.misarex.manhua.activity.main.User;
import com.misarex.manhua.base.BaseCallback;

public interface IUserRepository {

		MediatorLiveData<User> getMediatorUserLiveData();//监听user livedata变化


		/** 清除用户 **/
		void clearUser(BaseCallback<String> callBack);

		User getUser();

		MutableLiveData<User> getUserLiveData();

		/** 判断用户是否登录 **/
		boolean userIsLogin();

		/** 保存用户数据 **/
		void saveUser(User user);

		String getUserId();

		String getPhoneModel();//手机型号

		String getUserUid();

		String getUserIconUrl();

		String getUserName();

		boolean getLoginState();

		void saveGold(int gold);

		int getUserGold();
}
