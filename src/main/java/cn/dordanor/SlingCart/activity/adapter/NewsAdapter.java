/*
 * Fills news rows with title and date, loads an image only when the item has one, and sends taps
 * on the row block to the adapter's item-child click listener.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.NewsListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsListBean.Data, BaseViewHolder> {


    public NewsAdapter(@LayoutRes int layoutResId, @Nullable List<NewsListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.Data item) {

        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_date, item.date);

        // A null or empty URL hides the image view; setting visibility in both branches stops a
        // recycled row from showing the previous item's picture.
        if (item.imageUrl != null && !item.imageUrl.equals("")) {

            helper.setVisible(R.id.iv_news, true);
            ImageView iv_news = (ImageView) helper.getView(R.id.iv_news);
            Glide.with(mContext).load(item.imageUrl)
                    .asBitmap()//强制Glide返回一个Bitmap对象
                    .into(iv_news);

        }else {
            helper.setVisible(R.id.iv_news, false);
        }

        helper.addOnClickListener(R.id.ll_news);

    }

}
