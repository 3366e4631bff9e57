/*
 * Connects the fragment's annotated fields and its empty-view click to the inflated layout, and
 * undoes both in unbind. ll_no_data is looked up once and serves as both the llNoData field and
 * the click source. That view is kept so its listener can be cleared later.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history;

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

public class BookShelfHistoryFragment_ViewBinding implements Unbinder {
  private BookShelfHistoryFragment target;

  private View llNoDataView;

  @UiThread
  public BookShelfHistoryFragment_ViewBinding(final BookShelfHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.tvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onClick'");
    target.llNoData = Utils.castView(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    llNoDataView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap starts only one
    // retry.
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
    BookShelfHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.tvNoDataHint = null;
    target.llNoData = null;
    target.imgProgress = null;

    // The listener refers to the fragment, so clearing it drops that reference along with the
    // field nulls above.
    llNoDataView.setOnClickListener(null);
    llNoDataView = null;
  }
}
