/*
 * Connects a PaobuActivity to its layout. It looks up the toolbar, three quantity input fields and
 * three minus buttons and stores them on the activity. It then attaches click listeners to seven
 * views, and every one of them forwards to the activity's single doClick handler. The plus buttons
 * and the submit view get listeners only, and are kept just in this binder's fields so that unbind
 * can detach them. The constructor must run after the layout is set, and unbind clears the field
 * assignments first and then the listeners.
 */
package com.bririvio.app.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;

public class PaobuActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and clicks. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private PaobuActivity target;

  /**
   * Each ...ClickView field keeps a view that carries a listener, so that unbind can clear the
   * listener even for views that have no field on the activity.
   */
  private View btnSkuQuantityMinusClickView;

  private View btnSkuQuantityMinusMiClickView;

  private View btnSkuQuantityMinusQkClickView;

  private View btnSkuQuantityPlusClickView;

  private View btnSkuQuantityPlusMiClickView;

  private View btnSkuQuantityPlusQkClickView;

  private View tvSubmitClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public PaobuActivity_ViewBinding(PaobuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaobuActivity_ViewBinding(final PaobuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.mtoolbar, "field 'mtoolbar'", Toolbar.class);
    target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", EditText.class);
    target.etSkuQuantityInputMi = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input_mi, "field 'etSkuQuantityInputMi'", EditText.class);
    target.etSkuQuantityInputQk = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input_qk, "field 'etSkuQuantityInputQk'", EditText.class);
    // For the minus buttons one lookup serves both the field and the click binding; the view is
    // cast to TextView for the field but kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus' and method 'doClick'");
    target.btnSkuQuantityMinus = Utils.castView(view, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", TextView.class);
    btnSkuQuantityMinusClickView = view;
    // The debouncing listener suppresses rapid repeat clicks. All seven listeners call the same
    // target.doClick, which must tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_quantity_minus_mi, "field 'btnSkuQuantityMinusMi' and method 'doClick'");
    target.btnSkuQuantityMinusMi = Utils.castView(view, R.id.btn_sku_quantity_minus_mi, "field 'btnSkuQuantityMinusMi'", TextView.class);
    btnSkuQuantityMinusMiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_quantity_minus_qk, "field 'btnSkuQuantityMinusQk' and method 'doClick'");
    target.btnSkuQuantityMinusQk = Utils.castView(view, R.id.btn_sku_quantity_minus_qk, "field 'btnSkuQuantityMinusQk'", TextView.class);
    btnSkuQuantityMinusQkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    // Submit and the plus buttons are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'doClick'");
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_quantity_plus, "method 'doClick'");
    btnSkuQuantityPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_quantity_plus_mi, "method 'doClick'");
    btnSkuQuantityPlusMiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_quantity_plus_qk, "method 'doClick'");
    btnSkuQuantityPlusQkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears target before anything else, so a second call throws instead of clearing
    // again.
    PaobuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtoolbar = null;
    target.etSkuQuantityInput = null;
    target.etSkuQuantityInputMi = null;
    target.etSkuQuantityInputQk = null;
    target.btnSkuQuantityMinus = null;
    target.btnSkuQuantityMinusMi = null;
    target.btnSkuQuantityMinusQk = null;

    // Removing the listeners releases the anonymous classes that capture the activity, which would
    // otherwise stay reachable through these views.
    btnSkuQuantityMinusClickView.setOnClickListener(null);
    btnSkuQuantityMinusClickView = null;
    btnSkuQuantityMinusMiClickView.setOnClickListener(null);
    btnSkuQuantityMinusMiClickView = null;
    btnSkuQuantityMinusQkClickView.setOnClickListener(null);
    btnSkuQuantityMinusQkClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    btnSkuQuantityPlusClickView.setOnClickListener(null);
    btnSkuQuantityPlusClickView = null;
    btnSkuQuantityPlusMiClickView.setOnClickListener(null);
    btnSkuQuantityPlusMiClickView = null;
    btnSkuQuantityPlusQkClickView.setOnClickListener(null);
    btnSkuQuantityPlusQkClickView = null;
  }
}
