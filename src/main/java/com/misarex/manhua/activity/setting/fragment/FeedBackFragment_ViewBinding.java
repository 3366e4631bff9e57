/*
 * Butter Knife binding for FeedBackFragment: it finds the two text fields and the send button in
 * the fragment's view and routes send-button clicks to onClick, and unbind undoes both.
 */
package com.misarex.manhua.activity.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  private View imgSendView;

  @UiThread
  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    View view;
    target.etContactType = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'etContactType'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The send button is found once as a plain View and then cast, so the same instance serves as
    // both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onClick'");
    target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", ImageButton.class);
    imgSendView = view;
    // Debounced, so taps within one main-loop pass produce a single onClick and thus a single
    // feedBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContactType = null;
    target.etContent = null;
    target.imgSend = null;

    // Detaches the listener that holds the fragment, after the fields have been cleared.
    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
