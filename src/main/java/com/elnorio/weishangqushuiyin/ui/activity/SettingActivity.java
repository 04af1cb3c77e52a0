/*
 * Builds the personal-centre screen from a data-bound layout and gives each menu row its action.
 * Whether the account rows show depends on a stored ACCOUNT_ID, and updateAccountViews runs again
 * after logout so those rows hide without reopening the screen. Logout also posts an EventBus
 * event so other subscribers can react to it.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.EventBean;
import com.elnorio.weishangqushuiyin.databinding.MenuBinding;
import com.elnorio.weishangqushuiyin.helper.AppUtils;
import com.elnorio.weishangqushuiyin.helper.CacheUtils;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.view.dialog.ActionDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Personal centre screen: account info, clearing the cache, the market page, about, the agreement pages,
 * system app settings and logout.
 */
public class SettingActivity extends BaseActivity {

    private MenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        updateAccountViews();
        bindClickListeners();
        binding.subtitleText.setText("个人中心");
        // The footer shows the installed version name as reported by LoginHelper.getVersionName.
        binding.footerText.setText("版本号：v" + LoginHelper.getVersionName(activity));
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.thirdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "package:" URI naming this app makes the system settings intent open this
                // app's details page.
                Uri packageURI = Uri.parse("package:com.elnorio.weishangqushuiyin");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        });
    }

    private void updateAccountViews() {
        // A missing or empty account id counts as logged out, hiding the user-info row and the
        // logout text together.
        if (TextUtils.isEmpty(SpUtils.getDefault().getString("ACCOUNT_ID"))) {
            binding.fifthItem.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.fifthItem.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        binding.fifthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, UserInfoActivity.class));
            }
        });
        binding.fourthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, AboutUsActivity.class));
            }
        });
        binding.sixthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two agreement rows differ only in the string passed to
                // WebXieyiActivity.start.
                WebXieyiActivity.start(activity, "2");
            }
        });
        binding.seventhItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.start(activity, "1");
            }
        });

        binding.secondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openMarket(activity);
            }
        });
        binding.firstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast appears only when clearing reports true; a false result shows nothing.
                if (CacheUtils.clearAppCache(activity)) {
                    Toast.makeText(activity, "清理成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The steps run only once the dialog's action fires: stored user info is cleared
                // first, the rows are refreshed, and the event is posted last so subscribers see
                // the cleared state.
                new ActionDialog(activity, new ActionDialog.ActionListener() {
                    @Override
                    public void onAction() {
                        LoginHelper.clearUserInfo();
                        updateAccountViews();
                        EventBus.getDefault().post(new EventBean.OutLogin());
                    }
                }).show();
            }
        });
    }
}
