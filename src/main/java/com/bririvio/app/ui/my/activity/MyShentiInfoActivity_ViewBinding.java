/*
 * Connects MyShentiInfoActivity's annotated fields to its layout views and wires the submit view
 * to doClick. Every lookup is required, so a missing or wrongly typed view throws during
 * construction. The submit view is kept only in this binding, for unbind to clear its listener,
 * since the activity has no field for it.
 */
package com.bririvio.app.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;

public class MyShentiInfoActivity_ViewBinding implements Unbinder {
  private MyShentiInfoActivity target;

  private View tvSubmitView;

  public MyShentiInfoActivity_ViewBinding(MyShentiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShentiInfoActivity_ViewBinding(final MyShentiInfoActivity target, View source) {
    this.target = target;

    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.mtoolbar, "field 'mtoolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radial = Utils.findRequiredViewAsType(source, R.id.radial, "field 'radial'", RadioButton.class);
    target.radia2 = Utils.findRequiredViewAsType(source, R.id.radia2, "field 'radia2'", RadioButton.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", EditText.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", EditText.class);
    target.tvTizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tvTizhong'", EditText.class);
    // Only the click is bound for tv_submit, which is why the description names just the method.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'doClick'");
    tvSubmitView = view;
    // Debounced so rapid repeat taps are filtered before reaching doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShentiInfoActivity target = this.target;
    // unbind can run only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtoolbar = null;
    target.radioGroup = null;
    target.radial = null;
    target.radia2 = null;
    target.tvAge = null;
    target.tvShengao = null;
    target.tvTizhong = null;

    // Clearing the listener drops the reference the anonymous listener holds to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
