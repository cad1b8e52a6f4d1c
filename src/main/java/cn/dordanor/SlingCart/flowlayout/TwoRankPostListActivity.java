/*
 * Shows a two-level list of work categories, lets the user pick at most three items, and returns
 * the picks to the calling screen. onCreate binds the views, starts the list request and reads any
 * earlier picks from the intent. onSuccess fills the adapter, marks the earlier picks and wires
 * the item and clear handlers. The picks live in two parallel lists of ids and names, which the
 * item handler, the clear button and the save button all share. The counter text always shows the
 * size of the id list.
 */
package cn.dordanor.SlingCart.flowlayout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.TwoRankWorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkContentListBean;
import cn.dordanor.SlingCart.myretrofit.present.TwoRankPostListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//二级工种列表
public class TwoRankPostListActivity extends AppCompatActivity implements BaseView {

    private boolean isClick = false;

    // 商品列表
    protected RecyclerView productView;

    private ProductAdapter productAdapter;

    protected List<Product.Classify> classifies = new ArrayList<>();

    private static final String TAG = "TwoRankPostListActivity";

    private TextView tv_all,tv_clear,tv_save,tv_projectnum,tv_title;

    private LinearLayout ll_all;

    private ImageView iv_back;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        productView = (RecyclerView) findViewById(R.id.product_view);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_projectnum = (TextView) findViewById(R.id.tv_projectnum);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        productView.setLayoutManager(new LinearLayoutManager(this)); // 设置竖直排列
        twoRankListPresenter();

        // These extras replace the empty default lists, and become null when the caller did not
        // send them; onSuccess checks for null before marking earlier picks.
        workContenidlist = (List<String>) getIntent().getSerializableExtra("workContenidlist");
        workContennamelist = (List<String>) getIntent().getSerializableExtra("workContennamelist");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // Both lists go back under the same keys they arrived with, so the caller can pass
                // them in again to reopen the screen with the same picks.
                intent.putExtra("workContenidlist", (Serializable) workContenidlist);
                intent.putExtra("workContennamelist", (Serializable) workContennamelist);
                // The result code is 1, not RESULT_OK (which is -1), so the caller has to test for
                // 1.
                setResult(1,intent);
                ToolUtil.showTip("保存成功");
                finish();
            }
        });
    }

    /**
     * The request carries the current time in milliseconds and a key made as the lowercase hex MD5
     * of that time string followed by Constant.REQUESTKEY; both are handed to the presenter
     * together.
     */
    public void twoRankListPresenter(){
        TwoRankPostListPresenter mTwoRankPostListPresenter = new TwoRankPostListPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        String key = EncryptUtils.encryptMD5ToString(time+Constant.REQUESTKEY).toLowerCase();
        mTwoRankPostListPresenter.twoRankPostList(time,key);
    }

    @Override
    public void showLoading() {

    }
    /**
     * Categories from the server; each entry's workCate list holds the pickable items, whose name
     * and select flag the handlers below read and set.
     */
    private List<TwoRankWorkCateListBean.Data> data = new ArrayList<TwoRankWorkCateListBean.Data>();

    private List<WorkContentListBean.Data> data1 = new ArrayList<WorkContentListBean.Data>();

    private String workContenid = "";

    private String workContennmae = "";

    /**
     * Picked ids and picked names are kept in step: each pick adds to both lists and each unpick
     * removes from both.
     */
    private List<String> workContenidlist = new ArrayList<String>();

    private List<String> workContennamelist = new ArrayList<String>();

    @Override
    public void onSuccess(Object data) {
        if(data instanceof TwoRankWorkCateListBean){

            TwoRankWorkCateListBean mTwoRankWorkCateListBean = (TwoRankWorkCateListBean)data;
            // The status code is compared as the string "200"; any other code leaves the list
            // empty and the handlers unset.
            if(mTwoRankWorkCateListBean.getCode().equals("200")){
                this.data.addAll(mTwoRankWorkCateListBean.getData());
                productAdapter = new ProductAdapter(TwoRankPostListActivity.this, this.data);
                productView.setAdapter(productAdapter);

                // Earlier picks are matched to items by name, and every item with an equal name
                // gets marked, so two items sharing a name are both checked.
                if(workContenidlist!=null&&workContenidlist.size()!=0){
                    for(int i = 0;i<this.data.size();i++){
                        for(int i1 = 0;i1<this.data.get(i).workCate.size();i1++){
                            for(int i2 = 0;i2<workContenidlist.size();i2++){
                                if(this.data.get(i).workCate.get(i1).name.equals(workContennamelist.get(i2))){
                                    this.data.get(i).workCate.get(i1).setSelect(true);
                                }
                            }
                        }
                    }
                    tv_projectnum.setText(workContenidlist.size()+"");
                    productAdapter.notifyDataSetChanged();
                }

                productAdapter.setItemClickListener(new ProductAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String name,String id,boolean isSelect) {
                        if(isSelect == false){
                            // List.remove(Object) drops only the first equal entry, and does
                            // nothing if the id or name is absent.
                            workContenidlist.remove(id);
                            workContennamelist.remove(name);
                            tv_projectnum.setText(workContenidlist.size()+"");
                        }else if(isSelect == true){

                            // Three is the cap: with three picks already, the tapped item is not
                            // added, so a fourth tap shows the limit tip and the count stays at 3.
                            if(workContenidlist.size() == 3){
                                ToolUtil.showTip("所选工种已达上限");
                                // Items with the tapped name get their select flag set back to
                                // false so the refresh below shows them unpicked.
                                for(int i = 0;i<TwoRankPostListActivity.this.data.size();i++){
                                    for(int i1 = 0;i1<TwoRankPostListActivity.this.data.get(i).workCate.size();i1++){
                                        for(int i2 = 0;i2<workContenidlist.size();i2++){
                                            if(TwoRankPostListActivity.this.data.get(i).workCate.get(i1).name.equals(name)){
                                                TwoRankPostListActivity.this.data.get(i).workCate.get(i1).setSelect(false);
                                            }
                                        }
                                    }
                                }
                            }else{
                                workContenidlist.add(id);
                                workContennamelist.add(name);
                            }
                            tv_projectnum.setText(workContenidlist.size()+"");
                        }
                        // The refresh runs on every tap, whether it added, removed or rejected a
                        // pick.
                        productAdapter.notifyDataSetChanged();
                    }
                });

                // The clear button only works after a successful load, since its handler is set
                // here.
                tv_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every item's flag is reset and both lists are emptied, so the counter
                        // falls to 0.
                        for(int i = 0;i<TwoRankPostListActivity.this.data.size();i++){
                            for (int i1 = 0;i1<TwoRankPostListActivity.this.data.get(i).workCate.size();i1++){
                                TwoRankPostListActivity.this.data.get(i).workCate.get(i1).setSelect(false);
                            }
                        }

                        workContenidlist.clear();
                        workContennamelist.clear();

                        tv_projectnum.setText(workContenidlist.size()+"");

                        productAdapter.notifyDataSetChanged();
                    }
                });

            }
        }

    }

    @Override
    public void onFailed(String data) {

    }

    @Override
    public void hideLoading() {

    }

}
