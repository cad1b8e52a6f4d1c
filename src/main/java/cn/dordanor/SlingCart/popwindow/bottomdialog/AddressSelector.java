/*
 * Builds a two-step picker view: first a list of provinces, then the cities of the tapped one,
 * filled from a server reply requested once in the constructor. The selector is itself the
 * BaseView for that request and the click handler for the list and both tab labels. showTab
 * refills the single names list behind the adapter from provinces for the active tab. A finished
 * choice goes to the position listener first and then to the address listener, and the selector
 * never hides itself.
 */
package cn.dordanor.SlingCart.popwindow.bottomdialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.present.ProvinceCityPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市两级选择器：先选省，再选市。数据来自 basic/ProvinceCity.aspx，创建时加载一次。
 */
public class AddressSelector implements BaseView, AdapterView.OnItemClickListener, View.OnClickListener {
    private static final int TAB_PROVINCE = 0;
    private static final int TAB_CITY = 1;

    private Context context;
    private View view;
    private TextView tv_province;
    private TextView tv_city;
    private View indicator;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of adapter; showTab clears and refills it in place, so the adapter keeps the
     * same list and only needs notifyDataSetChanged.
     */
    private List<String> names = new ArrayList<>();

    /**
     * Province rows from the last successful reply; empty until it arrives, so the first list
     * shown is empty.
     */
    private List<ProvinceCityBean.Data> provinces = new ArrayList<>();
    /**
     * Position in provinces of the chosen province; it stays -1 until a province is tapped, and
     * the city tab and city taps read it.
     */
    private int provinceIndex = -1;
    private int tab = TAB_PROVINCE;

    private int selectedColor;
    private int unSelectedColor;

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    public AddressSelector(Context context) {
        this.context = context;
        selectedColor = ContextCompat.getColor(context, android.R.color.holo_orange_light);
        unSelectedColor = ContextCompat.getColor(context, android.R.color.black);
        view = View.inflate(context, R.layout.layout_address_selector, null);
        tv_province = (TextView) view.findViewById(R.id.tv_province);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        indicator = view.findViewById(R.id.indicator);
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        tv_province.setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        // Shows the empty province tab before the request goes out, so the view is in a valid
        // state while the reply is pending.
        showTab(TAB_PROVINCE);
        provinceCityPresenter();
    }

    public View getView() {
        return view;
    }

    private void provinceCityPresenter() {
        ProvinceCityPresenter presenter = new ProvinceCityPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Signs the request with the millisecond timestamp and the lowercase hex MD5 of that
        // timestamp followed by Constant.REQUESTKEY; the reply comes back through onSuccess.
        presenter.provinceCity(timestamp, EncryptUtils.encryptMD5ToString(timestamp + Constant.REQUESTKEY).toLowerCase());
    }

    /**
     * 切换到省列表或某省的城市列表
     */
    private void showTab(int tab) {
        this.tab = tab;
        names.clear();
        if (tab == TAB_PROVINCE) {
            for (ProvinceCityBean.Data province : provinces) {
                names.add(province.provinceName);
            }
            tv_city.setVisibility(View.GONE);
        } else {
            // Needs provinceIndex to point at a province with a non-null cityList; onItemClick
            // only switches here after checking that the list is non-empty.
            for (ProvinceCityBean.CityList city : provinces.get(provinceIndex).cityList) {
                names.add(city.cityName);
            }
            tv_city.setText("请选择");
            tv_city.setVisibility(View.VISIBLE);
        }
        showColors();
        adapter.notifyDataSetChanged();
        // Scrolls back to the top, since the refilled list may be shorter than the old scroll
        // position.
        listView.setSelection(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (tab == TAB_PROVINCE) {
            // The row position doubles as the index into provinces because names was filled from
            // provinces in the same order.
            provinceIndex = position;
            ProvinceCityBean.Data province = provinces.get(position);
            tv_province.setText(province.provinceName);
            // Example: tapping row 2 whose cityList is empty reports positions (2, -1) and a null
            // city; otherwise the city tab opens for row 2.
            if (province.cityList == null || province.cityList.size() == 0) {
                //没有下级城市，直接完成
                finishSelect(province, null, -1);
            } else {
                showTab(TAB_CITY);
            }
        } else {
            // provinceIndex still holds the province picked on the province tab, so tapping city
            // row 0 after province 2 reports (2, 0).
            ProvinceCityBean.Data province = provinces.get(provinceIndex);
            tv_city.setText(province.cityList.get(position).cityName);
            finishSelect(province, province.cityList.get(position), position);
        }
    }

    /**
     * Leaves the tabs as they are, so the picker keeps showing the final choice until it is closed
     * or a tab is tapped.
     */
    private void finishSelect(ProvinceCityBean.Data province, ProvinceCityBean.CityList city, int cityIndex) {
        if (selectorAreaPositionListener != null) {
            selectorAreaPositionListener.selectorAreaPosition(provinceIndex, cityIndex);
        }
        if (listener != null) {
            listener.onAddressSelected(province, city);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_province) {
            //回到省列表重新选择
            tv_province.setText("请选择");
            showTab(TAB_PROVINCE);
        } else if (v.getId() == R.id.tv_close) {
            if (dialogCloseListener != null) {
                dialogCloseListener.dialogclose();
            }
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    public void setTextSize(float dp) {
        tv_province.setTextSize(dp);
        tv_city.setTextSize(dp);
    }

    /**
     * 以下三个颜色参数都是颜色资源 id（调用方传 android.R.color.*）
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(context, colorRes);
        showColors();
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = ContextCompat.getColor(context, colorRes);
        showColors();
    }

    /**
     * Gives the active tab's label the selected colour and the other label the unselected one; the
     * colour setters call it so changes show at once.
     */
    private void showColors() {
        tv_province.setTextColor(tab == TAB_PROVINCE ? selectedColor : unSelectedColor);
        tv_city.setTextColor(tab == TAB_CITY ? selectedColor : unSelectedColor);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ProvinceCityBean) {
            ProvinceCityBean bean = (ProvinceCityBean) object;
            // Only code "200" replaces the provinces and rebuilds the province tab, even if the
            // city tab was open; any other code shows the message as a toast.
            if (bean.getCode().equals("200")) {
                provinces.clear();
                provinces.addAll(bean.getData());
                showTab(TAB_PROVINCE);
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String des) {
    }

    /**
     * 点击“取消”
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * 选择完成时所选省、市在列表中的位置（省下没有城市时市为 -1）
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition);
    }
}
