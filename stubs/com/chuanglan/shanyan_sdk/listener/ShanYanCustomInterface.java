package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Stand-in for the Shanyan SDK's custom-view click callback (see OneKeyLoginManager). */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
