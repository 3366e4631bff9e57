/*
 * Butter Knife binding for LoginActivity. It finds the activity's four views and wires the QQ,
 * WeChat and back views to the activity's onClick through debouncing listeners. The three
 * clickable views are also kept in fields so that unbind can remove their listeners.
 */
package com.misarex.manhua.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View qqLoginView;
  private View weixinLoginView;
  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // Lookup and type check are split into findRequiredView and castView so the plain view can be
    // kept for its listener; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "field 'llQqLogin' and method 'onClick'");
    target.llQqLogin = Utils.castView(view, R.id.ll_qq_login, "field 'llQqLogin'", LinearLayout.class);
    qqLoginView = view;
    // DebouncingOnClickListener drops quick repeated clicks, so a double tap does not start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_login, "field 'llWeixinLogin' and method 'onClick'");
    target.llWeixinLogin = Utils.castView(view, R.id.ll_weixin_login, "field 'llWeixinLogin'", LinearLayout.class);
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.llQqLogin = null;
    target.llWeixinLogin = null;
    target.imgBack = null;

    // The listeners are removed because they hold the activity, and their views are then released.
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
