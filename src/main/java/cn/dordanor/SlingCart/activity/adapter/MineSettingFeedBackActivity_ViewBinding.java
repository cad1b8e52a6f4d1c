/*
 * Wires the feedback activity's fields to its views and routes taps on the commit view to
 * onViewClicked(). unbind() clears the fields and the listener, and may run only once per binding.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class MineSettingFeedBackActivity_ViewBinding implements Unbinder {
  private MineSettingFeedBackActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view it was set on.
   */
  private View view2131230824;

  @UiThread
  public MineSettingFeedBackActivity_ViewBinding(MineSettingFeedBackActivity target) {
    // With only an activity given, its window decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingFeedBackActivity_ViewBinding(final MineSettingFeedBackActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // One view serves both as the clickCommit field and as the click source; findRequiredView
    // fails with the quoted description if it is missing.
    view = Utils.findRequiredView(source, R.id.click_commit, "field 'clickCommit' and method 'onViewClicked'");
    target.clickCommit = Utils.castView(view, R.id.click_commit, "field 'clickCommit'", RelativeLayout.class);
    view2131230824 = view;
    // DebouncingOnClickListener drops repeat clicks fired in quick succession, so a fast double
    // tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingFeedBackActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
    target.clickCommit = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
