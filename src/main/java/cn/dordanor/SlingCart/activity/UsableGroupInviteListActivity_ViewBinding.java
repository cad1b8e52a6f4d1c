/*
 * Wires UsableGroupInviteListActivity's views for Butter Knife: the constructor finds two
 * LinearLayout fields and the tv_add view, and sends taps on tv_add to target.onViewClicked.
 * unbind undoes all of this, and it may run only once for each binding.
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

public class UsableGroupInviteListActivity_ViewBinding implements Unbinder {
  private UsableGroupInviteListActivity target;

  private View tvAddView;

  @UiThread
  public UsableGroupInviteListActivity_ViewBinding(UsableGroupInviteListActivity target) {
    // Uses the window's decor view as the search root, so every ID looked up below must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsableGroupInviteListActivity_ViewBinding(final UsableGroupInviteListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws at once if the ID is missing or the view has a different type.
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onViewClicked
    // only once.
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
    UsableGroupInviteListActivity target = this.target;
    // target is also the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group = null;
    target.ll_company = null;

    // Removing the listener stops the view from holding a reference to this binding and, through
    // it, to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
