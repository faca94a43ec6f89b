/*
 * Shows goods two to a row in a pageable list; each card has an image, a labelled title,
 * commission, monthly sales, prices and an optional coupon badge, and tapping a card opens a
 * details screen. getRealCount derives the row count and stores the remainder, which bandData
 * later uses to hide the empty second card when the list has an odd size. makeItemView inflates a
 * row and stores a bound Holder as its tag. bandData reads that tag back and fills the two halves
 * from list indices position*2 and position*2+1. The list is held by reference, so click listeners
 * read it at click time.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.os.Bundle;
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

import java.io.Serializable;
import java.util.ArrayList;

public class HomeTypeGoodsAdapter extends PagableAdapter {

    private LayoutInflater inflater;
    private ArrayList<GoodsListBean> list;
    /**
     * itemNum and lastNum are written only by getRealCount and read by bandData, so a count must
     * be taken before rows are bound.
     */
    private int itemNum = 0;
    private int lastNum;
    /**
     * A single params instance gives both card images in every row the same square size.
     */
    private LinearLayout.LayoutParams lp;
    private int screenWidth;

    public HomeTypeGoodsAdapter(Activity act, ArrayList<GoodsListBean> list) {
        super(act);
        this.list = list;
        inflater = LayoutInflater.from(act);
        screenWidth = ScreenUtil.getScreenWidth(act);
        // Example: a screen 1080 px wide with 30 dip converting to 90 px gives (1080-90)/2 = 495,
        // so each image is 495x495 px; integer division drops an odd pixel.
        int imgWh = (screenWidth - FormatUtil.pixOfDip(30.0F)) / 2;
        lp = new LinearLayout.LayoutParams(
                imgWh / 1,
                imgWh / 1);
    }

    @Override
    protected int getRealCount() {
        if (ListUtil.isEmpty(list)) {
            return 0;
        } else {
            // 取余数
            lastNum = list.size() % 2;
            // The row count rounds up: 5 goods give lastNum 1 and itemNum 5/2+1 = 3 rows, while 4
            // goods give 0 and 2. A null or empty list returns 0 before this point and leaves the
            // old values in place.
            itemNum = list.size() / 2 + lastNum;
            return itemNum;
        }
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        // Inflated without a parent; the holder is kept as the view's tag so bandData can retrieve
        // it without new lookups.
        View convertView = inflater.inflate(R.layout.item_home_type_goods, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder, convertView);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    protected void bandData(final int position, View convertView) {
        Holder holder = (Holder) convertView.getTag();
        holder.pos = position;

        // The params are set on every bind, so the images keep the computed square size whatever
        // the layout file declares.
        holder.goodsImg1.setLayoutParams(lp);
        holder.goodsImg2.setLayoutParams(lp);

        // 第一个
        GoodsListBean bean = list.get(position * 2);
         // An empty picture URL shows a solid colour instead of loading an image, which also
         // replaces whatever the view showed from an earlier bind.
         if (!StringUtil.isEmpty(bean.getPictUrl())) {
            ImageLoader.getInstance().displayImage(bean.getPictUrl(), holder.goodsImg1);
        } else {
            holder.goodsImg1.setImageDrawable(act.getResources().getDrawable(R.color.light_green));
        }

        // The two leading spaces reserve room for the label: the ImageSpan over index 0..1 draws
        // an icon in place of the first space, and the second space separates it from the title.
        // userType 0 selects one label icon and any other value selects the other.
        SpannableString spannedString = new SpannableString("  " + bean.getTitle());
        ImageSpan span = null;
        if (bean.getUserType() == 0) {// 淘宝
            span = new ImageSpan(act, R.mipmap.ic_taobao_label, ImageSpan.ALIGN_BOTTOM);
        } else {// 天猫
            span = new ImageSpan(act, R.mipmap.ic_tianmao_label, ImageSpan.ALIGN_BOTTOM);
        }
        spannedString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.goodsNameTv1.setText(spannedString);
        holder.commissionTv1.setText("预计佣金 ¥" + bean.getReferenceCommissionFee());
        holder.monthNumTv1.setText("月销量" + bean.getVolume());
        holder.priceTv1.setText(bean.getZkFinalPrice());
        // An empty coupon text hides the badge. Text that already contains the currency character
        // gets only the coupon suffix; otherwise the currency character and suffix are both
        // appended, so "5" becomes "5元券".
        if (StringUtil.isEmpty(bean.getCouponInfo())) {
            holder.couponPriceTv1.setVisibility(View.GONE);
            holder.couponPriceTv1.setText("");
        } else {
            holder.couponPriceTv1.setVisibility(View.VISIBLE);
            if (bean.getCouponInfo().contains("元")) {
                holder.couponPriceTv1.setText(bean.getCouponInfo() + "券");
            } else {
                holder.couponPriceTv1.setText(bean.getCouponInfo() + "元券");
            }
        }
        holder.origPriceTv1.setText("原价 ¥" + bean.getReservePrice());
        // Each bind creates a new listener that holds the absolute list index rather than the row
        // position.
        holder.layout1.setOnClickListener(new MyOnClickListener(position * 2));

        // 第二个
        if (itemNum - 1 == position && 1 == lastNum) {
            // On the last row of an odd-sized list there is no second good. Example: with 5 goods,
            // row 2 shows only index 4. INVISIBLE keeps the card's space in the layout, while GONE
            // would remove it.
            holder.layout2.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set back explicitly because an earlier bind of the same view may have
            // hidden this card.
            holder.layout2.setVisibility(View.VISIBLE);
            GoodsListBean bean1 = list.get(position * 2 + 1);
            if (!StringUtil.isEmpty(bean1.getPictUrl())) {
                ImageLoader.getInstance().displayImage(bean1.getPictUrl(), holder.goodsImg2);
            } else {
                holder.goodsImg2.setImageDrawable(act.getResources().getDrawable(R.color.light_green));
            }

            SpannableString spannedString1 = new SpannableString("  " + bean1.getTitle());
            ImageSpan span1 = null;
            if (bean1.getUserType() == 0) {// 淘宝
                span1 = new ImageSpan(act, R.mipmap.ic_taobao_label, ImageSpan.ALIGN_BOTTOM);
            } else {// 天猫
                span1 = new ImageSpan(act, R.mipmap.ic_tianmao_label, ImageSpan.ALIGN_BOTTOM);
            }
            spannedString1.setSpan(span1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.goodsNameTv2.setText(spannedString1);
            holder.commissionTv2.setText("预计佣金 ¥" + bean1.getReferenceCommissionFee());
            holder.monthNumTv2.setText("月销量" + bean1.getVolume());
            holder.priceTv2.setText(bean1.getZkFinalPrice());
            if (StringUtil.isEmpty(bean1.getCouponInfo())) {
                holder.couponPriceTv2.setVisibility(View.GONE);
                holder.couponPriceTv2.setText("");
            } else {
                holder.couponPriceTv2.setVisibility(View.VISIBLE);
                if (bean1.getCouponInfo().contains("元")) {
                    holder.couponPriceTv2.setText(bean1.getCouponInfo() + "券");
                } else {
                    holder.couponPriceTv2.setText(bean1.getCouponInfo() + "元券");
                }
            }
            holder.origPriceTv2.setText("原价 ¥" + bean1.getReservePrice());
            holder.layout2.setOnClickListener(new MyOnClickListener(position * 2 + 1));
        }
    }

    /**
     * Holds a list index and looks the good up in list when the card is clicked, not when it is
     * bound.
     */
    private class MyOnClickListener implements View.OnClickListener {

        int pos;

        public MyOnClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // The bundle carries the goods id, the coupon share URL only when it is non-empty, and
            // the whole bean as a Serializable.
            bundle.putString("goodsId", list.get(pos).getNumIid());
            if (!StringUtil.isEmpty(list.get(pos).getCouponShareUrl())) {
                bundle.putString("couponShareUrl", list.get(pos).getCouponShareUrl());
            }
            bundle.putSerializable("details", (Serializable) list.get(pos));
            ActivitySwitcher.startTransparentBarFragment(act, GoodsDetailsFragment.class, bundle);
        }
    }

    class Holder {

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

        /**
         * bandData writes the row position here, but clicks use the listener's own list index
         * instead.
         */
        int pos;
    }

}
