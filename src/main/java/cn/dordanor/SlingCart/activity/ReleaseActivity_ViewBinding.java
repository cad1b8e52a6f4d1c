/*
 * Connects a ReleaseActivity to its layout. The constructor looks up eleven views by resource id
 * and stores them in the activity's fields. It then puts a debouncing click listener on nine
 * clickable views, and all nine forward to the one target.onViewClicked(View). Each clickable view
 * is also kept in a field here so unbind() can detach its listener. unbind() must run exactly once
 * after construction: it nulls the activity's view fields and the listeners, and a second call
 * throws IllegalStateException because target is already null.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind() sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ReleaseActivity target;

    /**
     * Each of these nine fields holds one clickable view whose listener the constructor installed,
     * so unbind() can remove it later. Which view a field holds is fixed only by its assignment in
     * the constructor.
     */
    private View view2131230814;
    private View view2131230816;
    private View view2131230856;
    private View view2131230860;
    private View view2131230878;
    private View view2131230879;
    private View view2131230892;
    private View view2131230893;
    private View view2131231015;

    @UiThread
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different class.
        // The quoted text only names the field in that error message.
        target.rb_team = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rb_team'", RadioButton.class);
        target.rb_labor = Utils.findRequiredViewAsType(source, R.id.rb_labor, "field 'rb_labor'", RadioButton.class);
        target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
        target.et_projecttitle = Utils.findRequiredViewAsType(source, R.id.et_projecttitle, "field 'et_projecttitle'", EditText.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_workneed = Utils.findRequiredViewAsType(source, R.id.tv_workneed, "field 'tv_workneed'", TextView.class);
        target.tv_worktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tv_worktime'", TextView.class);
        target.tv_stayarrange = Utils.findRequiredViewAsType(source, R.id.tv_stayarrange, "field 'tv_stayarrange'", TextView.class);
        target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
        target.tv_projectdetails = Utils.findRequiredViewAsType(source, R.id.tv_projectdetails, "field 'tv_projectdetails'", TextView.class);
        // The local view is reused for each clickable view, and each one is saved in its own field
        // before its listener is set. All nine share one handler, so onViewClicked must tell them
        // apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.click_area, "method 'onViewClicked'");
        view2131230816 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_adress, "method 'onViewClicked'");
        view2131230814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_workneed, "method 'onViewClicked'");
        view2131230892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_stayarrange, "method 'onViewClicked'");
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_paytype, "method 'onViewClicked'");
        view2131230856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_projectdetails, "method 'onViewClicked'");
        view2131230860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_submit, "method 'onViewClicked'");
        view2131230879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_worktime, "method 'onViewClicked'");
        view2131230893 = view;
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
        // Copies target to a local before clearing the field, so the activity's view fields can
        // still be nulled after this object drops its own reference.
        ReleaseActivity target = this.target;
        // A repeated call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to the old views lets them be collected along with
        // the old layout.
        target.rb_team = null;
        target.rb_labor = null;
        target.rg_main = null;
        target.et_projecttitle = null;
        target.tv_area = null;
        target.tv_address = null;
        target.tv_workneed = null;
        target.tv_worktime = null;
        target.tv_stayarrange = null;
        target.tv_paytype = null;
        target.tv_projectdetails = null;

        // Removing each listener also removes that listener's captured reference to the activity
        // from the view. The field is then cleared so this object no longer holds the view.
        view2131230816.setOnClickListener(null);
        view2131230816 = null;
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131230856.setOnClickListener(null);
        view2131230856 = null;
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
        view2131230893.setOnClickListener(null);
        view2131230893 = null;
    }
}
