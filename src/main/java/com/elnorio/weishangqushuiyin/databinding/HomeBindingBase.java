/*
 * Exposes the home layout's twenty views as public final fields set once in the constructor. The
 * subclass passes them by position, so this parameter list and HomeBinding's cast list must stay
 * in the same order. A field holds whatever was passed, null included.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class HomeBindingBase extends ViewDataBinding {

    /**
     * HomeBinding fills this from slot 3.
     */
    public final Banner bannerView;

    public final TextView timeText;

    public final ImageView menuImage;

    public final RelativeLayout bottomLayout;

    /**
     * A LinearLayout amid RelativeLayout parameters. It comes from slot 8, the view with id
     * home_long_layout.
     */
    public final LinearLayout headerLayout;

    public final TextView broadcastText;

    public final RelativeLayout menuLayout;

    /**
     * menuGrid takes slot 20 and adGrid takes slot 6. Both are RecyclerView, so exchanging them in
     * either list compiles without any error.
     */
    public final RecyclerView menuGrid;

    public final RecyclerView adGrid;

    public final RelativeLayout headerInfoLayout;

    public final RelativeLayout footerSwitch;

    /**
     * moneyText, countText, cashText and vipText take slots 15, 10, 13 and 17.
     */
    public final TextView moneyText;

    public final TextView countText;

    public final TextView cashText;

    public final TextView vipText;

    /**
     * The three View-typed fields take slots 5, 7 and 19 and accept any view class.
     */
    public final View footerDivider;

    public final View dailyDivider;

    public final View advanceDivider;

    public final TextView advanceMore;

    public final RelativeLayout advanceLayout;

    protected HomeBindingBase(Object bindingComponent, View root, int localFieldCount,
          Banner bannerView,
          TextView timeText,
          ImageView menuImage,
          RelativeLayout bottomLayout,
          LinearLayout headerLayout,
          TextView broadcastText,
          RelativeLayout menuLayout,
          RecyclerView menuGrid,
          RecyclerView adGrid,
          RelativeLayout headerInfoLayout,
          RelativeLayout footerSwitch,
          TextView moneyText,
          TextView countText,
          TextView cashText,
          TextView vipText,
          View footerDivider,
          View dailyDivider,
          View advanceDivider,
          TextView advanceMore,
          RelativeLayout advanceLayout) {
        // Values are stored with no null or type check, after the parent receives the root and
        // local field count.
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.timeText = timeText;
        this.menuImage = menuImage;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.broadcastText = broadcastText;
        this.menuLayout = menuLayout;
        this.menuGrid = menuGrid;
        this.adGrid = adGrid;
        this.headerInfoLayout = headerInfoLayout;
        this.footerSwitch = footerSwitch;
        this.moneyText = moneyText;
        this.countText = countText;
        this.cashText = cashText;
        this.vipText = vipText;
        this.footerDivider = footerDivider;
        this.dailyDivider = dailyDivider;
        this.advanceDivider = advanceDivider;
        this.advanceMore = advanceMore;
        this.advanceLayout = advanceLayout;
    }

}
