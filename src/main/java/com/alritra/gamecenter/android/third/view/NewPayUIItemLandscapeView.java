/*
 * Shows one payment method as a row in the landscape pay dialog. The base class constructors call
 * init, which inflates the row layout into this view and caches its child views. The base
 * setPayData then picks an icon and calls onSetPayData, which fills in the name, the icon padding
 * and the optional tip text. setSelectedCurrentPayType switches the row between its selected and
 * unselected look.
 */
package com.alritra.gamecenter.android.third.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alritra.gamesdk.pay.model.PayType;
import com.alritra.gamesdk.util.ResourceUtil;
import com.alritra.gamesdk.util.SDKLog;

/**
 * 横屏界面支付项UI
 * @see NewPayUIItemView
 */

public class NewPayUIItemLandscapeView extends NewPayUIItemView {

    private ViewGroup vgRoot;
    private ImageView ivPayIcon;
    private ViewGroup vgPayInfoContainer;
    private TextView tvPayName;
    private ImageView ivSelectedIcon;
    private TextView tvFavorText;
    private View vFavorRight;

    private int paddingForDefaultIcon;

    public NewPayUIItemLandscapeView(Context context) {
        super(context);
    }

    public NewPayUIItemLandscapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPayUIItemLandscapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This runs from the base constructor, before this class's field initializers would run. The
     * fields above have no initializers, so the values set here are kept; adding an initializer
     * such as "= null" would overwrite them after init returns.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as parent attaches the layout's children directly to the row,
        // so the findViewById calls below search this row only.
        inflater.inflate(ResourceUtil.getLayoutId(context, "sdk_new_pay_ui_item_view"), this);

        vgRoot = findViewById(ResourceUtil.getId(context, "vg_sdk_new_pay_ui_item_view_root"));
        ivPayIcon = findViewById(ResourceUtil.getId(context, "iv_sdk_new_pay_ui_item_view_pay_icon"));
        vgPayInfoContainer = findViewById(ResourceUtil.getId(context, "vg_sdk_new_pay_ui_item_view_container"));
        tvPayName = findViewById(ResourceUtil.getId(context, "tv_sdk_new_pay_ui_item_view_pay_name"));
        ivSelectedIcon = findViewById(ResourceUtil.getId(context, "iv_sdk_new_pay_ui_item_view_pay_selected_icon"));
        tvFavorText = findViewById(ResourceUtil.getId(context, "tv_ty_sdk_new_pay_ui_item_favor"));
        vFavorRight = findViewById(ResourceUtil.getId(context, "v_ty_sdk_new_pay_ui_item_favor_right_bg"));

        paddingForDefaultIcon = ResourceUtil.dpToPx(context, 7.0F);
    }

    @Override
    public void setSelectedCurrentPayType(boolean isChoiceCurrentPayType) {
        // Selection is shown two ways at once: the container's selected state is set, and the
        // check icon appears. GONE removes the icon from layout, so the container can take its
        // space when the row is unselected.
        if (isChoiceCurrentPayType) {
            vgPayInfoContainer.setSelected(true);
            ivSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            vgPayInfoContainer.setSelected(false);
            ivSelectedIcon.setVisibility(View.GONE);
        }
        invalidate();
        SDKLog.d("AlriTraNewPayDialog", "setSelectedCurrentPayType, :" + isChoiceCurrentPayType);
    }

    @Override
    protected void onSetPayData(int payIconResId, PayType payType, boolean isDefaultIcon) {
        tvPayName.setText(payType.name);
        if (isDefaultIcon) {
            // A fallback icon gets the padding on all four sides, which shrinks it inside the same
            // frame. A specific icon is reset to zero padding because a reused row may still hold
            // padding from an earlier fallback.
            ivPayIcon.setPadding(paddingForDefaultIcon, paddingForDefaultIcon, paddingForDefaultIcon, paddingForDefaultIcon);
        } else {
            ivPayIcon.setPadding(0, 0, 0, 0);
        }
        // setPayData only passes positive ids, so this guard matters for other callers only. With
        // a non-positive id the previous image stays.
        if (payIconResId > 0) {
            ivPayIcon.setImageResource(payIconResId);
        }

        // isEmpty treats both null and "" as having no tip. INVISIBLE keeps the space of the tip
        // and its background, so the row keeps the same layout with or without a tip.
        if (!TextUtils.isEmpty(payType.tips)) {
            tvFavorText.setText(payType.tips);
            vFavorRight.setVisibility(VISIBLE);
            tvFavorText.setVisibility(VISIBLE);
        } else {
            vFavorRight.setVisibility(INVISIBLE);
            tvFavorText.setVisibility(INVISIBLE);
        }
    }

}
