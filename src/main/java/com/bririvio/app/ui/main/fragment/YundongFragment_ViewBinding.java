/*
 * Looks up the fragment's toolbar and list in its inflated view and hooks two toolbar views to a
 * single handler. unbind clears every field and listener so the fragment no longer refers to those
 * views.
 */
package com.bririvio.app.ui.main.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;

/**
 * Binds the toolbar and list of YundongFragment, and routes the toolbar's 消息 and 设置 taps to doClick.
 */
public class YundongFragment_ViewBinding implements Unbinder {
  private YundongFragment target;

  private View messageClickView;

  private View settingClickView;

  /**
   * Only a root-view constructor exists, so the caller passes the fragment's inflated view. Each
   * required lookup fails if the layout lacks that id.
   */
  public YundongFragment_ViewBinding(final YundongFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'doClick'");
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Both listeners call the same doClick, so the fragment must tell message and setting apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'doClick'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YundongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
  }
}
