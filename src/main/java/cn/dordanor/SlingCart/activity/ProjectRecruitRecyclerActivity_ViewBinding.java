/*
 * Looks up the activity's three dropdown buttons, the mask and the three dropdown columns by id in
 * a view tree, stores them in the activity's fields, and sets them all back to null on unbind.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class ProjectRecruitRecyclerActivity_ViewBinding implements Unbinder {
  private ProjectRecruitRecyclerActivity target;

  @UiThread
  public ProjectRecruitRecyclerActivity_ViewBinding(ProjectRecruitRecyclerActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectRecruitRecyclerActivity_ViewBinding(ProjectRecruitRecyclerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in its message.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", DropdownButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", DropdownButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", DropdownButton.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", DropdownColumnView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", DropdownColumnView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", DropdownColumnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectRecruitRecyclerActivity target = this.target;
    // Unbinding works once; a second call throws because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.mask = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
  }
}
