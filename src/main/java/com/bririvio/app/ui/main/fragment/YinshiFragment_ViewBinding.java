/*
 * Binds YinshiFragment's toolbar and recyclerView fields from the root view, each lookup throwing
 * if its id is missing or has another view type; unbind sets both fields to null, and a second
 * unbind throws IllegalStateException.
 */
package com.bririvio.app.ui.main.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvio.app.R;

public class YinshiFragment_ViewBinding implements Unbinder {
  private YinshiFragment target;

  public YinshiFragment_ViewBinding(YinshiFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YinshiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
