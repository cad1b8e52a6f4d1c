/*
 * Connects ForgetPwdActivity's six annotated fields to views in a layout and routes taps on the
 * send-code button, the back icon and the commit button to onViewClicked. The send-code view is
 * both a field and a click target. The back and commit views only get listeners and are kept in
 * fields for unbind. unbind nulls the activity's fields, detaches the three listeners, and throws
 * IllegalStateException on a second call.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view2131231015;

  private View view2131230824;

  private View view2131230838;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup fails if its id is absent or the view is not of the class given, so the
    // layout must supply all five as EditText or TextView.
    target.et_usertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'et_usertel'", EditText.class);
    target.et_verification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'et_verification'", EditText.class);
    target.et_userpwd = Utils.findRequiredViewAsType(source, R.id.et_userpwd, "field 'et_userpwd'", EditText.class);
    target.et_userpwdtwo = Utils.findRequiredViewAsType(source, R.id.et_userpwdtwo, "field 'et_userpwdtwo'", EditText.class);
    target.tv_verification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tv_verification'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.click_getverificationcode, "field 'click_getverificationcode' and method 'onViewClicked'");
    target.click_getverificationcode = Utils.castView(view, R.id.click_getverificationcode, "field 'click_getverificationcode'", RelativeLayout.class);
    view2131230838 = view;
    // The listener forwards to onViewClicked and debounces rapid repeat taps, which adds to the
    // disabling done in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_commit, "method 'onViewClicked'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first; a second unbind then
    // finds null and throws.
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_usertel = null;
    target.et_verification = null;
    target.et_userpwd = null;
    target.et_userpwdtwo = null;
    target.tv_verification = null;
    target.click_getverificationcode = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable or calling into it.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
