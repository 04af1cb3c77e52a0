/*
 * Builds the account page: it inflates the layout, fills two icon grids, wires click handlers and
 * shows login or membership state read from the preference helper. Login status is decided
 * everywhere by whether the stored ACCOUNT_ID string is empty, and refreshUserInfo switches the
 * visible views on that same test. onActivityCreated must run after onCreateView because it uses
 * the binding. It also stores the clipboard service that the contact-dialog callback and the two
 * delayed Runnables share. Sticky EventBus events for login, logout and user-info updates re-run
 * refreshUserInfo on the main thread until onDestroy unregisters the fragment.
 */
package com.elnorio.weishangqushuiyin.batchwatermark;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.adapter.IconGridAdapter;
import com.elnorio.weishangqushuiyin.bean.EventBean;
import com.elnorio.weishangqushuiyin.bean.IconBean;
import com.elnorio.weishangqushuiyin.databinding.ListBindingBase;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.helper.ToastUtil;
import com.elnorio.weishangqushuiyin.ui.activity.HelpAndFeedbackActivity;
import com.elnorio.weishangqushuiyin.ui.activity.LoginActivity;
import com.elnorio.weishangqushuiyin.ui.activity.SettingActivity;
import com.elnorio.weishangqushuiyin.ui.activity.UserInfoActivity;
import com.elnorio.weishangqushuiyin.ui.activity.VipActivity;
import com.elnorio.weishangqushuiyin.view.dialog.ContactDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 */
public class MineFragment extends Fragment {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Set in onCreateView and used by every later view call, so nothing that touches views may run
     * before it.
     */
    ListBindingBase binding;
    /**
     * Both icon lists are cleared and refilled in initViews, so a repeated call does not duplicate
     * entries; list order is the click position used by the switch statements.
     */
    private ArrayList<IconBean> functionIcons = new ArrayList<>();
    private ArrayList<IconBean> serviceIcons = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept in a field because the contact callback writes the clipboard and both Runnables
        // read it back later, so it must be set before any of them runs.
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // EventBus throws if an already-registered subscriber registers again, hence the guard;
        // with sticky subscribers, an earlier login event is delivered during register, which
        // calls refreshUserInfo and so needs the binding to exist already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        setClickListeners();
        //刷新用户信息
        refreshUserInfo();
    }

    /**
     * Creates both grids with four columns; the function grid has four items and the service grid
     * has three, so the service grid leaves one cell empty.
     */
    private void initViews() {
        functionIcons.clear();
        functionIcons.add(new IconBean(R.drawable.zidingyishuiyin, "自定义水印"));
        functionIcons.add(new IconBean(R.drawable.quanbugongneng, "全部功能"));
        functionIcons.add(new IconBean(R.drawable.zhuanshufuwu, "专属服务"));
        functionIcons.add(new IconBean(R.drawable.zhuanshubiaoshi, "专属标识"));

        BaseQuickAdapter<IconBean, BaseViewHolder> functionAdapter = new IconGridAdapter(functionIcons);
        binding.functionGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.functionGrid.setAdapter(functionAdapter);
        //点击事件
        functionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is ignored, so every function icon opens the VIP screen.
                startActivity(new Intent(getContext(), VipActivity.class));
            }
        });

        serviceIcons.clear();
        serviceIcons.add(new IconBean(R.drawable.lianxikefu, "联系客服"));
        serviceIcons.add(new IconBean(R.drawable.bangzhuyufankui, "帮助与反馈"));
        serviceIcons.add(new IconBean(R.drawable.shezhi, "设置"));

        BaseQuickAdapter<IconBean, BaseViewHolder> serviceAdapter = new IconGridAdapter(serviceIcons);
        binding.serviceGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.serviceGrid.setAdapter(serviceAdapter);
        //点击事件
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow the serviceIcons order: 0 contact, 1 help and feedback, 2
                // settings; there is no fourth item, so no other case is reachable.
                switch (position) {
                    case 0: //联系客服
                        ContactDialog contactDialog = new ContactDialog(getContext(), new ContactDialog.ContactListener() {
                            @Override
                            public void onContactSelected(int wayId, String data) {
                                //复制到粘贴板
                                ClipData clipData = ClipData.newPlainText("text", data);
                                // The chosen contact text is copied before any app launch because
                                // the delayed Runnables read it back from the clipboard rather
                                // than from this callback.
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                // wayId 1 and 2 each schedule a launch task 1000 ms later on the
                                // current (main) looper; any other wayId only copies the text and
                                // shows the toast.
                                if(wayId==1){
                                    //微信
                                    new Handler().postDelayed(weChatTask, 1000);
                                }
                                if(wayId==2){
                                    //QQ
                                    new Handler().postDelayed(qqChatTask, 1000);
                                }

                            }
                        });
                        contactDialog.show();
                        break;
                    case 1://帮助与反馈
                        //先检查登录
                        if (!TextUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
                            startActivity(new Intent(getContext(), HelpAndFeedbackActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 2://设置
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;
                }
            }
        });
    }

    //各个功能项点击事件
    private void setClickListeners() {
        //头像点击事件
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not logged in starts the one-key login flow and returns; otherwise the user-info
                // screen opens.
                if (TextUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
                    LoginHelper.startOneKeyLogin();
                    return;
                }
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            }
        });
        //登录按钮
        binding.loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未登录时开启登录
                if (TextUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
                    // Once logged in the button does nothing, and refreshUserInfo hides it in that
                    // state anyway.
                    LoginHelper.startOneKeyLogin();
                    return;
                }
            }
        });
        //vip信息区域
        binding.vipInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            }
        });
        //开通、续费按钮
        binding.vipEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //VIP中心
                startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
    }

    //根据登录状态刷新用户信息
    private void refreshUserInfo() {
        //根据登录结果显示登录内容
        if (!TextUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
            binding.vipInfoLayout.setVisibility(View.VISIBLE);
            binding.loginView.setVisibility(View.GONE);
            // Appending an empty string makes the argument a non-null String; a null stored value
            // would show as the text null.
            binding.phoneView.setText(SpUtils.getDefault().getString("USER_PHONE") + "");

            //用户信息
            String vipType = SpUtils.getDefault().getString("VIP_TYPE") + "";
            String vipTime = SpUtils.getDefault().getString("VIP_TIME") + "";

            // The exact FOREVER_VIP check must come first, because that value also contains VIP
            // and would otherwise take the expiry branch.
            if ("FOREVER_VIP".equals(vipType)) {
                binding.vipStatusView.setText("终身VIP用户");
            } else if (vipType.contains("VIP")) {
                binding.vipStatusView.setText("会员：" + vipTime + "过期 >");
            } else {
                binding.vipStatusView.setText("未开通会员 >");
            }
            //显示头图
            RequestOptions options = new RequestOptions().apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.yl_back_head_gray);
            Glide.with(getContext()).load(SpUtils.getDefault().getString("USER_IMG"))
                    .apply(options)
                    .into(binding.avatarView);
        } else {
            // Logged-out state: hides the membership area, shows the login button and loads the
            // gray drawable directly, replacing any avatar shown earlier.
            binding.vipInfoLayout.setVisibility(View.GONE);
            binding.loginView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.drawable.yl_back_head_gray)
                    .into(binding.avatarView);
        }
    }

    private ClipboardManager clipboardManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onActivityCreated; the guard avoids unregistering a
        // subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * All three subscribers only re-run refreshUserInfo; the two onLogin methods are overloads
     * told apart by event type, and sticky means events posted before registration still arrive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogin(EventBean.UpdateUserInfo loginEndEvent) {
        //刷新Vip状态信息等
        refreshUserInfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void outLogin(EventBean.OutLogin outLoginEvent) {
        //刷新Vip状态信息等
        refreshUserInfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogin(EventBean.LoginEnd loginEndEvent) {
        //刷新Vip状态信息等
        refreshUserInfo();
    }

    /**
     * Opens the app found by package name once the clipboard holds the copied contact text; it
     * returns early when the clipboard is empty.
     */
    private Runnable weChatTask = new Runnable() {
        @Override
        public void run() {
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip == null) {
                return;
            }
            try {
                // When the package is not installed the lookup yields null, so getComponent throws
                // and the catch shows the not-installed toast.
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // Builds a fresh launcher-category main intent with FLAG_ACTIVITY_NEW_TASK and
                // reuses only the component from the looked-up intent.
                Intent LaunchIntent = new Intent(Intent.ACTION_MAIN);
                LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LaunchIntent.setComponent(intent.getComponent());
                startActivity(LaunchIntent);
            } catch (Exception e) {
                ToastUtil.postToast("您还没有安装微信，请先安装软件");
            }
        }
    };

    private Runnable qqChatTask = new Runnable() {
        @Override
        public void run() {
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip == null) {
                return;
            }
            try {
                // Appends the first clipboard item's text as the uin parameter; a null text or no
                // app handling the URI throws, and the catch shows the not-installed toast.
                String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + clip.getItemAt(0).getText().toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.postToast("您还没有安装QQ，请先安装软件");
            }
        }
    };


}
