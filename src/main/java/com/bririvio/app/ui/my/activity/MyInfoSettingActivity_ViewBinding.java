/*
 * Connects MyInfoSettingActivity's annotated fields to the views in its layout and routes taps on
 * the submit view to its doClick. The constructor finds each required view in the source tree and
 * throws if one is missing or of the wrong type. It keeps the submit view so unbind can detach
 * that listener later. unbind nulls every bound field and works once, because a second call
 * throws.
 */
package com.bririvio.app.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;
import com.bririvio.app.widget.EditTextWithDel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInfoSettingActivity_ViewBinding implements Unbinder {
  private MyInfoSettingActivity target;

  private View tvSubmitView;

  /**
   * Uses the activity's decor view as the source, so it must run after the content view has been
   * set.
   */
  public MyInfoSettingActivity_ViewBinding(MyInfoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoSettingActivity_ViewBinding(final MyInfoSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeadCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_center, "field 'ivHeadCenter'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.mtoolbar, "field 'mtoolbar'", Toolbar.class);
    target.tvTagText = Utils.findRequiredViewAsType(source, R.id.tv_tag_text, "field 'tvTagText'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditTextWithDel.class);
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    // The submit view is both stored in a field and given the click listener, so a single lookup
    // serves both and its description names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'doClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener filters out rapid repeat taps before they reach doClick, which
    // limits how many delayed saves one burst of presses can queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoSettingActivity target = this.target;
    // Guards against unbinding twice: target is cleared straight after this check, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHeadCenter = null;
    target.tvTitleRight = null;
    target.mtoolbar = null;
    target.tvTagText = null;
    target.etInput = null;
    target.tvLab = null;
    target.tvSubmit = null;
    target.refreshLayout = null;

    // The stored submit view is needed here because the activity field was already nulled above.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
