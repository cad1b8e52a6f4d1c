/*
 * Binds the invite screen's ll_group and ll_company layouts to fields of
 * CompanyInviteLabourActivity and sends taps on tv_add to its onViewClicked, dropping rapid
 * repeats. The tv_add view is kept only so unbind() can detach its listener. unbind() may run once
 * and clears both fields and the activity reference.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class CompanyInviteLabourActivity_ViewBinding implements Unbinder {
  private CompanyInviteLabourActivity target;

  /**
   * Holds tv_add so unbind can remove its listener, which captures target.
   */
  private View view2131231249;

  @UiThread
  public CompanyInviteLabourActivity_ViewBinding(CompanyInviteLabourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInviteLabourActivity_ViewBinding(final CompanyInviteLabourActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131231249 = view;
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
    CompanyInviteLabourActivity target = this.target;
    // The first unbind nulls this.target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group = null;
    target.ll_company = null;

    view2131231249.setOnClickListener(null);
    view2131231249 = null;
  }
}
