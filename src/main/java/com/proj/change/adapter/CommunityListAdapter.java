/*
 * Fills a RecyclerView with community posts: each row shows the poster's avatar, name, relative
 * time and text, up to three photos, a horizontally scrolling strip of linked products, and praise
 * and comment counts. onBindViewHolder rebuilds a whole row from the CommunityListInBean at its
 * position, sizing photos and product cards from the screen width, and stores that position in the
 * holder so the click handlers can look the bean up again. Clicks open product or post details or
 * the large-picture viewer, send a praise toggle through PraiseLoader, or pass the position to an
 * OperationCommentsListener. One isCanClick flag, shared by all rows, allows a single details
 * screen to launch until setCanClick(true) is called.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.TimeUtil;
import com.zalvonix.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.CommunityDetailsFragment;
import com.proj.change.frg.GoodsDetailsFragment;
import com.proj.change.loader.PraiseLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CommunityListInBean;
import com.proj.change.model.CommunityUserBean;
import com.proj.change.model.ReleaseCommunityGoodsBean;
import com.proj.change.model.base.InBody;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommunityListAdapter extends RecyclerView.Adapter<CommunityListAdapter.Holder> {
    private Activity act;
    /**
     * The caller's list is kept by reference; click handlers index into it with the holder's
     * stored pos, so it must still hold that index when a click arrives.
     */
    private ArrayList<CommunityListInBean> list;
    private LayoutInflater inflater;
    private int screenWidth;
    /**
     * Scratch values rewritten on every bind that has products; no row relies on another row's
     * values.
     */
    private int goodsWidth;
    private LinearLayout.LayoutParams lp;
    private LinearLayout.LayoutParams goodsLp;

    /**
     * The listener may stay null, in which case threePoint and share do nothing.
     */
    public void setListener(OperationCommentsListener listener) {
        this.listener = listener;
    }

    private OperationCommentsListener listener;

    public CommunityListAdapter(Activity act, ArrayList<CommunityListInBean> list) {
        this.act = act;
        this.list = list;
        this.inflater = LayoutInflater.from(act);
        // Width in pixels; every photo and product size below is derived from it.
        this.screenWidth = ScreenUtil.getScreenWidth(act);
    }

    /**
     * Within this class, this is the only way to turn clicks back on after a product, details or
     * comment click has cleared the flag.
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    private boolean isCanClick = true;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the root its layout params without attaching it;
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_community_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Handlers read pos when clicked, so it must be updated on every bind of a recycled
        // holder.
        holder.pos = position;
        // If the constructor read a width of 0, it is read again here, since every size below
        // scales from it.
        if (screenWidth == 0) {
            screenWidth = ScreenUtil.getScreenWidth(act);
        }
        final CommunityListInBean bean = list.get(position);
        // getProducts() must not be null here, and getMemberInfo() below must not be null either,
        // or the bind throws.
        final int size = bean.getProducts().size();
        //基本商品初始化
        if (size > 0) {
            holder.goodsListView.setVisibility(View.VISIBLE);
            //计算商品宽度
            if (1 < size) {
                // If pixOfDip(20) is 60 on a 1080px screen, two or more products each get (1080 -
                // 60) * 2 / 3 = 680px, so the second card is only partly visible and the strip
                // scrolls; one product gets the full 1020px.
                goodsWidth = (screenWidth - FormatUtil.pixOfDip(10 + 10)) * 2 / 3;
                goodsLp = new LinearLayout.LayoutParams(goodsWidth, FormatUtil.pixOfDip(65));
            } else {
                goodsWidth = screenWidth - FormatUtil.pixOfDip(10 + 10);
                goodsLp = new LinearLayout.LayoutParams(goodsWidth, FormatUtil.pixOfDip(65));
            }
            // A recycled holder still holds the previous row's cards, so they are cleared before
            // new ones are added.
            holder.goodsListLayout.removeAllViews();
            //添加商品
            for (int i = 0; i < size; i++) {
                // Inflated with no parent, so the view has no layout params until goodsLp is set
                // on it below.
                View goodsView = LayoutInflater.from(act).inflate(R.layout.item_community_goods_item, null);
                ImageView goodsImg = goodsView.findViewById(R.id.goodsImg);
                TextView goodsNameTv = goodsView.findViewById(R.id.goodsNameTv);
                final int finalI = i;
                LinearLayout layout = goodsView.findViewById(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening a product clears the shared flag, blocking further product,
                        // details and comment clicks until setCanClick(true).
                        if (isCanClick) {
                            isCanClick = false;
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", list.get(position).getProducts().get(finalI).getNumIid());
                            // userType 2 sends channel 45, 3 sends 48, and 0 or 1 sends 30; any
                            // other type puts no channel in the bundle.
                            if (2 == list.get(position).getProducts().get(finalI).getUserType()) {
                                bundle.putInt("channel", 45);
                            } else if (3 == list.get(position).getProducts().get(finalI).getUserType()) {
                                bundle.putInt("channel", 48);
                            } else if (list.get(position).getProducts().get(finalI).getUserType() == 0 || 1 == list.get(position).getProducts().get(finalI).getUserType()) {
                                bundle.putInt("channel", 30);
                            }
                            bundle.putSerializable("community", list.get(position).getProducts().get(finalI));
                            bundle.putLong("communityUserId", list.get(position).getMemberInfo().getUserId());
                            bundle.putLong("discoverId", list.get(position).getDiscoverId());
                            ActivitySwitcher.startTransparentBarFragment(act, GoodsDetailsFragment.class, bundle);
                        }
                    }
                });
                ImageView delImg = goodsView.findViewById(R.id.delImg);
                // The delete icon in the product card layout is hidden in this list.
                delImg.setVisibility(View.GONE);
                goodsView.setLayoutParams(goodsLp);
                holder.goodsListLayout.addView(goodsView);
                // A 10dp spacer goes between cards only, so n products add n - 1 spacers and none
                // after the last card.
                if (i < size - 1) {
                    //添加间距
                    View view = new View(act);
                    view.setLayoutParams(new LinearLayout.LayoutParams(FormatUtil.pixOfDip(10), FormatUtil.pixOfDip(65)));
                    holder.goodsListLayout.addView(view);
                }

                // Each product is cast to ReleaseCommunityGoodsBean to read its picture and title;
                // an empty value leaves the new card's layout default.
                ReleaseCommunityGoodsBean goodsBean = (ReleaseCommunityGoodsBean) bean.getProducts().get(i);
                if (!StringUtil.isEmpty(goodsBean.getPictUrl())) {
                    ImageLoader.getInstance().displayImage(goodsBean.getPictUrl(), goodsImg);
                }
                if (!StringUtil.isEmpty(goodsBean.getTitle())) {
                    goodsNameTv.setText(goodsBean.getTitle());
                }
            }
        } else {
            holder.goodsListView.setVisibility(View.GONE);
        }

        CommunityUserBean userBean = bean.getMemberInfo();
        if (!StringUtil.isEmpty(userBean.getAvatar())) {
            ImageLoader.getInstance().displayImage(userBean.getAvatar(), holder.headImg);
        } else {
            // With no avatar URL, the app icon is shown so a recycled row does not keep another
            // user's picture.
            holder.headImg.setImageResource(R.mipmap.ic_launcher);
        }
        if (!StringUtil.isEmpty(userBean.getNickname())) {
            holder.nickNameTv.setText(userBean.getNickname());
        } else {
            holder.nickNameTv.setText("匿名用户");
        }
        if (!StringUtil.isEmpty(bean.getCreatedAt())) {
            holder.timeTv.setText(TimeUtil.recentTime(bean.getCreatedAt()) + "推荐");
        } else {
            // Text is set to empty rather than left alone, because a recycled holder would
            // otherwise show the previous row's time or content.
            holder.timeTv.setText("");
        }
        if (!StringUtil.isEmpty(bean.getContent())) {
            holder.contentTv.setText(bean.getContent());
        } else {
            holder.contentTv.setText("");
        }

        // Everything starts hidden because the holder may be recycled; only photos with a URL are
        // shown again below.
        holder.imageLayout.setVisibility(View.GONE);
        holder.img1.setVisibility(View.GONE);
        holder.img2.setVisibility(View.GONE);
        holder.img3.setVisibility(View.GONE);
        if (!ListUtil.isEmpty(bean.getPhotos())) {
            // This is true for any count of two or more, and img3 gets the same square params even
            // when only two photos exist.
            if (3 <= bean.getPhotos().size() || 2 == bean.getPhotos().size()) {
                // Two or more photos share one square size. With screenWidth 1080 and
                // pixOfDip(32) = 96, that is (1080 - 96) / 3 = 328px.
                int imageSize = (screenWidth - FormatUtil.pixOfDip(32)) / 3;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageSize, imageSize);
                holder.img1.setLayoutParams(lp);
                holder.img2.setLayoutParams(lp);
                holder.img3.setLayoutParams(lp);
            } else if (1 == bean.getPhotos().size()) {
                int imageSize = screenWidth - FormatUtil.pixOfDip(20);
                // A single photo spans the width minus 20dp at half that height; with 1020px
                // available that is 1020 by 510px.
                int imageHight = (screenWidth - FormatUtil.pixOfDip(20)) / 2;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageSize, imageHight);
                holder.img1.setLayoutParams(lp);
                holder.img2.setLayoutParams(lp);
                holder.img3.setLayoutParams(lp);
            }
            // cases fall through so that every photo up to the count is shown
            switch (Math.min(bean.getPhotos().size(), 3)) {
                // An empty URL at index 2 hides the container here, but the later cases or the
                // check after the switch can show it again.
                case 3:
                    if (!StringUtil.isEmpty(bean.getPhotos().get(2).getUrl())) {
                        holder.imageLayout.setVisibility(View.VISIBLE);
                        holder.img3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(bean.getPhotos().get(2).getUrl(), holder.img3);
                    } else {
                        holder.imageLayout.setVisibility(View.GONE);
                        holder.img3.setVisibility(View.GONE);
                    }
                case 2:
                    if (!StringUtil.isEmpty(bean.getPhotos().get(1).getUrl())) {
                        holder.imageLayout.setVisibility(View.VISIBLE);
                        holder.img2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(bean.getPhotos().get(1).getUrl(), holder.img2);
                    } else {
                        holder.imageLayout.setVisibility(View.GONE);
                        holder.img2.setVisibility(View.GONE);
                    }
                case 1:
                    if (!StringUtil.isEmpty(bean.getPhotos().get(0).getUrl())) {
                        holder.imageLayout.setVisibility(View.VISIBLE);
                        holder.img1.setVisibility(View.VISIBLE);
                        if (1 < bean.getPhotos().size()) {

                            ImageLoader.getInstance().displayImage(bean.getPhotos().get(0).getUrl(), holder.img1);
                        } else {
                            ImageLoader.getInstance().displayImage(bean.getPhotos().get(0).getUrl(), holder.img1);
                        }
                    } else {
                        holder.imageLayout.setVisibility(View.GONE);
                        holder.img1.setVisibility(View.GONE);
                    }
            }
            // Restores the container when a later case hid it. For photos [empty, b, c], cases 3
            // and 2 show it and case 1 hides it; img2 and img3 are visible, so it is shown again.
            if (holder.img1.getVisibility() == View.VISIBLE || holder.img2.getVisibility() == View.VISIBLE || holder.img3.getVisibility() == View.VISIBLE) {
                holder.imageLayout.setVisibility(View.VISIBLE);
            }

        }
        // Icon reflects the bean's flag, which praise() updates locally after the server replies.
        if (bean.isPraise()) {
            holder.praiseImg.setImageResource(R.mipmap.ic_praisd);
        } else {
            holder.praiseImg.setImageResource(R.mipmap.ic_un_praise);
        }
        // Appending "" turns the count into text; setText(int) would read the number as a resource
        // id.
        holder.praiseNumTv.setText(bean.getPraiseNum() + "");
        holder.commentNumTv.setText(bean.getCommentNum() + "");
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * The views are filled by ButterKnife in the constructor; pos ties the handlers to the bean
     * last bound into this row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.headImg)
        CircleImageView headImg;
        @BindView(R.id.nickNameTv)
        TextView nickNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.goodsImg)
        ImageView goodsImg;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.goodsListView)
        HorizontalScrollView goodsListView;
        @BindView(R.id.goodsListLayout)
        LinearLayout goodsListLayout;
        @BindView(R.id.imageLayout)
        LinearLayout imageLayout;
        @BindView(R.id.praiseImg)
        ImageView praiseImg;
        @BindView(R.id.praiseNumTv)
        TextView praiseNumTv;
        @BindView(R.id.commentNumTv)
        TextView commentNumTv;
        int pos;

        /**
         * Opens the post details screen for result with request code 11012, passing the bean and
         * its position; comment() uses the same code.
         */
        @OnClick(R.id.layout)
        void gotoDetails() {
            if (isCanClick) {
                isCanClick = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", list.get(pos));
                bundle.putSerializable("pos", pos);
                ActivitySwitcher.startFrgForResult(act, CommunityDetailsFragment.class, bundle, 11012);
            }
        }

        @OnClick(R.id.shopCatLayout)
        void shopCat() {

        }

        /**
         * Passes only the row position; the listener decides what the operation does.
         */
        @OnClick(R.id.threePointImg)
        void threePoint() {
            if (listener != null) {
                listener.operation(pos);
            }
        }

        @OnClick(R.id.praiseLayout)
        void praise() {
            // i is -1 to withdraw a praise and 1 to add one, chosen from the bean's current flag.
            final int i = list.get(pos).isPraise() ? -1 : 1;
            // The bean is captured at click time, so the reply updates that bean even if this
            // holder is rebound to another position before the response arrives.
            final CommunityListInBean item = list.get(pos);
            new PraiseLoader().praise(list.get(pos).getDiscoverId(), 20, i, new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    // The count changes by one locally only when the reply carries a non-empty
                    // preload; notifyDataSetChanged then rebinds every row.
                    if (!StringUtil.isEmpty(body.getPreload())) {
                        if (-1 == i) {
                            ToastUtil.show("您已取消点赞");
                            item.setPraise(false);
                            item.setPraiseNum(item.getPraiseNum() - 1);
                        } else if (1 == i) {
                            ToastUtil.show("点赞成功");
                            item.setPraiseNum(item.getPraiseNum() + 1);
                            item.setPraise(true);
                        }
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void failed(String code, String reason) {
                    // These reasons are matched exactly so the local flag catches up with the
                    // server; the count is left unchanged, and any other reason is only shown.
                    if (StringUtil.isEqual("您已点赞", reason)) {
                        item.setPraise(true);
                        ToastUtil.show("您已点赞");
                    } else if (StringUtil.isEqual("您尚未点赞", reason)) {
                        ToastUtil.show("您尚未点赞");
                        item.setPraise(false);
                    } else {
                        ToastUtil.show(reason);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @OnClick(R.id.commentLayout)
        void comment() {
            if (isCanClick) {
                isCanClick = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", list.get(pos));
                bundle.putSerializable("pos", pos);
                // Same screen as gotoDetails, with isComment set to true.
                bundle.putBoolean("isComment", true);
                ActivitySwitcher.startFrgForResult(act, CommunityDetailsFragment.class, bundle, 11012);
            }
        }

        @OnClick(R.id.shareLayout)
        void share() {
            if (listener != null) {
                listener.share(pos);
            }
        }

        public Holder(View itemView) {
            super(itemView);
            // bind fills the @BindView fields and attaches the @OnClick handlers through
            // CommunityListAdapter$Holder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img1)
        void img_0() {
            if (list.get(pos) != null && !ListUtil.isEmpty(list.get(pos).getPhotos())) {
                // With several photos, up to three non-empty URLs are collected and the viewer
                // opens at index 0; a single photo uses the one-URL overload.
                if (1 < list.get(pos).getPhotos().size()) {
                    ArrayList<String> urls = new ArrayList<>();
                    int size = 3 > list.get(pos).getPhotos().size() ? list.get(pos).getPhotos().size() : 3;
                    for (int i = 0; i < size; i++) {
                        if (!StringUtil.isEmpty(list.get(pos).getPhotos().get(i).getUrl())) {
                            urls.add(list.get(pos).getPhotos().get(i).getUrl());
                        }
                    }
                    if (!ListUtil.isEmpty(urls)) {
                        ActivitySwitcher.showBigPicture(act, urls, 0);
                    }
                } else if (1 == list.get(pos).getPhotos().size()) {
                    if (!StringUtil.isEmpty(list.get(pos).getPhotos().get(0).getUrl())) {
                        ActivitySwitcher.showBigPicture(act, list.get(pos).getPhotos().get(0).getUrl());
                    }
                }
            }
        }

        @OnClick(R.id.img2)
        void img_1() {
            if (list.get(pos) != null && !ListUtil.isEmpty(list.get(pos).getPhotos())) {
                ArrayList<String> urls = new ArrayList<>();
                int size = 3 > list.get(pos).getPhotos().size() ? list.get(pos).getPhotos().size() : 3;
                // index is the count of URLs collected before photo 1, so skipped empty URLs do
                // not shift it; for photos [empty, b, c], urls is [b, c] and index is 0.
                int index = 0;
                for (int i = 0; i < size; i++) {
                    if (1 == i) {
                        index = urls.size();
                    }
                    if (!StringUtil.isEmpty(list.get(pos).getPhotos().get(i).getUrl())) {
                        urls.add(list.get(pos).getPhotos().get(i).getUrl());
                    }
                }
                ActivitySwitcher.showBigPicture(act, urls, index);
            }
        }

        @OnClick(R.id.img3)
        void img_2() {
            if (list.get(pos) != null && !ListUtil.isEmpty(list.get(pos).getPhotos())) {
                ArrayList<String> urls = new ArrayList<>();
                int size = 3 > list.get(pos).getPhotos().size() ? list.get(pos).getPhotos().size() : 3;
                // index is the count of URLs collected before photo 2; for photos [a, empty, c],
                // urls is [a, c] and index is 1, which is c.
                int index = 0;
                for (int i = 0; i < size; i++) {
                    if (2 == i) {
                        index = urls.size();
                    }
                    if (!StringUtil.isEmpty(list.get(pos).getPhotos().get(i).getUrl())) {
                        urls.add(list.get(pos).getPhotos().get(i).getUrl());
                    }
                }
                ActivitySwitcher.showBigPicture(act, urls, index);
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list; both methods receive the row position last
     * bound into the tapped holder.
     */
    public interface OperationCommentsListener {
        void operation(int pos);

        void share(int pos);
    }
}
