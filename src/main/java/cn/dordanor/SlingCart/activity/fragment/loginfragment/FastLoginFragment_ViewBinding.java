/*
 * Connects a FastLoginFragment to its inflated layout by looking up each required view in source
 * and storing it in the fragment's fields. Three clickable views get debounced listeners that all
 * forward to the fragment's single onViewClicked, which must tell them apart by view id. unbind
 * undoes both steps and works only once per binding.
 */
package cn.dordanor.SlingCart.activity.fragment.loginfragment;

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

public class FastLoginFragment_ViewBinding implements Unbinder {
  private FastLoginFragment target;

  /**
   * Keeps the click_getverificationcode view so unbind can remove its listener; view2131230850 and
   * view2131230837 do the same for click_login and click_forgetpwd.
   */
  private View view2131230838;

  private View view2131230850;

  private View view2131230837;

  @UiThread
  public FastLoginFragment_ViewBinding(final FastLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // source or the view is not of the given class.
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.et_usertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'et_usertel'", EditText.class);
    target.et_userpwd = Utils.findRequiredViewAsType(source, R.id.et_userpwd, "field 'et_userpwd'", EditText.class);
    target.tv_verification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tv_verification'", TextView.class);
    target.tv_getverificationcode = Utils.findRequiredViewAsType(source, R.id.tv_getverificationcode, "field 'tv_getverificationcode'", TextView.class);
    // This view is both stored in a field and given a listener, so it is found untyped first and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.click_getverificationcode, "field 'click_getverificationcode' and method 'onViewClicked'");
    target.click_getverificationcode = Utils.castView(view, R.id.click_getverificationcode, "field 'click_getverificationcode'", RelativeLayout.class);
    view2131230838 = view;
    // The debouncing listener ignores a click that comes right after one already being handled, so
    // a double tap sends one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_login has no field in the fragment, only a listener, so this binding is the only
    // holder of the view.
    view = Utils.findRequiredView(source, R.id.click_login, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_forgetpwd, "method 'onViewClicked'");
    view2131230837 = view;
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
    FastLoginFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_instructions = null;
    target.et_usertel = null;
    target.et_userpwd = null;
    target.tv_verification = null;
    target.tv_getverificationcode = null;
    target.click_getverificationcode = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the fragment reachable.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
  }
}
