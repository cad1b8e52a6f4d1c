/*
 * Finds the three dropdown buttons, three dropdown columns and the mask view in a view tree and
 * assigns them to the activity's fields; unbind clears those fields again.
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

public class GroupRecruitRecyclerActivity_ViewBinding implements Unbinder {
  private GroupRecruitRecyclerActivity target;

  @UiThread
  public GroupRecruitRecyclerActivity_ViewBinding(GroupRecruitRecyclerActivity target) {
    // With only the activity given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRecruitRecyclerActivity_ViewBinding(GroupRecruitRecyclerActivity target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup throw, naming the field in the
    // message.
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
    GroupRecruitRecyclerActivity target = this.target;
    // target is cleared before the fields, so a second unbind call is caught here and throws.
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
