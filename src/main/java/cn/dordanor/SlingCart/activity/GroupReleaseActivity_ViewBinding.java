/*
 * Connects GroupReleaseActivity to its layout. The constructor looks up each id in the source
 * view, stores the views into the activity's fields, and gives each clickable view a listener that
 * forwards to onViewClicked. Each clickable view is also kept in its own field so that unbind can
 * detach its listener and drop the reference. Binding must happen after the activity's content
 * view exists, since every lookup searches that view tree, and unbind can succeed only once per
 * binding.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class GroupReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private GroupReleaseActivity target;

  /**
   * Each view7f… field holds one clickable view, only so that unbind can remove its listener.
   */
  private View view7f080127;

  private View view7f0800ab;

  private View view7f080085;

  private View view7f080060;

  private View view7f08005d;

  private View view7f080073;

  private View view7f08009f;

  private View view7f08007e;

  @UiThread
  public GroupReleaseActivity_ViewBinding(GroupReleaseActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupReleaseActivity_ViewBinding(final GroupReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from the tree or
    // the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_workcontent = Utils.findRequiredViewAsType(source, R.id.tv_workcontent, "field 'tv_workcontent'", TextView.class);
    target.tv_nativepalceid = Utils.findRequiredViewAsType(source, R.id.tv_nativepalceid, "field 'tv_nativepalceid'", TextView.class);
    target.et_experienceyear = Utils.findRequiredViewAsType(source, R.id.et_experienceyear, "field 'et_experienceyear'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_experiencedescription = Utils.findRequiredViewAsType(source, R.id.tv_experiencedescription, "field 'tv_experiencedescription'", TextView.class);
    target.tv_intention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tv_intention'", TextView.class);
    target.tv_tv1 = Utils.findRequiredViewAsType(source, R.id.tv_tv1, "field 'tv_tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080127 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener forwards to the single
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_workcontent, "method 'onViewClicked'");
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_nativepalceid, "method 'onViewClicked'");
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_area, "method 'onViewClicked'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_address, "method 'onViewClicked'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_experiencedescription, "method 'onViewClicked'");
    view7f080073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_submit, "method 'onViewClicked'");
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_intention, "method 'onViewClicked'");
    view7f08007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupReleaseActivity target = this.target;
    // Because target is nulled first, a second call fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_workcontent = null;
    target.tv_nativepalceid = null;
    target.et_experienceyear = null;
    target.tv_area = null;
    target.tv_address = null;
    target.tv_experiencedescription = null;
    target.tv_intention = null;
    target.tv_tv1 = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
  }
}
