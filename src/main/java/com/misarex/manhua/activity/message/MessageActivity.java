/*
 * Screen for the message list, which here only shows its empty-state hint and the gold balance
 * read from the user repository. Clicks on the back button, the settings entry and the jewel
 * counter share one handler. Back closes the screen with no transition. Settings logs an analytics
 * event and then opens the settings screen. The jewel counter only shows a centred toast.
 */
package com.misarex.manhua.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.setting.SettingActivity;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.util.ToastUtil;
import com.zhihu.matisse.util.AnimationUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity {
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_gold_num)
	TextView tvGoldNum;
	@BindView(R.id.img_gold)
	ImageView imgGold;
	@BindView(R.id.tv_jewel_num)
	TextView tvJewelNum;
	@BindView(R.id.ll_jewel_num)
	LinearLayout llJewelNum;
	@BindView(R.id.img_jewel)
	ImageView imgJewel;
	@BindView(R.id.ll_setting)
	LinearLayout llSetting;
	@BindView(R.id.rl_gold)
	RelativeLayout rlGold;
	@BindView(R.id.rl)
	RelativeLayout rl;
	@BindView(R.id.img)
	ImageView img;
	@BindView(R.id.ll_right)
	LinearLayout llRight;
	@BindView(R.id.tv_no_data_hint)
	TextView tvNoDataHint;
	@BindView(R.id.ll_no_data)
	LinearLayout llNoData;

	@Override
	protected void onInitView() {
		tvNoDataHint.setText("暂时还没有消息");
		super.onInitView();
		AnimationUtils.intoAnmation(img, llRight);
		setFullScreen(true);
		// Gold is the value persisted at the last saveUser, and it is 0 before any login.
		tvGoldNum.setText(String.valueOf(UserRepository.getInstance().getUserGold()));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_message;
	}

	@OnClick({R.id.ll_jewel_num, R.id.ll_setting, R.id.img_back})
	public void onClick(View view) {
		switch(view.getId()) {

			case R.id.img_back:
				MessageActivity.this.finish();
				// Passing 0 for both animations makes the finish happen without the default exit
				// transition.
				overridePendingTransition(0, 0);
				break;
			case R.id.ll_setting:
				Map<String, Object> map = new HashMap<>();
				// The main_setting event is sent with one attribute that marks the feedback entry.
				map.put("main_setting_feed_back", "feed_back");
				MobclickAgent.onEventObject(this, "main_setting", map);

				startActivity(new Intent(this, SettingActivity.class));
				break;
			case R.id.ll_jewel_num:
				ToastUtil.toastCenter(this, "工程师熬夜开发中");
				break;
		}
	}


}
