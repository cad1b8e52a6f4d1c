/*
 * Binds MineBankCardAddActivity's four EditTexts and its commit button from a root view, which is
 * the decor view when none is given. Each field lookup fails fast if the id is missing or the view
 * has the wrong type. The button is only wired, not stored on the activity, and its debounced
 * clicks call onViewClicked. unbind nulls the fields, detaches the listener and throws if it is
 * called a second time.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class MineBankCardAddActivity_ViewBinding implements Unbinder {
  private MineBankCardAddActivity target;

  /**
   * Held here because the activity has no field for the commit button, yet unbind must still
   * remove its listener.
   */
  private View clickCommitView;

  @UiThread
  public MineBankCardAddActivity_ViewBinding(MineBankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBankCardAddActivity_ViewBinding(final MineBankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.et_bankCard = Utils.findRequiredViewAsType(source, R.id.et_bankCard, "field 'et_bankCard'", EditText.class);
    target.et_bankUserName = Utils.findRequiredViewAsType(source, R.id.et_bankUserName, "field 'et_bankUserName'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_commit, "method 'onViewClicked'");
    clickCommitView = view;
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
    MineBankCardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated call hits the exception above instead
    // of touching views that are already gone.
    this.target = null;

    target.et_bankCard = null;
    target.et_bankUserName = null;
    target.et_mobile = null;
    target.et_bank = null;

    clickCommitView.setOnClickListener(null);
    clickCommitView = null;
  }
}
