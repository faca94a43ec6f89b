/*
 * Shows goods as RecyclerView rows and returns the tapped item to whoever started the hosting
 * activity. Each bind fills one Holder from the bean at that position: picture, a title whose
 * first characters are covered by icons, monthly sales, coupon text, and a price block whose
 * labels depend on whether the list and final prices differ. Tapping a row puts that one bean in a
 * list under "selectList", sets it as the activity's RESULT_OK data and finishes the activity.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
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
import com.proj.change.model.MyCollectionInBean;

import java.util.ArrayList;

public class ReleaseSelectGoodsListAdapter extends RecyclerView.Adapter<ReleaseSelectGoodsListAdapter.Holder> {

    private Activity act;
    private ArrayList<MyCollectionInBean> list;
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams lp;
    private int itemNum = 0;
    private boolean isGet = false, isLogined = false;
    private int screenWidth;

    public ReleaseSelectGoodsListAdapter(Activity act, ArrayList<MyCollectionInBean> list, boolean isLogined) {
        this.isLogined = isLogined;
        this.act = act;
        this.list = list;
        this.inflater = LayoutInflater.from(act);
        screenWidth = ScreenUtil.getScreenWidth(act);
        // Side of a square that is half the screen width after removing 20dp. For example, a
        // 1080px screen where 20dp is 60px gives (1080 - 60) / 2 = 510px.
        int wid = (screenWidth - FormatUtil.pixOfDip(20f)) / 2;
        lp = new LinearLayout.LayoutParams(wid, wid);
    }

    public boolean isLogined() {
        return isLogined;
    }

    /**
     * notifyDataSetChanged makes every row rebind after the flag changes.
     */
    public void setLogined(boolean logined) {
        isLogined = logined;
        notifyDataSetChanged();
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    @Override
    public ReleaseSelectGoodsListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_release_select_goods_list, parent, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(final ReleaseSelectGoodsListAdapter.Holder holder, final int position) {

        MyCollectionInBean bean = list.get(position);

        if (!StringUtil.isEmpty(bean.getPictUrl())) {
            ImageLoader.getInstance().displayImage(bean.getPictUrl(), holder.goodsImg1);
        } else {
            // Rows without a picture URL show the light_green color as a placeholder. This also
            // replaces any image left over from a recycled row.
            holder.goodsImg1.setImageDrawable(act.getResources().getDrawable(R.color.light_green));
        }

        String goodsTitle = bean.getTitle();
        int type = bean.getUserType(); //（非必须）卖家类型，0表示淘宝，1表示天猫
        String owner = bean.getOwner();

        SpannableString span;

        // The two leading spaces are placeholders: index 0 is later covered by the platform icon
        // and index 1 stays as a gap. Only types other than 0 and 1 with owner "g" get the extra
        // two-character label, which sits at indices 2 and 3.
        if (type == 0 || 1 == type) {
            span = new SpannableString("  " + goodsTitle);
        } else {
            if (StringUtil.isEqual("g", owner)) {
                span = new SpannableString("  " + "自营" + " " + goodsTitle);
            } else {
                span = new SpannableString("  " + goodsTitle);
            }
        }

        // Types 0, 1 and 2 each pick their own price label and icon. Any other value, including
        // negative ones, falls to the last branch.
        String goodsPriceType = "淘宝价";
        ImageSpan img;
        if (type == 0) {
            goodsPriceType = "淘宝价";
            img = new ImageSpan(act, R.mipmap.ic_details_taobao, DynamicDrawableSpan.ALIGN_BOTTOM);
        } else if (1 == type) {
            goodsPriceType = "天猫价";
            img = new ImageSpan(act, R.mipmap.ic_details_tianmao, DynamicDrawableSpan.ALIGN_BOTTOM);
        } else if (2 == type) {
            goodsPriceType = "京东价";
            img = new ImageSpan(act, R.mipmap.ic_details_jd, DynamicDrawableSpan.ALIGN_BOTTOM);
            // For type 2 with owner "g" the string was built with the label at indices 2 and 3, so
            // this second icon (span 2 to 4) covers exactly those two characters.
            if (StringUtil.isEqual("g", owner)) {
                ImageSpan img1 = new ImageSpan(act, R.mipmap.ic_details_jd_zy, DynamicDrawableSpan.ALIGN_BOTTOM);
                span.setSpan(img1, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            goodsPriceType = "多多价";
            img = new ImageSpan(act, R.mipmap.ic_pinduoduo, DynamicDrawableSpan.ALIGN_BOTTOM);
        }
        span.setSpan(img, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.goodsNameTv1.setText(span);

        holder.monthNumTv1.setText("月销量" + bean.getVolume());


        // Empty or "0" coupon info hides the coupon view. Otherwise "10" becomes "10元券", while
        // text that already contains "元" only gets "券" appended.
        if (StringUtil.isEmpty(bean.getCouponInfo()) || StringUtil.isEqual("0", bean.getCouponInfo())) {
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

        // A missing price counts as 0.0, and a non-numeric price throws NumberFormatException out
        // of this bind. If both prices are missing they compare equal and take the first branch.
        double reservePrice = 0.0, finalPrice = 0.0;
        if (!StringUtil.isEmpty(bean.getReservePrice())) {
            reservePrice = Double.parseDouble(bean.getReservePrice());
        }
        if (!StringUtil.isEmpty(bean.getZkFinalPrice())) {
            finalPrice = Double.parseDouble(bean.getZkFinalPrice());
        }
        // Equal prices show the final price alone after a "￥" label. Differing prices show "券后" as
        // the label, the final price with its own "￥", and the list price after the platform's
        // price label.
        if (reservePrice == finalPrice) {
            holder.priceTv1.setText(bean.getZkFinalPrice());
            holder.origPriceTv1.setText("");
            holder.priceStrTv.setText("￥");
        } else {
            holder.priceTv1.setText("￥" + bean.getZkFinalPrice());
            holder.origPriceTv1.setText(goodsPriceType + " ¥" + bean.getReservePrice());
            holder.priceStrTv.setText("券后");
        }

        // Each bind sets a new listener holding this row's position, so a recycled view does not
        // keep the listener of the row it showed before.
        holder.layout1.setOnClickListener(new MyOnClickListener(position));
    }

    /**
     * Sends exactly one chosen bean back as a serialized ArrayList and closes the activity; the
     * caller reads its choice from the result intent.
     */
    private class MyOnClickListener implements View.OnClickListener {

        int pos;

        public MyOnClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {

            Bundle args = new Bundle();
            ArrayList<MyCollectionInBean> collectList = new ArrayList<>();
            collectList.add(list.get(pos));
            args.putSerializable("selectList", collectList);

            Intent intent = new Intent();
            intent.putExtras(args);
            act.setResult(Activity.RESULT_OK, intent);
            act.finish();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list, as judged by ListUtil.isEmpty, gives zero rows.
        if (ListUtil.isEmpty(list)) return 0;
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        int pos;

        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.goodsImg1)
        RoundedImageView goodsImg1;
        @BindView(R.id.goodsNameTv1)
        TextView goodsNameTv1;
        @BindView(R.id.monthNumTv1)
        TextView monthNumTv1;
        @BindView(R.id.priceStrTv)
        TextView priceStrTv;
        @BindView(R.id.priceTv1)
        TextView priceTv1;
        @BindView(R.id.couponPriceTv1)
        TextView couponPriceTv1;
        @BindView(R.id.origPriceTv1)
        TextView origPriceTv1;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields from views inside itemView, so all eight ids must exist
            // in item_release_select_goods_list.
            ButterKnife.bind(this, itemView);
        }
    }

}
