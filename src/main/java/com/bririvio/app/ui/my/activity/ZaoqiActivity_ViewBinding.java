package com.bririvio.app.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;
import com.ruffian.library.widget.RTextView;

/**
 * Connects a ZaoqiActivity to its layout. The constructor stores six views in the activity's
 * fields and attaches debouncing click listeners to the submit button and the record view, both
 * forwarding to doClick. unbind nulls the fields, removes both listeners and throws if called a
 * second time.
 */
public class ZaoqiActivity_ViewBinding implements Unbinder {
  private ZaoqiActivity target;

  private View submitClickView;

  /**
   * The record view has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View dakajiluClickView;

  /**
   * Searches the window's decor view, so the content layout must already be set.
   */
  public ZaoqiActivity_ViewBinding(ZaoqiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZaoqiActivity_ViewBinding(final ZaoqiActivity target, View source) {
    this.target = target;

    View view;
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.mtoolbar, "field 'mtoolbar'", Toolbar.class);
    target.tvTime01 = Utils.findRequiredViewAsType(source, R.id.tv_time01, "field 'tvTime01'", RTextView.class);
    target.tvTime02 = Utils.findRequiredViewAsType(source, R.id.tv_time02, "field 'tvTime02'", RTextView.class);
    target.tvTime03 = Utils.findRequiredViewAsType(source, R.id.tv_time03, "field 'tvTime03'", RTextView.class);
    target.tvTime04 = Utils.findRequiredViewAsType(source, R.id.tv_time04, "field 'tvTime04'", RTextView.class);
    // A missing id or a mismatched class throws at bind time, naming the quoted field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'doClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Bound only for clicks; doClick tells it apart from the submit button by its id.
    view = Utils.findRequiredView(source, R.id.tv_dakajilu, "method 'doClick'");
    dakajiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZaoqiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mtoolbar = null;
    target.tvTime01 = null;
    target.tvTime02 = null;
    target.tvTime03 = null;
    target.tvTime04 = null;
    target.tvSubmit = null;

    // Removing the listeners drops their hold on the activity through the views before the
    // references are cleared.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    dakajiluClickView.setOnClickListener(null);
    dakajiluClickView = null;
  }
}
