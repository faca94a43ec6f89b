/*
 * Shows a list of earnings orders through the paging base class. getRealCount gives the row count,
 * makeItemView inflates a row and attaches a bound Holder as its tag, and bandData fills that
 * Holder from the bean at a position. Rows whose member type is not -1 show a fan-order notice;
 * the others show the first ordered item, and tapping one opens its goods details screen. The
 * shared isCanClick flag lets only one such tap through until setCanClick(true) resets it.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.GoodsDetailsFragment;
import com.proj.change.model.OrderListDetailsBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RevenueListAdapter extends PagableAdapter {

	private ArrayList<OrderListDetailsBean> list;
	private LayoutInflater inflater;
	/**
	 * Shared by all rows: gotoDetails clears it on the first accepted tap and blocks further
	 * navigation until setCanClick(true) is called.
	 */
	private boolean isCanClick = true;

	public void setCanClick(boolean canClick) {
		isCanClick = canClick;
	}

	public RevenueListAdapter(Activity act, ArrayList<OrderListDetailsBean> list) {
		super(act);
		this.list = list;
		this.inflater = LayoutInflater.from(act);
	}

	@Override
	protected int getRealCount() {
		if (ListUtil.isEmpty(list)) return 0;
		return list.size();
	}

	@Override
	protected View makeItemView(int postion, ViewGroup parent) {

		// Inflating with a null parent means the root's layout_ attributes are not applied. The
		// Holder is bound once here, and bandData reuses it through the view tag.
		View convertView = inflater.inflate(R.layout.item_total_revenue, null);
		Holder holder = new Holder();
		ButterKnife.bind(holder, convertView);
		convertView.setTag(holder);
		return convertView;
	}

	@Override
	protected void bandData(int position, View convertView) {

		Holder holder = (Holder) convertView.getTag();
		// Stores the position so gotoDetails reads the bean for the row currently shown.
		holder.pos = position;
		OrderListDetailsBean bean = list.get(position);
		if (!StringUtil.isEmpty(bean.getCreatedAt())) {
			holder.timeTv.setText("下单时间:" + bean.getCreatedAt());
		} else {
			holder.timeTv.setText("");
		}
		holder.goodsNameTv.setText("订单号:" + bean.getOutTradeNo());
		// Status "9" replaces the order time with the settlement time. Statuses other than "-1",
		// "1" and "9" leave typeTv unchanged.
		switch (bean.getOrderStatus()) {
			case "-1":
				holder.typeTv.setText("已关闭");
				break;
			case "1":
				holder.typeTv.setText("已支付");
				break;
			case "9":
				holder.typeTv.setText("已完成");
				if (!StringUtil.isEmpty(bean.getReadyAt())) {
					holder.timeTv.setText("结算时间:" + bean.getReadyAt());
				} else {
					holder.timeTv.setText("");
				}
				break;
			default:
				break;
		}

		// Order-from codes other than the four listed leave typeImg unchanged.
		if (StringUtil.isEqual("45", bean.getOrderFrom())) {
			holder.typeImg.setImageResource(R.mipmap.ic_jd_order);
		} else if (StringUtil.isEqual("30", bean.getOrderFrom())) { //淘宝
			holder.typeImg.setImageResource(R.mipmap.ic_tb_order);
		} else if (StringUtil.isEqual("31", bean.getOrderFrom())) {//天猫
			holder.typeImg.setImageResource(R.mipmap.ic_tm_order);
		} else if (StringUtil.isEqual("48", bean.getOrderFrom())) {//拼多多
			holder.typeImg.setImageResource(R.mipmap.ic_pinduoduo_list);
		}

		// Without promotion info the bind stops here, so the amount, background and detail views
		// keep their earlier values.
		if (bean.getPromotionInfo() == null) return;

		if (!StringUtil.isEmpty(bean.getPromotionInfo().getIncomeAmount())
				&& !StringUtil.isEqual("-1", bean.getPromotionInfo().getIncomeAmount())) {
			// Amounts are whole cents: 1234 gives "12.34", and 1205 gives cents 5, which the else
			// branch pads to "12.05". A non-numeric amount throws NumberFormatException.
			int amount = Integer.valueOf(bean.getPromotionInfo().getIncomeAmount());
			int cents = amount % 100;
			if (10 <= cents) {
				holder.revenuePriceTv.setText("收益: ¥ " + amount / 100 + "." + cents);
			} else {
				holder.revenuePriceTv.setText("收益: ¥ " + amount / 100 + ".0" + cents);
			}
		} else if (!StringUtil.isEmpty(bean.getPromotionInfo().getPredictionAmount())
				&& !StringUtil.isEqual("-1", bean.getPromotionInfo().getPredictionAmount())) {
			// Used only when the earned amount is empty or "-1"; formatted the same way, with the
			// predicted label.
			int amount = Integer.valueOf(bean.getPromotionInfo().getPredictionAmount());
			int cents = amount % 100;
			if (10 <= cents) {
				holder.revenuePriceTv.setText("预计收益: ¥ " + amount / 100 + "." + cents);
			} else {
				holder.revenuePriceTv.setText("预计收益: ¥ " + amount / 100 + ".0" + cents);
			}
		} else {
			// When both amounts are empty or "-1", the row shows zero earnings.
			holder.revenuePriceTv.setText("收益: ¥ " + 0);
		}

		// Any member type other than -1 marks a fan's order: a tinted background and a notice
		// replace the item details.
		if (-1 != bean.getPromotionInfo().getMemberType()) {
			holder.layout.setBackgroundColor(act.getResources().getColor(R.color.txt_lvl_245_248_250));
			holder.detailsNameTv.setText("您的粉丝已产生一笔订单！");
			holder.nameLayout.setVisibility(View.VISIBLE);
			holder.detailsLayout.setVisibility(View.GONE);
		} else {
			holder.detailsLayout.setVisibility(View.VISIBLE);
			holder.nameLayout.setVisibility(View.GONE);

			// Only the first order detail is shown. An empty list or a null first entry falls back
			// to the placeholder image and a bare shop label.
			if (!ListUtil.isEmpty(bean.getOrderDetail()) && null != bean.getOrderDetail().get(0)) {
				if (!StringUtil.isEmpty(bean.getOrderDetail().get(0).getItemImg())) {
					ImageLoader.getInstance().displayImage(bean.getOrderDetail().get(0).getItemImg(), holder.goodsImg);
				} else {
					holder.goodsImg.setImageResource(R.mipmap.ic_order_goods_bg);
				}
				if (!StringUtil.isEmpty(bean.getOrderDetail().get(0).getShopName())) {
					holder.shopNameTv.setText("所属店铺：" + bean.getOrderDetail().get(0).getShopName());
				} else {
					holder.shopNameTv.setText("所属店铺：");
				}
			} else {
				holder.goodsImg.setImageResource(R.mipmap.ic_order_goods_bg);
				holder.shopNameTv.setText("所属店铺：");
			}
			holder.layout.setBackgroundColor(act.getResources().getColor(R.color.white));
			if (!ListUtil.isEmpty(bean.getOrderDetail()) && null != bean.getOrderDetail().get(0)
					&& !StringUtil.isEmpty(bean.getOrderDetail().get(0).getItemName())) {
				holder.detailsNameTvTv.setText(bean.getOrderDetail().get(0).getItemName());
			} else {
				holder.detailsNameTvTv.setText("");
			}
		}
	}

	class Holder {
		@BindView(R.id.layout)
		LinearLayout layout;
		@BindView(R.id.typeImg)
		ImageView typeImg;
		@BindView(R.id.goodsNameTv)
		TextView goodsNameTv;
		@BindView(R.id.revenuePriceTv)
		TextView revenuePriceTv;
		@BindView(R.id.timeTv)
		TextView timeTv;
		@BindView((R.id.typeTv))
		TextView typeTv;
		@BindView(R.id.detailsNameTv)
		TextView detailsNameTv;
		@BindView(R.id.detailsNameTvTv)
		TextView detailsNameTvTv;
		@BindView(R.id.goodsImg)
		ImageView goodsImg;
		@BindView(R.id.shopNameTv)
		TextView shopNameTv;
		@BindView(R.id.detailsLayout)
		LinearLayout detailsLayout;
		@BindView(R.id.nameLayout)
		LinearLayout nameLayout;

		int pos;

		@OnClick(R.id.layout)
		void gotoDetails() {
			// Navigation works only for rows that showed item details: promotion info present with
			// member type -1, and a non-null first order detail.
			if (list.get(pos).getPromotionInfo() == null || -1 != list.get(pos).getPromotionInfo().getMemberType()) return;
			if (ListUtil.isEmpty(list.get(pos).getOrderDetail()) || null == list.get(pos).getOrderDetail().get(0)) return;

			if (!isCanClick) return;
			isCanClick = false;
			Bundle args = new Bundle();
			// The first detail's SKU goes in as goodsId. The channel extra is set only for the
			// four known order-from codes, and code 45 also gets empty coupon and item URL
			// strings.
			args.putString("goodsId", list.get(pos).getOrderDetail().get(0).getItemSku());
			args.putBoolean("isGet", true);
			if (StringUtil.isEqual("45", list.get(pos).getOrderFrom())) { //京东
				args.putInt("channel", 45);
				args.putString("jDCouponUrl", "");
				args.putString("jDItemUrl", "");
			} else if (StringUtil.isEqual("30", list.get(pos).getOrderFrom())) { //淘宝
				args.putInt("channel", 30);
			} else if (StringUtil.isEqual("31", list.get(pos).getOrderFrom())) {//天猫
				args.putInt("channel", 31);
			} else if (StringUtil.isEqual("48", list.get(pos).getOrderFrom())) {//拼多多
				args.putInt("channel", 48);
			}

			// The first order detail goes to the details screen as "order", so its class must
			// implement Serializable or this cast fails.
			args.putSerializable("order", (Serializable) list.get(pos).getOrderDetail().get(0));
			ActivitySwitcher.startTransparentBarFragment(act, GoodsDetailsFragment.class, args);
		}
	}

}
