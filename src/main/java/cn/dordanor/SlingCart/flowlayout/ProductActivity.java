/*
 * Reuses TwoRankPostListActivity's page and result handling. Only the title text after creation
 * and the request made in twoRankListPresenter are changed.
 */
package cn.dordanor.SlingCart.flowlayout;

import android.os.Bundle;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.present.TwoRankWorkCateListPresenter;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 班组“可承接工种”选择：与 TwoRankPostListActivity 相同的页面和返回值
 * （"workContenidlist"、"workContennamelist"），列表改为 basic/twoRankWorkCateList.aspx 的二级工种清单。
 */
public class ProductActivity extends TwoRankPostListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is replaced only after super.onCreate, once the parent layout and its tv_title
        // exist.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("可承接工种");
    }

    @Override
    public void twoRankListPresenter() {
        TwoRankWorkCateListPresenter presenter = new TwoRankWorkCateListPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        // This request has no other parameters, so the key is an MD5 of just the timestamp plus
        // REQUESTKEY.
        String key = EncryptUtils.encryptMD5ToString(time + Constant.REQUESTKEY).toLowerCase();
        presenter.twoRankWorkCateList(time, key);
    }
}
