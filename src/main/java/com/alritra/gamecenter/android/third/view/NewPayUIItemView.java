/*
 * Common base for payment-method rows. Every constructor calls the overridable init, so a
 * subclass's init runs during construction. setPayData turns the pay type code into a drawable
 * name, falls back to a default icon when none is found, and passes the result to the subclass's
 * onSetPayData. The selection and divider hooks do nothing unless a subclass overrides them.
 */
package com.alritra.gamecenter.android.third.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alritra.gamesdk.pay.model.PayType;
import com.alritra.gamesdk.util.ResourceUtil;
import com.alritra.gamesdk.util.SDKLog;

/**
 * 新支付界面支付项UI抽象类
 * 定义了对外公开的一些方法
 */

public abstract class NewPayUIItemView extends RelativeLayout {

    /**
     * Set in init to 7dp in pixels; subclasses use it to pad fallback icons.
     */
    protected int paddingForDefaultIcon;

    public static final String SDK_PAY_ICON_PERFIX = "sdk_pay_type_icon_new_";

    public NewPayUIItemView(Context context) {
        super(context);
        init(context);
    }

    public NewPayUIItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewPayUIItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 业务方传入的支付数据
     * @param payType 需要支付数据：图标，名称，描述
     */
    public void setPayData(PayType payType) {
        // The code is lowercased and its dots become underscores. For example, "Ali.Wap" becomes
        // "sdk_pay_type_icon_new_ali_wap". A null paytype makes toLowerCase throw a
        // NullPointerException.
        String iconName = SDK_PAY_ICON_PERFIX + payType.paytype.toLowerCase().replace(".", "_");
        int iconResId = ResourceUtil.getDrawableId(getContext(), iconName);
        // A missing icon is logged and the default drawable is used with isDefaultIcon true. If
        // the default is also missing, onSetPayData is not called and the row keeps whatever it
        // showed before.
        if (iconResId <= 0) {
            SDKLog.e("缺少图片资源:[" + iconName + ".png]");
            int defIconResId = ResourceUtil.getDrawableId(getContext(), "sdk_pay_type_item_default");
            if (defIconResId > 0) {
                onSetPayData(defIconResId, payType, true);
            }
        } else {
            onSetPayData(iconResId, payType, false);
        }
    }

    /**
     * 哪一个支付项为被选中的状态，用于控制选中态的展示
     * @param isChoiceCurrentPayType 是否选中当前的支付项
     */
    public void setSelectedCurrentPayType(boolean isChoiceCurrentPayType) {}

    /**
     * 用于控制分割线的展示
     * @param isLastItem 是否为最后一项
     * @param position 当前的索引
     * @param sum 总数
     */
    public void setDivideUI(boolean isLastItem, int position, int sum) {}

    /**
     * This is called from the constructors, before subclass field initializers run. Overrides must
     * call super.init to get the padding value.
     */
    protected void init(Context context) {
        paddingForDefaultIcon = ResourceUtil.dpToPx(context, 7.0F);
    }

    protected abstract void onSetPayData(int payIconResId, PayType payType, boolean isDefaultIcon);

}
