/*
 * Binds LinkUrlActivity's WebView field and back icon click to its layout; unbind undoes both and
 * throws if called a second time.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class LinkUrlActivity_ViewBinding implements Unbinder {
    private LinkUrlActivity target;

    private View view2131231015;

    @UiThread
    public LinkUrlActivity_ViewBinding(LinkUrlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkUrlActivity_ViewBinding(final LinkUrlActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if webView1 is absent or not a WebView, so binding
        // does not finish with wView null.
        target.wView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'wView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231015 = view;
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
        LinkUrlActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wView = null;

        // Removes the back icon's listener so it stops calling into the activity after unbind.
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
    }
}
