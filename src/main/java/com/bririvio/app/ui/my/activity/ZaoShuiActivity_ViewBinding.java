/*
 * Connects a ZaoShuiActivity to its layout. The six views are looked up by id and stored in the
 * activity's fields, and the submit button gets a debouncing click listener that forwards to
 * doClick. unbind later nulls those fields and removes the listener, and it may run only once.
 */
package com.bririvio.app.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;
import com.ruffian.library.widget.RTextView;

public class ZaoShuiActivity_ViewBinding implements Unbinder {
  private ZaoShuiActivity target;

  /**
   * Held so unbind can remove the tap listener; the long-press listener that the activity sets
   * itself is not tracked here.
   */
  private View submitClickView;

  public ZaoShuiActivity_ViewBinding(ZaoShuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZaoShuiActivity_ViewBinding(final ZaoShuiActivity target, View source) {
    this.target = target;

    View view;
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.mtoolbar, "field 'mtoolbar'", Toolbar.class);
    target.tvTime01 = Utils.findRequiredViewAsType(source, R.id.tv_time01, "field 'tvTime01'", RTextView.class);
    target.tvTime02 = Utils.findRequiredViewAsType(source, R.id.tv_time02, "field 'tvTime02'", RTextView.class);
    target.tvTime03 = Utils.findRequiredViewAsType(source, R.id.tv_time03, "field 'tvTime03'", RTextView.class);
    target.tvTime04 = Utils.findRequiredViewAsType(source, R.id.tv_time04, "field 'tvTime04'", RTextView.class);
    // A missing id or a mismatched class throws at bind time, with the quoted field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'doClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZaoShuiActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtoolbar = null;
    target.tvTime01 = null;
    target.tvTime02 = null;
    target.tvTime03 = null;
    target.tvTime04 = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the
    // button.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
