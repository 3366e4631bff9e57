/*
 * Wires the fragment's layout views into its fields with ButterKnife helpers, routes taps on the
 * empty-state view to onClick, and undoes all of it in unbind. The constructor needs the inflated
 * layout, because each lookup requires its view to be present. Unbind works once; a second call
 * throws because target is already null.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View llNoDataView;

  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.tvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onClick'");
    target.llNoData = Utils.castView(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    llNoDataView = view;
    // The debouncing listener drops a rapid second tap, so one burst of taps starts only one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the views so they are not used after unbinding.
    target.rcy = null;
    target.tvNoDataHint = null;
    target.llNoData = null;
    target.imgProgress = null;

    llNoDataView.setOnClickListener(null);
    llNoDataView = null;
  }
}
