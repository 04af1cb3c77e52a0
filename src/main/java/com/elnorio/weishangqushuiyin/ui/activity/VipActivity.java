/*
 * Shows the signed-in account and its membership state, lists the products for sale and runs a
 * purchase. onCreate builds the privilege grid and the product list, starts the product and
 * pay-channel requests, wires the clicks and paints the user header, then registers on EventBus so
 * login and payment events can refresh the screen. A purchase goes from the pay button to the pay
 * popup, then createOrder, then submitOrder, then a WeChat PayReq. The loading indicator is shown
 * before createOrder and hidden when createOrder fails or when submitOrder returns. selectedIndex
 * and selectedProduct are shared by the list click handler, loadProducts, the pay button and the
 * adapter's highlight.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnorio.weishangqushuiyin.App;
import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.adapter.IconGridAdapter;
import com.elnorio.weishangqushuiyin.bean.EventBean;
import com.elnorio.weishangqushuiyin.bean.IconBean;
import com.elnorio.weishangqushuiyin.bean.PayTypeBean;
import com.elnorio.weishangqushuiyin.bean.ProductListBean;
import com.elnorio.weishangqushuiyin.bean.SubmitBean;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.databinding.ToolPanelBinding;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.helper.StringUtils;
import com.elnorio.weishangqushuiyin.helper.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Membership purchase screen. It shows the account and VIP state, loads products and pay channels,
 * and runs the order flow: create order, submit order, then the WeChat pay request. Success comes
 * back through the VipBean event that WXPayEntryActivity posts.
 */
public class VipActivity extends BaseActivity {

    public static final String TAG = VipActivity.class.getSimpleName();

    private ToolPanelBinding binding;
    /**
     * The ProductAdapter holds this same list object, so loadProducts refills it in place and only
     * needs notifyDataSetChanged for the rows to update.
     */
    private ArrayList<ProductListBean> products = new ArrayList<>();
    private ProductAdapter productAdapter;
    /**
     * Row that ProductAdapter.convert draws as highlighted; it starts at 0, which matches
     * loadProducts preselecting products.get(0).
     */
    private int selectedIndex = 0;
    /**
     * Stays null until products load or the user taps a row; the pay button checks for null before
     * opening the pay popup.
     */
    private ProductListBean selectedProduct;

    /**
     * Paints the header from cached values in SpUtils; a non-empty ACCOUNT_ID counts as signed in,
     * anything else shows the signed-out texts and the default avatar.
     */
    private void refreshUserInfo() {
        if (!TextUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
            binding.phoneText.setText("" + SpUtils.getDefault().getString("USER_PHONE"));
            // The empty-string prefix makes type non-null, so the equals and contains checks below
            // cannot throw even if getString yields null.
            String type = "" + SpUtils.getDefault().getString("VIP_TYPE");
            String vipTime = "" + SpUtils.getDefault().getString("VIP_TIME");
            // FOREVER_VIP is tested first because it also contains "VIP"; any other type
            // containing "VIP" falls to the branch that shows VIP_TIME as the expiry.
            if ("FOREVER_VIP".equals(type)) {
                binding.vipStatusText.setText("终身VIP用户");
            } else if (type.contains("VIP")) {
                binding.vipStatusText.setText("会员："+vipTime+"过期 >");
            } else {
                binding.vipStatusText.setText("您尚未开通会员");
            }
            // Circle-crops the avatar and shows the default image until the remote one loads.
            RequestOptions options = new RequestOptions().apply( RequestOptions.bitmapTransform( new CircleCrop())).placeholder(R.mipmap.tx);
            Glide.with(activity).load(SpUtils.getDefault().getString("USER_IMG")).apply(options).into(binding.avatarImage);
        } else {
            binding.phoneText.setText("未登录");
            binding.vipStatusText.setText("您尚未开通会员");
            Glide.with(activity).load(R.mipmap.tx).into(binding.avatarImage);
        }
    }

    /**
     * Shows the pay button only when the server returns at least one pay channel; a failed request
     * hides it, so buying is offered only after a successful channel lookup.
     */
    private void checkPayTypes() {
        JsonElement jsonElement = LoginHelper.getCommonParams();
        ApiClient.getInstance().create(ApiService.class).payChannel(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonElement.toString()))
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult data) {
                        Log.e(TAG, "onLoadSuccess: " + data.result);
                        List<PayTypeBean> payTypeBeans = data.converList(new TypeToken<ArrayList<PayTypeBean>>() {
                        }.getType());
                        if (payTypeBeans.size() > 0) {
                            binding.payButton.setVisibility(View.VISIBLE);
                        } else {
                            binding.payButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        binding.payButton.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Replaces the products with the server's list and preselects the first one; on error only a
     * toast is shown and the list keeps its old rows.
     */
    private void loadProducts() {
        JsonElement jsonElement = LoginHelper.getCommonParams();
        ApiClient.getInstance().create(ApiService.class).productList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonElement.toString()))
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult data) {
                        Log.e(TAG, "onLoadSuccess: " + data.result);
                        List<ProductListBean> productListBeans = data.converList(new TypeToken<ArrayList<ProductListBean>>() {
                        }.getType());
                        products.clear();
                        products.addAll(productListBeans);
                        if (products.size() > 0) {
                            selectedProduct = products.get(0);
                        }
                        productAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no account the tap starts login instead of buying; once login ends, onLogin
                // repaints the header from the new cached values.
                if (StringUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
                    LoginHelper.startOneKeyLogin();
                } else if (selectedProduct != null) {
                    showPayDialog();
                } else {
                    ToastUtil.postToast("产品信息出错");
                }

            }
        });
        // Both the close button and a tap anywhere on the success overlay hide it.
        binding.successCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.successLayout.setVisibility(View.GONE);
            }
        });
        binding.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.successLayout.setVisibility(View.GONE);
            }
        });
        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header and the avatar only start login when signed out; when signed in, a
                // tap on either does nothing.
                if (StringUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
                    LoginHelper.startOneKeyLogin();
                }
            }
        });
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
                    LoginHelper.startOneKeyLogin();
                }
            }
        });
    }

    /**
     * First step of a purchase: common params plus accountId and productId go to createOrder, and
     * the server's result string is passed on as the order id to submitOrder. Needs
     * selectedProduct to be non-null, which the pay button's check ensures; on error the loading
     * indicator is dismissed and no message is shown.
     */
    private void requestWechatPay() {
        JsonObject object = LoginHelper.getCommonParams();
        object.addProperty("accountId", "" + SpUtils.getDefault().getString("ACCOUNT_ID"));
        object.addProperty("productId", selectedProduct.getProductId());
        ApiClient.getInstance().create(ApiService.class).createOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()))
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult data) {
                        submitOrder("WECHAT_PAY", data.result);
                    }

                    @Override
                    public void onError(String message) {
                        dismissLoading();
                    }
                });
    }

    private void initProductList() {
        ArrayList<IconBean> iconBeans = new ArrayList<>();
        iconBeans.add(new IconBean(R.mipmap.d_icon_1, "自定义水印"));
        iconBeans.add(new IconBean(R.mipmap.d_icon_2, "全部功能"));
        iconBeans.add(new IconBean(R.mipmap.d_icon_3, "专属服务"));
        iconBeans.add(new IconBean(R.mipmap.d_icon_4, "专属标识"));
        IconGridAdapter iconAdapter = new IconGridAdapter(iconBeans);
        // Four columns, one row for the four privilege icons added above.
        binding.privilegeList.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.privilegeList.setAdapter(iconAdapter);

        // Must be created before loadProducts runs, because the load callback calls
        // productAdapter.notifyDataSetChanged.
        productAdapter = new ProductAdapter(products);
        binding.productList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.productList.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both selection fields change together; notifyDataSetChanged rebinds every row so
                // the previously highlighted row loses its highlight.
                selectedIndex = position;
                selectedProduct = products.get(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Full-window popup showing the selected product's discount price; d_btn_1 only closes it,
     * while the other button closes it, shows loading and starts requestWechatPay.
     */
    private void showPayDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.pop_select_pay_types, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TextView payPrice = contentView.findViewById(R.id.d_tv_price);
        payPrice.setText("" + selectedProduct.getDiscountPrice());

        contentView.findViewById(R.id.d_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The view found by this numeric id is the one that starts the payment.
        contentView.findViewById(2131296990).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showLoading();
                requestWechatPay();
            }
        });
        // Anchored at the bottom of the window; with MATCH_PARENT in both directions it covers the
        // whole screen.
        popupWindow.showAtLocation(binding.payButton,
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        // initProductList must come before loadProducts so the adapter exists when the products
        // arrive.
        initProductList();
        loadProducts();
        checkPayTypes();
        bindClickListeners();
        refreshUserInfo();
        // The guard avoids registering twice, which EventBus rejects; since the subscribers are
        // sticky, a LoginEnd or VipBean posted earlier is delivered right after registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogin(EventBean.LoginEnd info) {
        refreshUserInfo();
    }

    /**
     * A paid result from WXPayEntryActivity: the account (and VIP state) is re-read from the
     * server. RESULT_OK tells the caller that a purchase completed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVip(EventBean.VipBean vipBean) {
        // Shows the success overlay right away, while fetchAccountInfo re-reads the account
        // separately.
        LoginHelper.fetchAccountInfo();
        binding.successLayout.setVisibility(View.VISIBLE);
        setResult(RESULT_OK);
    }

    /**
     * Inner class so convert can read the activity's selectedIndex to pick the highlighted
     * background.
     */
    public class ProductAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

        public ProductAdapter(List<ProductListBean> data) {
            super(R.layout.list_item_chanpin, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductListBean item) {
            TextView name = helper.getView(R.id.d_tv_4);
            TextView price = helper.getView(R.id.d_tv_1);
            TextView remark = helper.getView(R.id.d_tv_2);
            RelativeLayout d_l_1 = helper.getView(R.id.d_l_1);
            TextView oldPrice = helper.getView(R.id.d_tv_3);
            // The list price is struck through and shown beside the discount price.
            oldPrice.setText("¥" + item.getPrice());
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            name.setText("" + item.getProductName());
            remark.setText("" + item.getRemarks());
            // The tag badge and the remarks row are hidden when their text is empty.
            if (StringUtils.isEmpty(item.getTag())) {
                helper.setGone(R.id.d_tv_img, true);
            } else {
                helper.setGone(R.id.d_tv_img, false);
            }
            if (StringUtils.isEmpty(item.getRemarks())) {
                helper.setGone(R.id.d_tv_2, true);
            } else {
                helper.setGone(R.id.d_tv_2, false);
            }

            // Two sizes in dp: for a discount price of 19.9 the text reads "¥" at 14dp followed by
            // "19.9元" at 20dp.
            SpannableStringBuilder spannableString = new SpannableStringBuilder()
                    .append("¥", new AbsoluteSizeSpan(14, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append("" + item.getDiscountPrice() + "元", new AbsoluteSizeSpan(20, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(spannableString);
            if (helper.getLayoutPosition() == selectedIndex) {
                d_l_1.setBackgroundResource(R.drawable.bg_ds_11);
            } else {
                d_l_1.setBackgroundResource(R.drawable.bg_ds_12);
            }
        }
    }

    /**
     * Sends the WeChat pay request built from the payInfo JSON. It stops with a toast if the
     * installed WeChat reports an API level below the fixed threshold, and stops silently if the
     * JSON has a retcode field. Any parse or missing-field error is only logged, so no request is
     * sent and the user sees nothing.
     */
    private void launchWechatPay(String payInfo) {
        IWXAPI wxApi = WXAPIFactory
                .createWXAPI(App.getInstance(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean isPaySupported = wxApi
                .getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            showToast(getString(R.string.tip_wxapp_not_support));
            return;
        }
        try {
            JSONObject json = new JSONObject(payInfo);
            if (json.has("retcode")) {
                return;
            }
            // Each PayReq field is copied from the JSON key of the same meaning; a missing key
            // throws JSONException and lands in the catch below.
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid"); // 商家ID
            req.prepayId = json.getString("prepayid"); // 预支付订单号
            req.nonceStr = json.getString("noncestr"); // 随机字符串
            req.timeStamp = json.getString("timestamp"); // 时间戳
            req.packageValue = json.getString("packageValue"); // 扩展字段
            req.sign = json.getString("sign");// 签名
            wxApi.sendReq(req);
        } catch (Exception e) {
            Log.e(TAG, "wxpay: " + e.getMessage());
        }
    }

    /**
     * Second step: the order id from createOrder is submitted with the channel. The body holds
     * only accountId, orderId and payChannel, without the common params the other calls send. Both
     * outcomes dismiss the loading indicator.
     */
    private void submitOrder(String payChannel, String orderId) {
        JsonObject object = new JsonObject();
        object.addProperty("accountId", "" + SpUtils.getDefault().getString("ACCOUNT_ID"));
        object.addProperty("orderId", orderId);
        object.addProperty("payChannel", payChannel);
        ApiClient.getInstance().create(ApiService.class).submitOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()))
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult data) {
                        Log.e(TAG, "onLoadSuccess: " + data.result);
                        SubmitBean bean = data.convertObj(SubmitBean.class);
                        // The order id is cached in SpUtils before the pay request is sent.
                        SpUtils.getDefault().putString2("ORDER_ID", orderId);
                        launchWechatPay(bean.getPayInfo());
                        dismissLoading();
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        dismissLoading();
                    }
                });
    }
}
