/*
 * Shows the coin balance and a grid of charge packages, and starts a payment for the selected
 * package. The presenter's package list preselects the first item, and a tap moves the selection.
 * The charge button opens a pay dialog, which asks the presenter for Alipay or WeChat order info.
 * A success hands that info to PayUtils and dismisses the dialog. A PaySuccessEventBean posted on
 * the event bus adds the selected package's coins to the balance, which is kept in preferences
 * under "coinAmount".
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvira.cn.R;
import com.belvira.cn.adapter.ChargeItemAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.ChargeItemBean;
import com.belvira.cn.bean.PaySuccessEventBean;
import com.belvira.cn.bean.WeChatPayResultBean;
import com.belvira.cn.contract.ChargeContract;
import com.belvira.cn.presenter.ChargePresenter;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GridItemDecoration;
import com.belvira.cn.util.PayUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.PayDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BalanceFragment extends BaseMVPFragment<ChargePresenter> implements ChargeContract.View {

    @BindView(R.id.coin_amount_tv)
    TextView tvCoinAmount;
    @BindView(R.id.charge_recycler_view)
    RecyclerView recyclerView;

    private ChargeItemAdapter chargeItemAdapter;
    private PayDialog payDialog;
    private PayUtils payUtils;

    /**
     * Package that is highlighted and will be charged. It stays null until a non-empty list
     * arrives, and paySuccessCallBack credits its coins.
     */
    private ChargeItemBean selectChargeItem;
    /**
     * Local copy of the balance. It is read from preferences in initView and written back after
     * each payment event.
     */
    private int coinAmount;

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        // PayUtils is built from the hosting activity and must exist before any pay info callback
        // arrives.
        payUtils = new PayUtils(getActivity());
        presenter.getChargePackageList();
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration is given the same 3 columns as the layout manager, with 10dp spacing
        // converted to pixels, so its spacing lines up with the grid.
        recyclerView.addItemDecoration(new GridItemDecoration(3, DpPxConversion.dp2px(mContext, 10), DpPxConversion.dp2px(mContext, 10), false));
        chargeItemAdapter = new ChargeItemAdapter();
        chargeItemAdapter.bindToRecyclerView(recyclerView);
        chargeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old item is unflagged before the new one is flagged, so exactly one package
                // shows as selected; notifyDataSetChanged then redraws both.
                selectChargeItem.setSelect(false);
                selectChargeItem = (ChargeItemBean) chargeItemAdapter.getData().get(position);
                selectChargeItem.setSelect(true);
                chargeItemAdapter.notifyDataSetChanged();
            }
        });

        coinAmount = UserPreferenceUtil.getInt("coinAmount", 0);
        tvCoinAmount.setText(String.valueOf(coinAmount));
    }

    private void showPayDialog() {
        // The dialog is created once and reused. Its listener reads selectChargeItem at click
        // time, so a later change of selection is what gets charged.
        if (payDialog == null) {
            payDialog = new PayDialog(mContext);
            payDialog.setOnPayBtnClickListener(new PayDialog.OnPayBtnClickListener() {
                @Override
                public void pay(int payType) {
                    // A payType of 1 requests Alipay order info; any other value requests WeChat
                    // order info.
                    if (payType == 1) {
                        presenter.getAliPayInfo(selectChargeItem.getId());
                    } else {
                        presenter.getWeixinPayInfo(selectChargeItem.getId());
                    }
                }
            });
        }
        payDialog.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_balance;
    }

    @Override
    public void showChargePackageList(List<ChargeItemBean> data) {

        // A null or empty list leaves selectChargeItem unchanged, so on a first load charge()
        // stays a no-op.
        if (data != null && !data.isEmpty()) {
            selectChargeItem = data.get(0);
            selectChargeItem.setSelect(true);
        }

        chargeItemAdapter.setNewData(data);
    }

    @Override
    public void getWeixinPayInfoSuccess(WeChatPayResultBean data) {
        payUtils.weChatPay(data);
        // The null check covers a pay info callback arriving when no dialog was ever created.
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void getAliPayInfoSuccess(String data) {
        payUtils.aliPay(data);
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void getOrderInfoFail(String message) {
        // The message argument is ignored and a fixed toast is shown instead.
        ToastUtils.showToast("获取订单信息失败!");
    }

    @Subscribe
    public void paySuccessCallBack(PaySuccessEventBean eventBean) {
        // Credits the package selected when the event arrives. For example, a balance of 100 and a
        // selected package of 60 coins display and store 160.
        coinAmount += selectChargeItem.getGoldCoin();
        tvCoinAmount.setText(String.valueOf(coinAmount));
        UserPreferenceUtil.putInt("coinAmount", coinAmount);
    }

    @OnClick(R.id.charge_tv)
    public void charge() {
        // No payment before a package is selected: the list has not come yet, or came empty.
        if (selectChargeItem == null) {
            return;
        }
        showPayDialog();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true lets the base class register this fragment on the event bus, which
        // paySuccessCallBack needs in order to receive events.
        return true;
    }

}
