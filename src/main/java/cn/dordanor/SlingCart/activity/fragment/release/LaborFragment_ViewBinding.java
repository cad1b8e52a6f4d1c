/*
 * Binds a LaborFragment's views from a root view and routes clicks on seven views to the
 * fragment's single onViewClicked handler, then undoes all of it in unbind. The constructor looks
 * up each view by id and stores each clickable view in its own field, so unbind can later detach
 * that view's listener. unbind may run only once per binding.
 */
package cn.dordanor.SlingCart.activity.fragment.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class LaborFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LaborFragment target;

  /**
   * Each of these view fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131230879;

  private View view2131230891;

  private View view2131230853;

  private View view2131230816;

  private View view2131230813;

  private View view2131230835;

  private View view2131230846;

  @UiThread
  public LaborFragment_ViewBinding(final LaborFragment target, View source) {
    this.target = target;

    View view;
    target.tv_workcontent = Utils.findRequiredViewAsType(source, R.id.tv_workcontent, "field 'tv_workcontent'", TextView.class);
    target.tv_nativepalceid = Utils.findRequiredViewAsType(source, R.id.tv_nativepalceid, "field 'tv_nativepalceid'", TextView.class);
    target.et_experienceyear = Utils.findRequiredViewAsType(source, R.id.et_experienceyear, "field 'et_experienceyear'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_experiencedescription = Utils.findRequiredViewAsType(source, R.id.tv_experiencedescription, "field 'tv_experiencedescription'", TextView.class);
    target.tv_intention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tv_intention'", TextView.class);
    // The submit view is looked up once and used twice: as the fragment's click_submit field and
    // as a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.click_submit, "field 'click_submit' and method 'onViewClicked'");
    target.click_submit = Utils.castView(view, R.id.click_submit, "field 'click_submit'", TextView.class);
    view2131230879 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on submit
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining six views are bound only for clicks; they all call the same onViewClicked,
    // which must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.click_workcontent, "method 'onViewClicked'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_nativepalceid, "method 'onViewClicked'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_area, "method 'onViewClicked'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_address, "method 'onViewClicked'");
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_experiencedescription, "method 'onViewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_intention, "method 'onViewClicked'");
    view2131230846 = view;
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
    // Copying target to a local and nulling the field before touching any view makes a repeated
    // unbind throw instead of reaching already cleared fields.
    LaborFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so they are not kept past
    // unbind.
    target.tv_workcontent = null;
    target.tv_nativepalceid = null;
    target.et_experienceyear = null;
    target.tv_area = null;
    target.tv_address = null;
    target.tv_experiencedescription = null;
    target.tv_intention = null;
    target.click_submit = null;

    // Clearing each listener removes the anonymous listener that holds the fragment, and only then
    // is the stored view reference dropped.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
  }
}
