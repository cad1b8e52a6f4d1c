/*
 * Binds NormalLoginFragment's two input fields and attaches debounced listeners on click_login and
 * click_forgetpwd that forward to its onViewClicked, which unbind clears and removes once.
 */
package cn.dordanor.SlingCart.activity.fragment.loginfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class NormalLoginFragment_ViewBinding implements Unbinder {
  private NormalLoginFragment target;

  /**
   * Kept so unbind can remove the click_login listener; view2131230837 does the same for
   * click_forgetpwd.
   */
  private View view2131230850;

  private View view2131230837;

  @UiThread
  public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field if et_usertel is missing from source or is not
    // an EditText.
    target.et_usertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'et_usertel'", EditText.class);
    target.et_userpwd = Utils.findRequiredViewAsType(source, R.id.et_userpwd, "field 'et_userpwd'", EditText.class);
    // The two buttons have no fields in the fragment, only listeners, so this binding keeps their
    // views.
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
    NormalLoginFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_usertel = null;
    target.et_userpwd = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // fragment reachable.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
  }
}
