/*
 * Binds TypeWorkActivity's count label and save button to its fields and routes clicks on the save
 * and add views to onViewClicked. unbind undoes both and throws if it is called again.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class TypeWorkActivity_ViewBinding implements Unbinder {
  private TypeWorkActivity target;

  private View view7f080268;

  private View view7f080211;

  @UiThread
  public TypeWorkActivity_ViewBinding(TypeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeWorkActivity_ViewBinding(final TypeWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_save is both a field and a click source, so it is found once as a plain view and then
    // cast. The description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f080211 = view;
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
    TypeWorkActivity target = this.target;
    // A repeated unbind stops here, before it reaches the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_save = null;

    // The anonymous listeners hold the activity, so they are removed before the references are
    // dropped.
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
  }
}
