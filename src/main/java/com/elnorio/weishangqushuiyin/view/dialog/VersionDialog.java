/*
 * Update prompt on the dialog_update layout, filled from a VersionInfoVoBean with the version
 * number, change notes and two controls. For a forced update the cancel icon is hidden, leaving
 * only the update button, which opens the link through MarketUtils. Otherwise cancel dismisses,
 * records the version with LoginHelper.saveUpgradeInfo and starts MainActivity.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.MainActivity;
import com.elnorio.weishangqushuiyin.bean.CommonBaseBean;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.helper.MarketUtils;

public class VersionDialog extends Dialog {

	private CommonBaseBean.VersionInfoVoBean versionInfo;

	public VersionDialog(Context context, CommonBaseBean.VersionInfoVoBean versionInfo) {
		super(context, R.style.ShellDialog);
		this.versionInfo = versionInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update);

		TextView txVersion = findViewById(com.elnorio.weishangqushuiyin.R.id.txVersion);
		TextView txContent = findViewById(com.elnorio.weishangqushuiyin.R.id.txContent);
		ImageView btnCancel = findViewById(com.elnorio.weishangqushuiyin.R.id.btnCancel);
		TextView btnSave = findViewById(com.elnorio.weishangqushuiyin.R.id.confirmText);

		// isForceUp decides both whether the cancel icon is visible and which label the update
		// button shows. versionInfo must be non-null before the first show.
		btnCancel.setVisibility(versionInfo.isForceUp()?View.GONE:View.VISIBLE);
		btnSave.setText(versionInfo.isForceUp() ? "立即更新" : "更新");
		txVersion.setText("版本号：" + versionInfo.getVersion());
		txContent.setText(versionInfo.getContent());
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				LoginHelper.saveUpgradeInfo(versionInfo.getVersion());
				getContext().startActivity(new Intent(getContext(), MainActivity.class));
			}
		});
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no dismiss here, so the prompt remains showing after the link is
				// opened.
				MarketUtils.openUpdateLink(getContext(), versionInfo.getLinkUrl(), versionInfo.getMarketFlag());
			}
		});
	}
}
