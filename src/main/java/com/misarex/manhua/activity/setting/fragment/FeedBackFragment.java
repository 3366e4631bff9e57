/*
 * Feedback form that checks login state and message length before passing the contact field and
 * the message to its presenter. onInitData attaches a length warning to the message field, then
 * creates the presenter, which is started once it has registered with the view. A successful send,
 * reported through feedBackSuccend, closes the host activity.
 */
package com.misarex.manhua.activity.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseFragment;
import com.misarex.manhua.util.ToastUtil;

public class FeedBackFragment extends BaseFragment implements FeedBackContract.View {

    @BindView(R.id.et_contact_type)
    EditText etContactType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_send)
    ImageButton imgSend;
    /**
     * Set only by setPresenter during initPresenter; onClick uses it without a null check.
     */
    private FeedBackContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_back;
    }

    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        initView();
        initPresenter();
    }

    private void initView() {
        etContent.addTextChangedListener(new EtWatch());
        etContent.requestFocus();
    }

    @OnClick(R.id.img_send)
    public void onClick() {
        boolean loginState = UserRepository.getInstance().getLoginState();
        // Logged-out users are sent to the login screen and nothing is submitted.
        if (!loginState) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Text shorter than 10 characters is rejected with a toast; exactly 10 passes. Length
            // counts UTF-16 chars.
            if (etContent.getText().toString().length() < 10) {
                showMsg("请输入大于10个字的内容");
            } else {
                mPresenter.feedBack(etContactType.getText().toString(), etContent.getText().toString());
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getActivity(), msg);
        }
    }

    private void initPresenter() {
        // the presenter registers itself through setPresenter
        new FeedBackPresenter(this);
        // With FeedBackPresenter, start does nothing.
        mPresenter.start();
    }


    @Override
    public void feedBackSuccend() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void setPresenter(FeedBackContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private class EtWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher does not trim the text; it shows the warning after every edit while the
            // length is 150 or more.
            if (etContent.getText().toString().length() >= 150) {
                showMsg("最多只能输入150个字");
            }
        }
    }
}
