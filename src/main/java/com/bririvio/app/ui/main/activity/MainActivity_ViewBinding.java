/*
 * Binds MainActivity's tab icons and labels from a view tree and wires its four tab containers to
 * the activity's onViewClicked. The constructor looks up each view by id and stores it on the
 * activity. The four containers are also kept here so that unbind can detach their listeners.
 * unbind clears every binding and may run only once per instance.
 */
package com.bririvio.app.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MainActivity target;

  /**
   * Container views are held here rather than on the activity, so that unbind can remove their
   * click listeners.
   */
  private View llMainTabHome;

  private View llMainTabJianshen;

  private View llMainTabMail;

  private View llMainTabMy;

  /**
   * Searches from the window's decor view, so the activity's content layout must be set before
   * binding.
   */
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // quoted text names the field in that error.
    target.iv_main_tab_home = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_home, "field 'iv_main_tab_home'", ImageView.class);
    target.iv_main_tab_mail = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_mail, "field 'iv_main_tab_mail'", ImageView.class);
    target.iv_main_tab_my = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_my, "field 'iv_main_tab_my'", ImageView.class);
    target.tv_main_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_home, "field 'tv_main_tab_home'", TextView.class);
    target.tv_main_tab_mail = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_mail, "field 'tv_main_tab_mail'", TextView.class);
    target.tv_main_tab_my = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_my, "field 'tv_main_tab_my'", TextView.class);
    target.ivMainTabJianshen = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_jianshen, "field 'ivMainTabJianshen'", ImageView.class);
    target.tvMainTabJianshen = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_jianshen, "field 'tvMainTabJianshen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_tab_home, "method 'onViewClicked'");
    llMainTabHome = view;
    // The debouncing listener ignores clicks that arrive before it re-enables on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_jianshen, "method 'onViewClicked'");
    llMainTabJianshen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_mail, "method 'onViewClicked'");
    llMainTabMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_my, "method 'onViewClicked'");
    llMainTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of quietly working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_main_tab_home = null;
    target.iv_main_tab_mail = null;
    target.iv_main_tab_my = null;
    target.tv_main_tab_home = null;
    target.tv_main_tab_mail = null;
    target.tv_main_tab_my = null;
    target.ivMainTabJianshen = null;
    target.tvMainTabJianshen = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    llMainTabHome.setOnClickListener(null);
    llMainTabHome = null;
    llMainTabJianshen.setOnClickListener(null);
    llMainTabJianshen = null;
    llMainTabMail.setOnClickListener(null);
    llMainTabMail = null;
    llMainTabMy.setOnClickListener(null);
    llMainTabMy = null;
  }
}
