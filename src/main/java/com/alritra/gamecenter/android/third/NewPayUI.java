/*
 * Builds one pay-method row for the new pay UI. It picks the landscape or portrait view from the
 * current configuration, then fills in the pay type, the row's place in the list and whether it is
 * chosen.
 */
package com.alritra.gamecenter.android.third;

import android.content.Context;
import android.content.res.Configuration;

import com.alritra.gamecenter.android.third.view.NewPayUIItemLandscapeView;
import com.alritra.gamecenter.android.third.view.NewPayUIItemPortraitView;
import com.alritra.gamecenter.android.third.view.NewPayUIItemView;
import com.alritra.gamesdk.pay.model.PayType;

/**
 * 新支付界面逻辑: makes the new pay UI's item views for the screen's orientation.
 */
public class NewPayUI {
    /**
     * The item for payType, row position of sum rows, shown as chosen when selected.
     */
    public NewPayUIItemView createItemView(Context context, PayType payType, int position, int sum, boolean selected) {
        // Any orientation other than landscape, undefined included, gets the portrait view.
        NewPayUIItemView view = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? new NewPayUIItemLandscapeView(context) : new NewPayUIItemPortraitView(context);
        view.setPayData(payType);
        // The first flag marks only the last row: with sum 3, position 2 gives true, while
        // positions 0 and 1 give false.
        view.setDivideUI(position == sum - 1, position, sum);
        view.setSelectedCurrentPayType(selected);
        return view;
    }
}
