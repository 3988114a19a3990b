/*
 * Shows one payment method as a row in the portrait pay dialog. It inflates its own layout and
 * fills the name, icon and tip the same way as the landscape row. Selection only flips the check
 * icon's selected state. setDivideUI shows a full divider under the last row and a partial divider
 * under every other row.
 */
package com.alritra.gamecenter.android.third.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alritra.gamesdk.pay.model.PayType;
import com.alritra.gamesdk.util.ResourceUtil;
import com.alritra.gamesdk.util.SDKLog;

/**
 * 竖屏界面支付项UI
 * @see NewPayUIItemView
 */

public class NewPayUIItemPortraitView extends NewPayUIItemView {

    private ImageView ivPayIcon;
    private TextView tvPayName;
    private ImageView ivSelectedIcon;
    private TextView tvFavorText;
    private View completeDivider;
    private View partialDivider;

    public NewPayUIItemPortraitView(Context context) {
        super(context);
    }

    public NewPayUIItemPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPayUIItemPortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * As in the landscape row, this runs inside the base constructor. super.init must come first
     * because it sets paddingForDefaultIcon, which onSetPayData reads. Giving the fields above
     * initializers would erase what this method assigns.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceUtil.getLayoutId(context, "sdk_new_pay_ui_item_view_portrait"), this);

        ivPayIcon = findViewById(ResourceUtil.getId(context, "iv_sdk_new_pay_ui_item_view_pay_icon"));
        tvPayName = findViewById(ResourceUtil.getId(context, "tv_sdk_new_pay_ui_item_view_pay_name"));
        ivSelectedIcon = findViewById(ResourceUtil.getId(context, "iv_sdk_new_pay_ui_item_view_pay_selected_icon"));
        tvFavorText = findViewById(ResourceUtil.getId(context, "tv_ty_sdk_new_pay_ui_item_favor"));
        completeDivider = findViewById(ResourceUtil.getId(context, "v_sdk_new_pay_ui_item_view_complete_dividing_line"));
        partialDivider = findViewById(ResourceUtil.getId(context, "v_sdk_new_pay_ui_item_view_partial_dividing_line"));
    }

    @Override
    public void setSelectedCurrentPayType(boolean isChoiceCurrentPayType) {
        // Unlike the landscape row, the check icon stays visible. Only its selected state changes,
        // so its drawable decides how each state looks.
        ivSelectedIcon.setSelected(isChoiceCurrentPayType);
        invalidate();
        SDKLog.d("AlriTraNewPayDialog", "setSelectedCurrentPayType, :" + isChoiceCurrentPayType);
    }

    @Override
    protected void onSetPayData(int payIconResId, PayType payType, boolean isDefaultIcon) {
        tvPayName.setText(payType.name);
        if (isDefaultIcon) {
            // paddingForDefaultIcon is the base class field, set in the base init before this
            // class's init runs.
            ivPayIcon.setPadding(paddingForDefaultIcon, paddingForDefaultIcon, paddingForDefaultIcon, paddingForDefaultIcon);
        } else {
            ivPayIcon.setPadding(0, 0, 0, 0);
        }
        if (payIconResId > 0) {
            ivPayIcon.setImageResource(payIconResId);
        }

        // A null or empty tip hides the tip text but keeps its space. This layout has no separate
        // tip background to toggle.
        if (!TextUtils.isEmpty(payType.tips)) {
            tvFavorText.setText(payType.tips);
            tvFavorText.setVisibility(VISIBLE);
        } else {
            tvFavorText.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setDivideUI(boolean isLastItem, int position, int sum) {
        super.setDivideUI(isLastItem, position, sum);
        partialDivider.setVisibility(GONE);
        completeDivider.setVisibility(GONE);
        if (position == sum - 1) {
            completeDivider.setVisibility(VISIBLE);
        } else {
            partialDivider.setVisibility(VISIBLE);
        }
    }

}
