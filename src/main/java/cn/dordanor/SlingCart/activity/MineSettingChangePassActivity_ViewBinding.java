/*
 * Binds the change-password form. The three EditText fields and the commit button are looked up in
 * the source view and stored on the activity, and debounced clicks on the button call the
 * no-argument onViewClicked. unbind nulls those fields and removes the listener, and it throws
 * IllegalStateException if called a second time.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class MineSettingChangePassActivity_ViewBinding implements Unbinder {
  private MineSettingChangePassActivity target;

  private View view2131230824;

  @UiThread
  public MineSettingChangePassActivity_ViewBinding(MineSettingChangePassActivity target) {
    // The decor view serves as the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingChangePassActivity_ViewBinding(final MineSettingChangePassActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'etPass1'", EditText.class);
    target.etPass11 = Utils.findRequiredViewAsType(source, R.id.et_pass11, "field 'etPass11'", EditText.class);
    // click_commit is both a field and the click target, so one lookup serves both. onViewClicked
    // takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.click_commit, "field 'clickCommit' and method 'onViewClicked'");
    target.clickCommit = Utils.castView(view, R.id.click_commit, "field 'clickCommit'", RelativeLayout.class);
    view2131230824 = view;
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
    MineSettingChangePassActivity target = this.target;
    // Clearing the target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPass = null;
    target.etPass1 = null;
    target.etPass11 = null;
    target.clickCommit = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
