/*
 * Feeds a RecyclerView with collected goods, one MyCollectionInBean per row. onCreateViewHolder
 * inflates the row and lets ButterKnife fill Holder. onBindViewHolder writes the image, an
 * icon-prefixed title, sales, coupon and prices. Each bind attaches fresh listeners that capture
 * the row position: a click opens the goods-details fragment for a result, and a long click hands
 * the position to the DeleteListener. isCanClick is shared by all rows, so one click blocks
 * further clicks until the owner calls setCanClick(true).
 */
package com.proj.change.adapter;

import android.app.Activity;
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
import com.proj.change.frg.MyCollectionGoodsFrament;
import com.proj.change.model.MyCollectionInBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCollectionGoodsListAdapter extends RecyclerView.Adapter<MyCollectionGoodsListAdapter.Holder> {
    private Activity act;
    private ArrayList<MyCollectionInBean> list;
    private LayoutInflater inflater;
    private int screenWidth;
    private LinearLayout.LayoutParams lp;
    private int itemNum = 0;
    private boolean isGet = false;
    private boolean isLogined = false;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    private  DeleteListener listener;

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    /**
     * Cleared by the first handled click; only setCanClick turns it back on.
     */
    private  boolean isCanClick = true;

    public boolean isLogined() {
        return isLogined;
    }

    public void setLogined(boolean logined) {
        isLogined = logined;
        // Rebinds every visible row after the flag changes.
        notifyDataSetChanged();
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public MyCollectionGoodsListAdapter(Activity act, ArrayList<MyCollectionInBean> list, boolean isLogined) {
        this.isLogined=isLogined;
        this.act = act;
        this.list = list;
        this.inflater = LayoutInflater.from(act);

        this.screenWidth = ScreenUtil.getScreenWidth(act);
        // Square side is half the screen width after subtracting FormatUtil.pixOfDip(20); if that
        // returns 60 on a 1080px screen, (1080 - 60) / 2 = 510.
        int imageWidth = (screenWidth - FormatUtil.pixOfDip(20)) / 2;
        lp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_my_collection_goods_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        MyCollectionInBean bean1 = list.get(position);
        // An empty URL shows a solid colour instead, so a recycled row never keeps the previous
        // item's image.
        if(!StringUtil.isEmpty(bean1.getPictUrl())) {
            ImageLoader.getInstance().displayImage(bean1.getPictUrl(),holder. goodsImg1);
        }else{
            holder.goodsImg1.setImageDrawable(act.getResources().getDrawable(R.color.light_green));
        }
         String goodsTitle=bean1.getTitle();
        int userType=bean1.getUserType();//0淘宝，1天猫，2京东，3拼多多
        String owner=bean1.getOwner();
        SpannableString span2;
        // The two leading spaces are placeholders, and index 0 is later covered by the type icon.
        // The "g" owner branch adds characters at indices 2 and 3, which a second icon covers for
        // type 2.
        if(userType==0||1==userType){
            span2 = new SpannableString("  " + goodsTitle);
        }else {
            if(StringUtil.isEqual("g",owner)){//自营，预留位置给自营图标
                span2 = new SpannableString("  自营 "+goodsTitle);
            }else {
                span2 = new SpannableString("  " + goodsTitle);
            }
        }
        ImageSpan image2 ;
        String typeStr="" ;
        // Picks the type icon and price label; any type other than 0, 1 or 2 falls to the last
        // branch.
        if (userType==0){//淘宝
            image2= new ImageSpan(act, R.mipmap.ic_details_taobao, ImageSpan.ALIGN_BOTTOM);
            typeStr="淘宝价";
        }else  if (1==userType){
            image2= new ImageSpan(act, R.mipmap.ic_details_tianmao, ImageSpan.ALIGN_BOTTOM);
            typeStr="天猫价";
        }else  if(2==userType){//京东

            image2=new ImageSpan(act, R.mipmap.ic_details_jd, ImageSpan.ALIGN_BOTTOM);
            typeStr="京东价";
            if(StringUtil.isEqual("g",owner)){
                ImageSpan image = new ImageSpan(act, R.mipmap.ic_details_jd_zy, ImageSpan.ALIGN_BOTTOM);
                span2.setSpan(image,2,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }else{//拼多多
            image2=new ImageSpan(act, R.mipmap.ic_pinduoduo, ImageSpan.ALIGN_BOTTOM);
            typeStr="多多价";
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the icon on just the first space, so text typed at its
        // edges is not absorbed.
        span2.setSpan(image2, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.goodsNameTv1.setText(span2);
        holder.monthNumTv1.setText("月销量"+bean1.getVolume());

        // Blank or "0" coupon info hides the tag and clears its text, so a recycled row shows
        // nothing stale. A value like "5" gets the full unit suffix; one already containing the
        // unit gets only the last character appended.
        if (!StringUtil.isEmpty(bean1.getCouponInfo())&&!StringUtil.isEqual("0", bean1.getCouponInfo())) {
            holder. couponPriceTv1.setVisibility(View.VISIBLE);
            if (bean1.getCouponInfo().contains("元")) {
                holder.couponPriceTv1.setText(bean1.getCouponInfo() + "券");
            }else {
                holder.couponPriceTv1.setText(bean1.getCouponInfo() + "元券");
            }
        } else {
            holder. couponPriceTv1.setVisibility(View.GONE);
            holder.couponPriceTv1.setText("");
        }

        // A missing price counts as 0, so two missing prices compare equal; a non-numeric string
        // makes parseDouble throw NumberFormatException.
        double num1=0,num2=0;
        if(!StringUtil.isEmpty(bean1.getReservePrice())){
            num1=Double.parseDouble(bean1.getReservePrice());
        }
        if(!StringUtil.isEmpty(bean1.getZkFinalPrice())){
            num2=Double.parseDouble(bean1.getZkFinalPrice());
        }
        // Equal prices show a single price with the currency sign in priceStrTv and no original
        // price. For example, reserve "99" and final "79" differ, so priceTv1 shows the sign plus
        // 79, origPriceTv1 shows the type label with 99, and priceStrTv gets the discount label.
        if (num1==num2) {
            holder. priceTv1.setText(bean1.getZkFinalPrice());
            holder. origPriceTv1.setText("");
            holder. priceStrTv.setText("￥");
        }else {
            holder.priceTv1.setText("￥"+ bean1.getZkFinalPrice());

            holder.origPriceTv1.setText(typeStr+" ¥" + bean1.getReservePrice());
            holder. priceStrTv.setText("券后");
        }

        // New listeners are created on each bind so the captured position matches the item now
        // shown in this recycled holder.
        holder.layout1.setOnClickListener(new MyOnClickListener(position));
        holder.layout1.setOnLongClickListener(new  MyOnLongClickListener(position));
    }
    private  class MyOnLongClickListener implements View.OnLongClickListener{
        int pos;
        public MyOnLongClickListener(int pos) {
            this.pos=pos;
        }
        @Override
        public boolean onLongClick(View v) {
            if(listener!=null){
                listener.delete(pos);
            }

            // Consumes the long press only when a listener received it; otherwise the event
            // continues as unhandled.
            return listener != null;
        }
    }
    private  class MyOnClickListener implements View.OnClickListener{
        int pos;
        public MyOnClickListener(int pos) {
            this.pos=pos;
        }
        @Override
        public void onClick(View view) {
            // The flag is cleared before navigating, so double taps on any row start at most one
            // details screen.
            if (isCanClick){
                isCanClick=false;
                Bundle b = new Bundle();
                b.putString("goodsId",list.get(pos).getNumIid());
                b.putBoolean("isGet", isGet);
                // Types 2, 3 and 0/1 each get their own channel value, and type 2 also passes an
                // item URL, empty when missing. Any other type adds no channel.
                if (2 == list.get(pos).getUserType()) {//京东
                    b.putInt("channel", 45);
                    b.putString("jDCouponUrl","");
                    if (!StringUtil.isEmpty(list.get(pos).getItemUrl())) {
                        b.putString("jDItemUrl", list.get(pos).getItemUrl());
                    }else {
                        b.putString("jDItemUrl", "");
                    }
                }else if(3==list.get(pos).getUserType()){//拼多多
                    b.putInt("channel", 48);
                }else if(list.get(pos).getUserType() == 0||1==list.get(pos).getUserType()){//淘宝或天猫
                    b.putInt("channel", 30);
                }
                b.putSerializable("collection", (Serializable) list.get(pos));
                // The row index goes along with the bean, and the result returns to the caller
                // under MyCollectionGoodsFrament.GO_TO_DETAILS.
                b.putInt("collectionNum", pos);
                ActivitySwitcher.startTransparentBarFrgForResult(act, GoodsDetailsFragment.class, b, MyCollectionGoodsFrament.GO_TO_DETAILS);
            }
        }
    }
    @Override
    public int getItemCount() {
        // Reports 0 whenever ListUtil judges the list empty, and otherwise its size.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }
    /**
     * Implemented by the owner; receives the adapter position of the long-pressed row.
     */
    public  interface DeleteListener{
        void delete(int pos);
    }

    public class Holder extends RecyclerView.ViewHolder {
        int pos;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the generated binder, which throws if any
            // id is missing from item_my_collection_goods_list.
            ButterKnife.bind(this, itemView);
        }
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
    }
}
