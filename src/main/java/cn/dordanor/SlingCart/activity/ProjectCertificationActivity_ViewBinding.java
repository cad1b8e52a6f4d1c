/*
 * Binds a certification form where the views that show data and the views that take clicks are
 * separate. Fourteen inputs, images and labels become activity fields, while ten other ids only
 * get debounced listeners forwarding to onViewClicked, each kept in a local field. unbind, allowed
 * once, nulls the fourteen fields and then detaches the ten listeners; a second call throws
 * IllegalStateException.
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

/**
 * Binds the form views of ProjectCertificationActivity (activity_projectcertification) and sends
 * every click to target.onViewClicked.
 */
public class ProjectCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null until the first unbind.
   */
  private ProjectCertificationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  /**
   * None of the clickable views has an activity field, so these references are the only way unbind
   * can reach them.
   */
  private View clickCommitView;

  private View clickSexView;

  private View clickCertificationView;

  private View clickIdcard1View;

  private View clickIdcard2View;

  private View clickBusinessView;

  private View clickCompanyregisteredareaView;

  private View clickCompanyareaView;

  private View clickCompanyadressView;

  @UiThread
  public ProjectCertificationActivity_ViewBinding(ProjectCertificationActivity target) {
    // Uses the window's decor view as the root; binding before the content view is set would fail
    // every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCertificationActivity_ViewBinding(final ProjectCertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field if the id is missing or the
    // view is not an EditText.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcardnum = Utils.findRequiredViewAsType(source, R.id.et_idcardnum, "field 'et_idcardnum'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_companyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'et_companyname'", EditText.class);
    target.tv_companyregisteredarea = Utils.findRequiredViewAsType(source, R.id.tv_companyregisteredarea, "field 'tv_companyregisteredarea'", TextView.class);
    target.tv_companyarea = Utils.findRequiredViewAsType(source, R.id.tv_companyarea, "field 'tv_companyarea'", TextView.class);
    target.et_creditcode = Utils.findRequiredViewAsType(source, R.id.et_creditcode, "field 'et_creditcode'", EditText.class);
    target.et_companyadress = Utils.findRequiredViewAsType(source, R.id.et_companyadress, "field 'et_companyadress'", EditText.class);
    // The ID card, business and certification images are display fields only; their taps arrive
    // through the separate click_ ids further down.
    target.iv_idcard1 = Utils.findRequiredViewAsType(source, R.id.iv_idcard1, "field 'iv_idcard1'", ImageView.class);
    target.iv_idcard2 = Utils.findRequiredViewAsType(source, R.id.iv_idcard2, "field 'iv_idcard2'", ImageView.class);
    target.iv_business = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'iv_business'", ImageView.class);
    target.iv_certification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'iv_certification'", ImageView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    // tv_reason is required like every field here, so a layout without it fails to bind.
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // iv_back is listener-only, so the error message for a missing id names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit tap goes to the same onViewClicked as every other click here; the handler tells
    // them apart by p0's id.
    view = Utils.findRequiredView(source, R.id.click_commit, "method 'onViewClicked'");
    clickCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_sex takes the tap, while the chosen value is shown in the separately bound tv_sex.
    view = Utils.findRequiredView(source, R.id.click_sex, "method 'onViewClicked'");
    clickSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_certification, "method 'onViewClicked'");
    clickCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two ID card rows have separate ids and listeners, so onViewClicked can tell the front
    // from the back image by id.
    view = Utils.findRequiredView(source, R.id.click_idcard1, "method 'onViewClicked'");
    clickIdcard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_idcard2, "method 'onViewClicked'");
    clickIdcard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_business, "method 'onViewClicked'");
    clickBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each area picker row is separate from the label that shows its value:
    // click_companyregisteredarea takes the tap, tv_companyregisteredarea shows the result.
    view = Utils.findRequiredView(source, R.id.click_companyregisteredarea, "method 'onViewClicked'");
    clickCompanyregisteredareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_companyarea, "method 'onViewClicked'");
    clickCompanyareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_companyadress, "method 'onViewClicked'");
    clickCompanyadressView = view;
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
    ProjectCertificationActivity target = this.target;
    // Rejects a second unbind; this.target is cleared straight after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fourteen fields in constructor order, so the activity holds no views after
    // release.
    target.et_name = null;
    target.et_idcardnum = null;
    target.et_tel = null;
    target.et_companyname = null;
    target.tv_companyregisteredarea = null;
    target.tv_companyarea = null;
    target.et_creditcode = null;
    target.et_companyadress = null;
    target.iv_idcard1 = null;
    target.iv_idcard2 = null;
    target.iv_business = null;
    target.iv_certification = null;
    target.tv_sex = null;
    target.tv_reason = null;

    // Each listener captures target, so removing them keeps the views from holding on to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clickCommitView.setOnClickListener(null);
    clickCommitView = null;
    clickSexView.setOnClickListener(null);
    clickSexView = null;
    clickCertificationView.setOnClickListener(null);
    clickCertificationView = null;
    clickIdcard1View.setOnClickListener(null);
    clickIdcard1View = null;
    clickIdcard2View.setOnClickListener(null);
    clickIdcard2View = null;
    clickBusinessView.setOnClickListener(null);
    clickBusinessView = null;
    clickCompanyregisteredareaView.setOnClickListener(null);
    clickCompanyregisteredareaView = null;
    clickCompanyareaView.setOnClickListener(null);
    clickCompanyareaView = null;
    // The last of the ten listeners; any click view added to the constructor needs its own pair of
    // lines here.
    clickCompanyadressView.setOnClickListener(null);
    clickCompanyadressView = null;
  }
}
