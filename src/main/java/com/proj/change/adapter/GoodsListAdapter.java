/*
 * Fills a RecyclerView with goods rows and opens a details screen when a row is tapped.
 * onBindViewHolder reads one GoodsListBean per position and sets the row's image, title with a
 * platform label icon, prices, coupon, monthly volume and shop name. The login flag decides
 * whether the commission line shows estimated commission or the platform's price, and setLogined
 * rebinds every row. A click builds a Bundle from the same bean and starts GoodsDetailsFragment.
 * The isCanClick flag is shared by all rows: the first click clears it, and only setCanClick(true)
 * turns clicks back on.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.GoodsDetailsFragment;
import com.proj.change.model.GoodsListBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {
    /**
     * The Activity used to start the details screen. The constructor casts the passed context to
     * Activity, so any other Context throws ClassCastException. clear() nulls this field.
     */
    private Activity activity;
    /**
     * The application context, used for inflating views, reading resources and building image
     * spans.
     */
    private Context act;
    private LayoutInflater inflater;
    private int screenWidth;
    private int itemNum = 0;
    /**
     * One square size shared by every row's first image, computed once in the constructor.
     */
    private LinearLayout.LayoutParams lp;
    private ArrayList<GoodsListBean> list;
    /**
     * Read only at click time and sent as "isGet", so changing it needs no rebind.
     */
    private boolean isGet = false;
    private boolean isLogined = false;
    /**
     * Cleared by the first click that opens details. The adapter never sets it back by itself; the
     * caller must call setCanClick(true).
     */
    private boolean isCanClick = true;//是否可以点击事件（防止双击）

    public GoodsListAdapter(Context act, ArrayList<GoodsListBean> list, boolean isLogined) {
        activity = (Activity) act;
        Context applicationContext = act.getApplicationContext();
        this.isLogined = isLogined;
        this.act = applicationContext;
        this.list = list;
        inflater = LayoutInflater.from(this.act);
        screenWidth = ScreenUtil.getScreenWidth(this.act);
        // Two images per screen width after 20 dip are taken off. For example, with a width of
        // 1080 px and pixOfDip(20) returning 60, each side is (1080 - 60) / 2 = 510 px.
        int wh = (screenWidth - FormatUtil.pixOfDip(20)) / 2;
        lp = new LinearLayout.LayoutParams(wh, wh);
    }

    public boolean isLogined() {
        return isLogined;
    }

    public void setLogined(boolean logined) {
        isLogined = logined;
        // Rebinds all rows so the commission line and the original price switch to the new login
        // state at once.
        notifyDataSetChanged();
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. attachToRoot is false because RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.item_product_bursting_goods, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.goodsImg1.setLayoutParams(lp);
        GoodsListBean bean = list.get(position);
        // The price caption. It is shown only in the logged-out branch below.
        String typeStr = "";
        if (!StringUtil.isEmpty(bean.getPictUrl())) {
            ImageLoader.getInstance().displayImage(bean.getPictUrl(), holder.goodsImg1);
        } else {
            // With no picture URL, a color drawable is set instead, which also replaces any image
            // left in a recycled row.
            holder.goodsImg1.setImageDrawable(act.getResources().getDrawable(R.color.light_green));
        }
        String goodsTitle = bean.getTitle();
        ImageSpan span = null;
        int userType = bean.getUserType();
        String owner = bean.getOwner();
        SpannableString spannableString = null;
        // The title always starts with two spaces so that index 0 can carry the platform icon.
        // When owner is "g" and userType is not 0 or 1, the text "自营 " is inserted at indices 2-3.
        // For example, "Cup" becomes "  自营 Cup".
        if (userType == 0 || 1 == userType) {
            spannableString = new SpannableString("  " + goodsTitle);
        } else {
            if (StringUtil.isEqual("g", owner)) {
                spannableString = new SpannableString("  自营 " + goodsTitle);
            } else {
                spannableString = new SpannableString("  " + goodsTitle);
            }
        }
        // Each userType picks a label icon and a price caption. Any value other than 0, 1 or 2
        // falls into the last branch.
        if (userType == 0) {
            span = new ImageSpan(act, R.mipmap.ic_taobao_label, 0);
            typeStr = "淘宝价";
        } else if (1 == userType) {
            span = new ImageSpan(act, R.mipmap.ic_tianmao_label, 0);
            typeStr = "天猫价";
        } else if (2 == userType) {
            span = new ImageSpan(act, R.mipmap.ic_jd_label, 0);
            typeStr = "京东价";
            //判断是否是自营商品
            if (StringUtil.isEqual("g", owner)) {
                ImageSpan image = new ImageSpan(act, R.mipmap.ic_jd_zy_label, 0);
                // Covers indices 2-3, the two characters "自营" inserted above, with the
                // self-operated label image. This happens only when userType is 2.
                spannableString.setSpan(image, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {//拼多多
            span = new ImageSpan(act, R.mipmap.ic_pinduoduo_list, 0);
            typeStr = "多多价";
        }
        // Replaces the first leading space with the platform icon. The span covers [0,1).
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.goodsNameTv1.setText(spannableString);

        // An empty string counts as 0. A non-empty string that is not numeric throws
        // NumberFormatException here. Because the strings are parsed, "10" and "10.00" compare as
        // equal.
        double reservePrice = 0;
        if (!StringUtil.isEmpty(bean.getReservePrice())) {
            reservePrice = Double.parseDouble(bean.getReservePrice());
        }
        double zkFinalPrice = 0;
        if (!StringUtil.isEmpty(bean.getZkFinalPrice())) {
            zkFinalPrice = Double.parseDouble(bean.getZkFinalPrice());
        }
        //如果原价==店铺价
        if (reservePrice == zkFinalPrice) {
            holder.priceTv1.setText(bean.getZkFinalPrice());
            holder.origPriceTv1.setText("");
        } else {
            // The displayed price is the raw string, not the parsed number. Only the comparison
            // uses the doubles.
            holder.priceTv1.setText(bean.getZkFinalPrice());
            holder.origPriceTv1.setText("原价 ¥" + bean.getReservePrice());
        }

        //已登录：显示预计佣金；未登录：隐藏原价，价格不同时显示平台价
        if (isLogined) {
            holder.commissionTv1.setTextColor(act.getResources().getColor(R.color.txt_lvl_cash_color));
            if (!StringUtil.isEmpty(bean.getReferenceCommissionFee())) {
                holder.commissionTv1.setText("预计佣金 ¥" + bean.getReferenceCommissionFee());
            } else {
                holder.commissionTv1.setText("");
            }
            holder.origPriceTv1.setVisibility(View.VISIBLE);
        } else {
            holder.commissionTv1.setTextColor(act.getResources().getColor(R.color.txt_lvl_159));
            // INVISIBLE keeps the original price's space in the layout. Logged out, the reserve
            // price moves into the commission line instead. For example, with reserve "99" and
            // final "79", that line reads caption + "¥99". With equal prices it is empty.
            holder.origPriceTv1.setVisibility(View.INVISIBLE);
            if (reservePrice == zkFinalPrice) {
                holder.commissionTv1.setText("");
            } else {
                holder.commissionTv1.setText(typeStr + "¥" + bean.getReservePrice());
            }
        }

        holder.monthNumTv1.setText("月销量" + bean.getVolume());// 月销
        //如果优惠券价钱是空，就隐藏优惠券
        if (StringUtil.isEmpty(bean.getCouponInfo())) {
            holder.couponPriceTv1.setVisibility(View.GONE);
            holder.couponPriceTv1.setText("");
        } else {
            holder.couponPriceTv1.setVisibility(View.VISIBLE);
            // A unit is added only if it is missing: "5" becomes "5元券", while "5元" becomes "5元券".
            if (bean.getCouponInfo().contains("元")) {
                holder.couponPriceTv1.setText(bean.getCouponInfo() + "券");
            } else {
                holder.couponPriceTv1.setText(bean.getCouponInfo() + "元券");
            }
        }
        //判断店铺名称是否为空
        if (!StringUtil.isEmpty(bean.getShopTitle())) {
            holder.storeNameLayout.setVisibility(View.VISIBLE);
            holder.noStoreView1.setVisibility(View.GONE);
            holder.noStoreView2.setVisibility(View.GONE);
            holder.noStoreView3.setVisibility(View.GONE);
            holder.storeNameTv.setText(bean.getShopTitle());
        } else {
            holder.storeNameLayout.setVisibility(View.GONE);
            holder.noStoreView1.setVisibility(View.VISIBLE);
            holder.noStoreView2.setVisibility(View.VISIBLE);
            holder.noStoreView3.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind. It keeps the position from this bind and reads
        // the list only when the row is clicked.
        holder.layout1.setOnClickListener(new MyOnClickListener(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Only the Activity reference is dropped. A click after this passes null to ActivitySwitcher.
     */
    public void clear() {
        activity = null;
    }

    /**
     * Its fields are filled through ButterKnife from the layout inflated in onCreateViewHolder.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.goodsImg1)
        RoundedImageView goodsImg1;
        @BindView(R.id.goodsImg2)
        RoundedImageView goodsImg2;
        @BindView(R.id.goodsNameTv1)
        TextView goodsNameTv1;
        @BindView(R.id.goodsNameTv2)
        TextView goodsNameTv2;
        @BindView(R.id.commissionTv1)
        TextView commissionTv1;
        @BindView(R.id.commissionTv2)
        TextView commissionTv2;
        @BindView(R.id.monthNumTv1)
        TextView monthNumTv1;
        @BindView(R.id.monthNumTv2)
        TextView monthNumTv2;
        @BindView(R.id.priceTv1)
        TextView priceTv1;
        @BindView(R.id.priceTv2)
        TextView priceTv2;
        @BindView(R.id.couponPriceTv1)
        TextView couponPriceTv1;
        @BindView(R.id.couponPriceTv2)
        TextView couponPriceTv2;
        @BindView(R.id.origPriceTv1)
        TextView origPriceTv1;
        @BindView(R.id.origPriceTv2)
        TextView origPriceTv2;
        @BindView(R.id.storeNameLayout)
        LinearLayout storeNameLayout;
        @BindView(R.id.storeNameTv)
        TextView storeNameTv;
        @BindView(R.id.noStoreView1)
        View noStoreView1;
        @BindView(R.id.noStoreView2)
        View noStoreView2;
        @BindView(R.id.noStoreView3)
        View noStoreView3;
        int pos;

        public Holder(View itemView) {
            super(itemView);
            // Every @BindView id must exist in itemView, or binding throws while the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }

    private class MyOnClickListener implements View.OnClickListener {
        int pos;

        public MyOnClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            // Opens at most one details screen until setCanClick(true) is called.
            if (isCanClick) {
                isCanClick = false;
                Bundle b = new Bundle();
                // The item is read from the list at click time, so the Bundle reflects the list's
                // current content at pos.
                b.putString("goodsId", list.get(pos).getNumIid());
                if (!StringUtil.isEmpty(list.get(pos).getCouponShareUrl())) {
                    b.putString("couponShareUrl", list.get(pos).getCouponShareUrl());
                }
                b.putBoolean("isGet", isGet);
                // The channel number depends on userType. Types other than 0-3 get no "channel"
                // key. For type 2, "jDCouponUrl" and "jDItemUrl" are always put, falling back to
                // an empty string.
                if (2 == list.get(pos).getUserType()) {
                    b.putInt("channel", 45);
                    if (!StringUtil.isEmpty(list.get(pos).getCouponShareUrl())) {
                        b.putString("jDCouponUrl", list.get(pos).getCouponShareUrl());
                    } else {
                        b.putString("jDCouponUrl", "");
                    }
                    if (!StringUtil.isEmpty(list.get(pos).getItemUrl())) {
                        b.putString("jDItemUrl", list.get(pos).getItemUrl());
                    } else {
                        b.putString("jDItemUrl", "");
                    }
                } else if (3 == list.get(pos).getUserType()) {
                    b.putInt("channel", 48);
                } else if (list.get(pos).getUserType() == 0 || 1 == list.get(pos).getUserType()) {
                    b.putInt("channel", 30);
                }
                // The whole bean is passed along with the separate id and URL keys.
                b.putSerializable("details", list.get(pos));
                // Stops all playing videos before the details screen is started.
                JCVideoPlayer.releaseAllVideos();
                ActivitySwitcher.startTransparentBarFragment(activity, GoodsDetailsFragment.class, b);
            }
        }
    }
}
