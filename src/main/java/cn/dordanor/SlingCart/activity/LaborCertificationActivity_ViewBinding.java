/*
 * Connects LaborCertificationActivity to its layout: each annotated field gets its view, found by
 * ID under a root view, and clicks on five views go to onViewClicked. unbind reverses both steps
 * so the activity no longer holds those views. Each clickable view is also kept in its own field
 * so its listener can be removed later.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class LaborCertificationActivity_ViewBinding implements Unbinder {
  private LaborCertificationActivity target;

  private View view2131231015;

  private View view2131230843;

  private View view2131230844;

  private View view2131230824;

  private View view2131230877;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  @UiThread
  public LaborCertificationActivity_ViewBinding(LaborCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborCertificationActivity_ViewBinding(final LaborCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field when the ID is absent or
    // the view has a different type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcarenum = Utils.findRequiredViewAsType(source, R.id.et_idcarenum, "field 'et_idcarenum'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.iv_idcard1 = Utils.findRequiredViewAsType(source, R.id.iv_idcard1, "field 'iv_idcard1'", ImageView.class);
    target.iv_idcard2 = Utils.findRequiredViewAsType(source, R.id.iv_idcard2, "field 'iv_idcard2'", ImageView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // Stores the view so unbind can detach its listener. DebouncingOnClickListener drops repeated
    // clicks that arrive in quick succession, so a double tap cannot submit twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_idcard1, "method 'onViewClicked'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_idcard2, "method 'onViewClicked'");
    view2131230844 = view;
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
    view = Utils.findRequiredView(source, R.id.click_sex, "method 'onViewClicked'");
    view2131230877 = view;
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
    LaborCertificationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_idcarenum = null;
    target.et_tel = null;
    target.tv_sex = null;
    target.iv_idcard1 = null;
    target.iv_idcard2 = null;
    target.tv_reason = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
