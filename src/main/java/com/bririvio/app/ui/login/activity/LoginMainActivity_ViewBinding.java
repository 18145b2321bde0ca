/*
 * Assigns LoginMainActivity's two input fields and its login button from views found under a root
 * view, routes button taps to doClick, and undoes all of it on unbind.
 */
package com.bririvio.app.ui.login.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
  private LoginMainActivity target;

  private View loginClickView;

  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // Uses the activity window's decor view as the root in which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The login button is kept in loginClickView so unbind can detach it. Its debouncing listener
    // ignores repeat taps until the main thread re-enables clicks, then forwards to doClick.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'doClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMainActivity target = this.target;
    // Unbinding is one-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
