/*
 * Connects LaborTypeWorkActivity's fields and clicks to its layout. The constructor finds each
 * required view under source, by default the window's decor view, stores it in the matching field,
 * and wires six clickable views to onViewClicked. unbind reverses this and may run only once per
 * binding object.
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

public class LaborTypeWorkActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a second unbind finds it null and throws.
     */
    private LaborTypeWorkActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; each is set once in the
     * constructor.
     */
    private View view2131231015;
    private View view2131230847;
    private View view2131230890;
    private View view2131230858;
    private View view2131230848;
    private View view2131230869;

    @UiThread
    public LaborTypeWorkActivity_ViewBinding(LaborTypeWorkActivity target) {
        // Uses the whole window's view tree as the search root, so the activity's layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaborTypeWorkActivity_ViewBinding(final LaborTypeWorkActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is missing or the view is
        // of another type, rather than leaving the field null.
        target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
        target.tv_workcate = Utils.findRequiredViewAsType(source, R.id.tv_workcate, "field 'tv_workcate'", TextView.class);
        target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.et_cost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'et_cost'", EditText.class);
        target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
        // All six click targets route to the same onViewClicked, which switches on the view id;
        // the debouncing wrapper drops a click that follows another too quickly.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_kind, "method 'onViewClicked'");
        view2131230847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_workcate, "method 'onViewClicked'");
        view2131230890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_post, "method 'onViewClicked'");
        view2131230858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_level, "method 'onViewClicked'");
        view2131230848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The save view is wired like the rest; each listener only forwards the clicked view, so
        // the wiring order has no effect.
        view = Utils.findRequiredView(source, R.id.click_save, "method 'onViewClicked'");
        view2131230869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LaborTypeWorkActivity target = this.target;
        // Guards against a second unbind, when the fields below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields so the views are no longer reachable through it after
        // unbind.
        target.tv_kind = null;
        target.tv_workcate = null;
        target.tv_post = null;
        target.tv_level = null;
        target.et_number = null;
        target.et_cost = null;
        target.tv_cost = null;

        // Removes each listener before dropping the view, so later clicks no longer reach the old
        // target.
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131230847.setOnClickListener(null);
        view2131230847 = null;
        view2131230890.setOnClickListener(null);
        view2131230890 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
    }
}
