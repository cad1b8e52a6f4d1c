/*
 * Binds the activity's four dropdown buttons, four column views and mask view to its fields by
 * resource id, and clears those fields again in unbind.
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

public class PeopleSearchRecyclerActivity_ViewBinding implements Unbinder {
  private PeopleSearchRecyclerActivity target;

  @UiThread
  public PeopleSearchRecyclerActivity_ViewBinding(PeopleSearchRecyclerActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleSearchRecyclerActivity_ViewBinding(PeopleSearchRecyclerActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the right type. The field name in the string
    // goes into the error message when it is missing.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", DropdownButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", DropdownButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", DropdownButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", DropdownButton.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", DropdownColumnView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", DropdownColumnView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", DropdownColumnView.class);
    target.lv4 = Utils.findRequiredViewAsType(source, R.id.lv4, "field 'lv4'", DropdownColumnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleSearchRecyclerActivity target = this.target;
    // A second call fails here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.mask = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.lv4 = null;
  }
}
