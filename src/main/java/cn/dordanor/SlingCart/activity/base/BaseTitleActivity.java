/*
 * Adds the shared title bar to BaseActivty screens. After the base initView, it finds the title
 * text, the left area and the right text, shows the subclass's getContent string, and makes the
 * left area finish the activity. titleRight is only looked up here and is left for subclasses to
 * use.
 */
package cn.dordanor.SlingCart.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;

public abstract class BaseTitleActivity extends BaseActivty {
    public TextView titleContent;
    public LinearLayout titleLeft;
    public TextView titleRight;

    @Override
    protected void initView() {
        // The base setup runs first, so the title is filled after whatever the base class builds.
        super.initView();
        initTitle();
    }
    protected void initTitle()  {
        titleContent = (TextView) findViewById(R.id.titleContent);
        titleLeft = (LinearLayout) findViewById(R.id.titleLeft);
        titleRight = (TextView) findViewById(R.id.titleRight);
        titleContent.setText(getContent());
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    protected abstract String getContent();
}
