/*
 * Receives the province and city that AddressSelector reports once the user finishes choosing.
 */
package cn.dordanor.SlingCart.popwindow.bottomdialog;

import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;

/**
 * 省市选择完成。省份下没有城市时 city 为 null。
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(ProvinceCityBean.Data province, ProvinceCityBean.CityList city);
}
