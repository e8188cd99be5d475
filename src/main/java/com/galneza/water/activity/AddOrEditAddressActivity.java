/*
 * Runs the screen for creating or editing a delivery address: receiver name, phone, a
 * province/city/district choice, a detail line and a default-address flag. A non-empty "id" intent
 * extra puts the screen in edit mode, and loadAddressDetail then prefills the form from the
 * server. Tapping the region row downloads the region tree; fillCityLists reshapes it into three
 * index-aligned lists, and showCityPicker shows them as linked columns. Submitting checks the
 * inputs, and saveAddress posts to the add or update URL depending on addressId. On success it
 * broadcasts a refresh event and closes the screen.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.AddOrEditAddressActivityBean;
import com.galneza.water.bean.AddressBean2;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//添加或修改收货地址界面

public class AddOrEditAddressActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate, so they must not be private and are null
     * before binding.
     */
    @BindView(R.id.btn_address_city)
    public LinearLayout btnAddressCity;

    @BindView(R.id.btn_comit)
    public LinearLayout btnComit;

    @BindView(R.id.tv_name)
    public EditText tvName;

    @BindView(R.id.tv_phone)
    public EditText tvPhone;

    @BindView(R.id.tv_address_city)
    public TextView tvAddressCity;

    @BindView(R.id.tv_address_des)
    public EditText tvAddressDes;

    @BindView(R.id.btn_iv_select)
    public ImageView btnIvSelect;

    /**
     * Form state shared by the click handler, the picker callback and the network callbacks.
     * isDefault starts at "1", so a new address is marked default until the select icon is tapped.
     */
    public String receiverName,phone,address,addressDetail,isDefault = "1",province,city,district;

    /**
     * Empty or null means add mode, which decides the title here and the URL in saveAddress. In
     * edit mode loadAddressDetail replaces it with the id the server returns.
     */
    public String addressId;//地址ID

    /**
     * The three region lists stay aligned by index: cityList.get(p) holds the cities of
     * provinceList.get(p), and districtList.get(p).get(c) holds the districts of city c in that
     * province.
     */
    public ArrayList<AddressBean2.DataBean.ListBean> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<AddressBean2.DataBean.ListBean.InfoBeanX>> cityList = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean>>> districtList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before loadAddressDetail runs, so its callback can write to the view
        // fields.
        ButterKnife.bind(this);
        addressId = getIntent().getStringExtra("id");
        // A missing extra gives null, which TextUtils.isEmpty treats the same as "", so both open
        // the screen in add mode.
        if (TextUtils.isEmpty(addressId)){
            setTitle("添加收货地址");
        } else {
            setTitle("编辑收货地址");

            loadAddressDetail();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    public String setTitleText() {
        return "添加收货地址";
    }

    @OnClick({R.id.btn_address_city, R.id.btn_comit,R.id.btn_iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address_city:
                LoginUtils.checkLogin(this);

                loadCityData();
                break;
            // The fields are read and trimmed here, so whitespace-only input counts as empty. The
            // checks run in order, and the first empty field shows its toast and stops, so
            // saveAddress is never reached.
            case R.id.btn_comit://新增或者编辑收货地址
                receiverName = tvName.getText().toString().trim();
                phone = tvPhone.getText().toString().trim();
                // This text comes either from the picker selection or from the address loaded in
                // edit mode.
                address = tvAddressCity.getText().toString().trim();
                addressDetail = tvAddressDes.getText().toString().trim();
                if (TextUtils.isEmpty(receiverName)){
                    ToastUtils.showToast("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)){
                    ToastUtils.showToast("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(addressDetail)){
                    ToastUtils.showToast("请输入详细地址");
                    return;
                }
                saveAddress();
                break;
            // Toggles the default flag and its icon. Any value other than "1", including null from
            // the server, switches to "1".
            case R.id.btn_iv_select:
                if ("1".equals(isDefault)) {
                    isDefault = "0";
                    btnIvSelect.setImageResource(R.mipmap.unselect);
                }else{
                    isDefault = "1";
                    btnIvSelect.setImageResource(R.mipmap.select);
                }
                break;
            default:
                break;
        }
    }
    /**
     * The three columns are linked, so options2 indexes within the chosen province and options3
     * within the chosen city. fillCityLists gives every province at least one city and every city
     * at least one district, so index 0 always exists. For example, selection (2,0,1) joins
     * province 2's name, city 0 of province 2 and district 1 of that city.
     */
    public final void showCityPicker() {
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The names are joined with no separator, and this joined string is what
                // saveAddress later sends as "address".
                address = provinceList.get(options1).getName() +
                        cityList.get(options1).get(options2).getName() +
                        districtList.get(options1).get(options2).get(options3).getName();
                tvAddressCity.setText(address);
                province = provinceList.get(options1).getName();
                city = cityList.get(options1).get(options2).getName();
                district = districtList.get(options1).get(options2).get(options3).getName();
            }
        })
                .setContentTextSize(15)
                .setSubmitColor(ContextCompat.getColor(this,R.color.front_main_color))
                .setCancelColor(ContextCompat.getColor(this,R.color.black))
                .build();
        // Passing all three lists at once lets the picker switch the city and district columns
        // when the province changes.
        pvCustomOptions.setPicker(provinceList, cityList, districtList);
        pvCustomOptions.show();
    }

    /**
     * 加载城市列表
     */
    public final void loadCityData() {
        // Only token and id are sent. In add mode id is null.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("id", addressId);

        // The copy lets the token be removed for logging without touching the map that is actually
        // posted.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.cityListUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("地址详情", response.body());
                AddressBean2 addressBean = new Gson().fromJson(response.body(), AddressBean2.class);
                // Three outcomes: success builds the region lists and opens the picker, an expired
                // login goes to login, and any other code shows the server message.
                if (Constants.CODE_SUCCESS == addressBean.getCode()) {
                    fillCityLists(addressBean);
                }else if (Constants.CODE_LOGIN_EXPIRED == addressBean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(addressBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure shows a generic retry message and leaves the lists as they
                // were.
                ToastUtils.showToast(getResources().getString(R.string.request_double_auto));
            }
        });
    }
    /**
     * 加载地址详情
     */
    public final void loadAddressDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("id", addressId);

        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.editAddressUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("地址详情", response.body());
                // Prefills the form from the response. Only the combined address string is
                // restored here; province, city and district stay null until the picker is used.
                AddOrEditAddressActivityBean addressBean = new Gson().fromJson(response.body(), AddOrEditAddressActivityBean.class);
                if (Constants.CODE_SUCCESS == addressBean.getCode()) {
                    tvName.setText(addressBean.getData().getInfo().getName());
                    tvPhone.setText(addressBean.getData().getInfo().getMobile());
                    tvAddressCity.setText(addressBean.getData().getInfo().getAddress());
                    tvAddressDes.setText(addressBean.getData().getInfo().getAddress_detail());
                    isDefault = addressBean.getData().getInfo().getIs_default();
                    // Keeps the server's id so a later submit goes to the update URL with that id.
                    addressId = addressBean.getData().getInfo().getId();
                    address = addressBean.getData().getInfo().getAddress();

                    // Brings the icon in line with the loaded flag, since the layout's initial
                    // icon may not match.
                    if ("1".equals(isDefault)){
                        btnIvSelect.setImageResource(R.mipmap.select);
                    }else{
                        btnIvSelect.setImageResource(R.mipmap.unselect);

                    }
                }else if (Constants.CODE_LOGIN_EXPIRED == addressBean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(addressBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.request_double_auto));
            }
        });
    }
    /**
     * 新增或者修改收货地址
     */
    public final void saveAddress() {
        // Request body built from the values checked in onViewClicked. The token is read fresh
        // from storage on each submit.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("name", receiverName);
        map.put("mobile", phone);
        map.put("address", address);
        map.put("address_detail", addressDetail);
        map.put("is_default", isDefault);
        String url;
        // The id is added only for an update, so an add request carries no id key.
        if (TextUtils.isEmpty(addressId)){
            url = ApiUrls.addAddressUrl;
        }else {
            map.put("id", addressId);
            url = ApiUrls.updateAddressUrl;
        }
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());

        HttpUtils.postJson(url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("新增或编辑地址", response.body());
                AddOrEditAddressActivityBean addressBean = new Gson().fromJson(response.body(), AddOrEditAddressActivityBean.class);
                if (Constants.CODE_SUCCESS == addressBean.getCode()) {
                    ToastUtils.showToast(addressBean.getMsg());
                    // Broadcasts an empty payload on the "updateAddressManageListActivity" channel
                    // so observers of that key can reload. The screen then closes. Other codes
                    // leave it open for another try.
                    LiveEventBus.get().with("updateAddressManageListActivity").post("");
                    finish();
                }else if (Constants.CODE_LOGIN_EXPIRED == addressBean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(addressBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.request_double_auto));
            }
        });
    }
    /**
     * 填充城市列表
     */
    public final void fillCityLists(AddressBean2 data) {
        // Clearing first keeps the lists from growing on each tap, since every tap of the region
        // row downloads the tree again and rebuilds it.
        provinceList.clear();
        cityList.clear();
        districtList.clear();
        // Provinces are used as received. Only their city and district children are copied into
        // the other two lists.
        provinceList.addAll(data.getData().getList());

        // Index j here becomes the province's index in all three lists, because both temp lists
        // are appended after this iteration.
        for (int j = 0; j < provinceList.size(); j++) {
            ArrayList<AddressBean2.DataBean.ListBean.InfoBeanX> cityListTemp = new ArrayList<>();//构建城市列表
            ArrayList<ArrayList<AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean>> districtListTemp = new ArrayList<>();//构建区域列表

            // A province with no cities still gets one city entry, with name "" and id "0", and one
            // district entry named "", so its city and district columns have something at index 0.
            if (null == provinceList.get(j).getInfo() || provinceList.get(j).getInfo().size() == 0) {
                AddressBean2.DataBean.ListBean.InfoBeanX info = new AddressBean2.DataBean.ListBean.InfoBeanX();
                String provinceName = "";
                String provinceId = "0";
                info.setName(provinceName);
                info.setId(provinceId);
                List<AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean> info2 = new ArrayList<>();
                AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean bean = new AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean();
                bean.setName("");
                info2.add(bean);
                info.setInfo(info2);
                cityListTemp.add(info);
                // The same district entry is reachable both through the city object's info and
                // through this separate list. The picker reads the separate list.
                districtListTemp.add(new ArrayList<>(info2));

            } else {
                // Each city is copied into a new object holding only its name and id. Its
                // districts go into districtListTemp at the same index i.
                for (int i = 0; i < provinceList.get(j).getInfo().size(); i++) {
                    AddressBean2.DataBean.ListBean.InfoBeanX info = new AddressBean2.DataBean.ListBean.InfoBeanX();//构建城市对象
                    String provinceName = provinceList.get(j).getInfo().get(i).getName();
                    String provinceId = provinceList.get(j).getInfo().get(i).getId();
                    info.setName(provinceName);
                    info.setId(provinceId);
                    cityListTemp.add(info);

                    ArrayList<AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean> districtList2 = new ArrayList<>();//该城市下构建区域列表
                    // A city with no districts gets a single district named "" with id "0". For
                    // example, a province with city A (districts d1, d2) and city B (none) yields
                    // cities [A, B] and districts [[d1, d2], [""]].
                    if (null == provinceList.get(j).getInfo().get(i).getInfo() || provinceList.get(j).getInfo().get(i).getInfo().size() == 0) {
                        AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean bean = new AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean();
                        String cityName = "";
                        String cityId = "0";
                        bean.setName(cityName);
                        bean.setId(cityId);
                        districtList2.add(bean);
                    }else {
                        for (int k = 0; k < provinceList.get(j).getInfo().get(i).getInfo().size(); k++) {
                            String cityName = provinceList.get(j).getInfo().get(i).getInfo().get(k).getName();
                            String cityId = provinceList.get(j).getInfo().get(i).getInfo().get(k).getId();
                            AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean bean = new AddressBean2.DataBean.ListBean.InfoBeanX.InfoBean();
                            bean.setId(cityId);
                            bean.setName(cityName);
                            districtList2.add(bean);
                        }
                    }
                    districtListTemp.add(districtList2);
                }
            }
            cityList.add(cityListTemp);
            districtList.add(districtListTemp);
        }

        // The picker is opened only after all three lists are complete, because its callback
        // indexes into them.
        showCityPicker();
    }

}
