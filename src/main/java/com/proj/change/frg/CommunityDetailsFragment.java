/*
 * Shows one community post with its author, text, up to three photos and attached goods as a list
 * header, with paged comments below it. The user can praise the post, post comments, delete or
 * report comments or the post, and share the post's first product. The post arrives as a
 * serialized bean in the fragment arguments. initHeadView and showDetailsView render it once, and
 * getData and showData page comments into list through CommentsLoader and the adapter. Praise,
 * delete and report go through their loaders and update both the header and the shared bean, and
 * backData hands the praise state, comment count and delete flag back to the launching activity as
 * its result. Sharing fetches a coupon link and TaoKouLing through TaoKouLingLoader, keeps them
 * with a bitmap in fields, then opens ShareDlg, whose callbacks send to WeChat, QQ, Weibo or the
 * clipboard.
 */
package com.proj.change.frg;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.KeyboardUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.ShareUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.TimeUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.proj.change.R;
import com.proj.change.actlink.NaviLeftListener;
import com.proj.change.adapter.CommentsListAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.OperationDlg;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.CommentsLoader;
import com.proj.change.loader.CommunityLoader;
import com.proj.change.loader.PraiseLoader;
import com.proj.change.loader.ReportLoader;
import com.proj.change.loader.TaoKouLingLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CommentsInBody;
import com.proj.change.model.CommunityListInBean;
import com.proj.change.model.CommunityUserBean;
import com.proj.change.model.FirstCommentsBean;
import com.proj.change.model.ImageBean;
import com.proj.change.model.ReleaseCommentsInBody;
import com.proj.change.model.ReleaseCommunityGoodsBean;
import com.proj.change.model.TaoKouLingInBody;
import com.proj.change.model.base.InBody;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */

public class CommunityDetailsFragment extends TitleFragment implements NaviLeftListener, CommentsListAdapter.OperationCommentsListener ,WbShareCallback{

    /**
     * Bound by ButterKnife in onCreateView; the comment rows sit below the header view that
     * initHeadView adds.
     */
    @BindView(R.id.listView)
    XRecyclerView listView;

    /**
     * Shows the praised or unpraised icon; a click runs praise() through the OnClick binding.
     */
    @BindView(R.id.praiseImg)
    ImageView praiseImg;

    /**
     * Bottom input bar for a new comment. It starts hidden and is hidden again whenever the list
     * scroll state changes, a goods card is opened or a comment is sent.
     */
    @BindView(R.id.commentsLayout)
    LinearLayout commentsLayout;

    @BindView(R.id.contentEt)
    EditText contentEt;

    /**
     * Shows praiseNum; praise() moves it by one on each successful praise or cancel.
     */
    @BindView(R.id.praiseNumTv)
    TextView praiseNumTv;


    private CircleImageView headImg; //头像
    private TextView nickNameTv; // 昵称
    private TextView contentTv; // 内容
    private TextView timeTv; // 时间
    private LinearLayout imageLayout;
    /**
     * The three photo slots. showDetailsView shows only those with a matching photo, and
     * initHeadView gives all three the same size.
     */
    private ImageView img1, img2, img3;
    private ImageView threePointImg;
    /**
     * Layout params shared by all three photo views, chosen by photo count in initHeadView; they
     * stay null for any count other than 1, 2 or 3.
     */
    LinearLayout.LayoutParams lp;
    /**
     * Screen width in pixels, read once in initHeadView and used to size both the photos and the
     * goods cards.
     */
    private int screenWidth;

    private HorizontalScrollView goodsListView;
    /**
     * Size shared by every goods card, chosen in showDetailsView from how many products the post
     * has.
     */
    private LinearLayout.LayoutParams goodsLp;
    private int goodsWidth;
    /**
     * Photo height for the one- and two-photo layouts; the three-photo layout uses square cells
     * instead.
     */
    private int imageHight;
    private LinearLayout goodsListLayout;

    /**
     * Backing list of the comment adapter. Page 1 clears it, later pages append to it, and a newly
     * sent comment goes in at index 0.
     */
    private ArrayList<FirstCommentsBean> list;

    /**
     * The post being shown, read from the 'details' argument. praise() and its failure handler
     * write its praise flag, which backData returns.
     */
    private CommunityListInBean communityListInBean;

    private Unbinder unbinder;

    /**
     * Praise state as loaded. praise() decides by communityListInBean.isPraise() rather than by
     * this field.
     */
    private boolean praise; // 是否点赞过

    private boolean praiseChange;
    /**
     * Local count shown in praiseNumTv. It starts from the bean and changes by one only on a
     * successful praise or cancel.
     */
    private long praiseNum; // 点赞数量

    /**
     * Lets onResume open the comment box only on the first resume, so coming back from another
     * screen does not raise the keyboard again.
     */
    private boolean isFrist = true;

    @Override
    public String getTitleName() {
        return "动态详情";
    }

    private CommentsListAdapter adapter;

    /**
     * Comment page to request. It is reset to 1 on refresh, raised by load more, and lowered again
     * when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Total comment pages from the last non-empty response. It is zero until then, which keeps
     * onLoadMore from paging.
     */
    private int totalPageNum; //评论用的

    /**
     * Comment total returned to the caller. It is taken from the server on each page and moved by
     * one when a comment is added or deleted here.
     */
    private long commentNum;
    /**
     * Set to the post owner's id in shareGoods, then zeroed in getTaoKouLing before the link
     * request.
     */
    private long directId; // 用户标识
    /**
     * Id of the shown post, used by the praise, comment and share requests.
     */
    private long discoverId; // 动态ID
    /**
     * Set only once deleteCommunity succeeds, so backData reports the post as deleted.
     */
    private boolean isDetele = false; // 标识是否删除了当前对象
    /**
     * Position of this post in the caller's list, from the 'pos' argument, returned unchanged by
     * backData.
     */
    private int pos; // 记录点击当前对象的位置

    /**
     * From the 'isComment' argument; when it is true, the first onResume opens the comment box
     * with the keyboard.
     */
    private boolean isComment; // 判断进入的时候是否需要显示评论框

    /**
     * Type keys passed to showDlg so its confirm handler knows whether to act on the post or on a
     * comment.
     */
    private static final String communityType = "community"; // 表示当前删除或者举报的是动态
    private static final String commentsType = "comments"; // 表示当前删除或者举报的是评论
    /**
     * Set in operation() so that deleteComment and Report act on the comment chosen before the
     * dialog opened.
     */
    private long operationCommentId; // 删除或举报评论的时候记录评论ID
    /**
     * -1 means no comment is selected. deleteComment checks it against the list bounds and resets
     * it to -1 after a success.
     */
    private int operationPos = -1; // 删除或举报评论的时候记录当前评论所在列表位置

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the page layout; the ButterKnife fields above are found under this root.
        rootView = inflater.inflate(R.layout.frg_community_details, container, false);
        // Binding must come before initView, which reads listView, commentsLayout and contentEt
        // and would hit null fields otherwise.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings made in onCreateView before the fragment is destroyed.
        unbinder.unbind();
        super.onDestroy();
    }


    private void initView() {

        // Runs first so that shareHandler exists before any Weibo share or onActivityResult call,
        // both of which use it.
        initWeiBo();

        // The comment input starts hidden; onResume or the comment button shows it.
        commentsLayout.setVisibility(View.GONE);

        // Reads the arguments into communityListInBean, which the refresh at the end of this
        // method needs because getData requests comments by that post's id.
        initHeadView();

        // A one-column grid acts as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(act, 1);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        // An empty hint leaves the no-more footer blank.
        listView.getDefaultFootView().setNoMoreHint(""); // 下拉刷新时滚到底部，需要隐藏没有更多这几个字

        // Any change in scroll state, including the start of a drag, hides the comment bar and the
        // keyboard.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                commentsLayout.setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(act);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes getData and showData clear the list before adding the new rows.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // With totalPageNum 3, loads fetch pages 2 and 3 and later pulls do nothing.
                // Before any page with results arrives, totalPageNum is 0, so nothing loads.
                if (pageNum < totalPageNum) {
                    pageNum++;
                    getData();
                }
            }
        });

        list = new ArrayList<>();
        // The adapter holds this same list object, so each change to list below is followed by
        // notifyDataSetChanged.
        adapter = new CommentsListAdapter(getActivity(), list);
        // Row taps come back through operation(int).
        adapter.setListener(this); // 用于点击每条评论后显示的删除或举报

        listView.setAdapter(adapter);
        // 尝试请求评论数据（刷新列表得到评论数据）
        listView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after creation can open the comment box.
        if (isFrist) {
            isFrist = false;
            // 进入时需要显示评论框，直接弹出键盘
            if (isComment) {
                // Clears the input, shows the bar and takes focus before the keyboard is asked
                // for.
                contentEt.setText("");
                commentsLayout.setVisibility(View.VISIBLE);
                contentEt.setFocusable(true);
                contentEt.setFocusableInTouchMode(true);
                contentEt.requestFocus();
                // Shows the keyboard after 500 ms, compared with 100 ms when the comment button is
                // tapped.
                KeyboardUtil.showKeyboardForTimer(contentEt, 500);
            }
        }
    }

    // 获取头部视图的数据
    private void initHeadView() {
        // Reads the three arguments, inflates the header, sizes the photo slots by photo count,
        // and adds the header to listView before showDetailsView fills it. getArguments() must be
        // non-null and hold 'details', or the later calls on the bean fail.
        communityListInBean = (CommunityListInBean) getArguments().getSerializable("details");
        pos = getArguments().getInt("pos"); //  ListFragment中当前Item所在列表位置
        isComment = getArguments().getBoolean("isComment");

        screenWidth = ScreenUtil.getScreenWidth(act);
        View view = LayoutInflater.from(act).inflate(R.layout.head_community_details, null);
        headImg = (CircleImageView) view.findViewById(R.id.headImg);
        nickNameTv = (TextView) view.findViewById(R.id.nickNameTv);
        timeTv = (TextView) view.findViewById(R.id.timeTv);

        threePointImg = (ImageView) view.findViewById(R.id.threePointImg);
        // The three-dot button needs a logged-in user with an id and a token; otherwise it opens
        // the login screen instead of the dialog.
        threePointImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curUser == null || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                    return;
                }
                // Passes the post author's id, so showDlg offers delete to the author and report
                // to anyone else.
                showDlg(communityType, communityListInBean.getMemberInfo().getUserId());
            }
        });

        contentTv = (TextView) view.findViewById(R.id.contentTv);
        imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
        img1 = (ImageView) view.findViewById(R.id.img1);
        img2 = (ImageView) view.findViewById(R.id.img2);
        img3 = (ImageView) view.findViewById(R.id.img3);

        goodsListView = (HorizontalScrollView) view.findViewById(R.id.goodsListView);
        goodsListLayout = (LinearLayout) view.findViewById(R.id.goodsListLayout);

        // Three photos get square cells of (width minus 32dp)/3; for example, 1080px with
        // pixOfDip(32) returning 96 gives 328px. Two photos get half-width cells (minus 26dp) at
        // the three-photo height. One photo is full width minus 20dp and half as tall.
        if (3 == communityListInBean.getPhotos().size()) {
            int imageSize = (screenWidth - FormatUtil.pixOfDip(16 * 2)) / 3;
            lp = new LinearLayout.LayoutParams(imageSize, imageSize);
            img1.setLayoutParams(lp);
            img2.setLayoutParams(lp);
            img3.setLayoutParams(lp);
        } else if (2 == communityListInBean.getPhotos().size()) {
            int imageSize = (screenWidth - FormatUtil.pixOfDip(26)) / 2;
            imageHight = (screenWidth - FormatUtil.pixOfDip(16 * 2)) / 3;
            lp = new LinearLayout.LayoutParams(imageSize, imageHight);
            img1.setLayoutParams(lp);
            img2.setLayoutParams(lp);
            img3.setLayoutParams(lp);
        } else if (1 == communityListInBean.getPhotos().size()) {
            int imageSize = screenWidth - FormatUtil.pixOfDip(10 * 2);
            imageHight = (screenWidth - FormatUtil.pixOfDip(10 * 2)) / 2;
            lp = new LinearLayout.LayoutParams(imageSize, imageHight);
            img1.setLayoutParams(lp);
            img2.setLayoutParams(lp);
            img3.setLayoutParams(lp);
        }

        // Each slot gets its own listener instance, but ImageClickListener chooses the photo by
        // view id.
        img1.setOnClickListener(new ImageClickListener());
        img2.setOnClickListener(new ImageClickListener());
        img3.setOnClickListener(new ImageClickListener());

        // Added as a list header, so the post scrolls together with the comments.
        listView.addHeaderView(view);
        showDetailsView();
    }

    /**
     * Fills the header from communityListInBean: goods cards, author avatar and name, relative
     * time, text, photos, and the praise icon and count. It is called from initHeadView; a
     * repeated call would append the photo URLs to imageUrls again.
     */
    private void showDetailsView() {
        // Copies the post id for later requests; shareGoods and getTaoKouLing also write this
        // field.
        discoverId = communityListInBean.getDiscoverId();
        int size = communityListInBean.getProducts().size();
        if (0 < size) {
            goodsListView.setVisibility(View.VISIBLE);
            // With two or more products each card is two thirds of the padded width, so a second
            // card starts on screen. For example, (1080 - 60) * 2 / 3 = 680px when pixOfDip(20) is
            // 60. A single product fills the padded width.
            if (1 < size) {
                goodsWidth = (screenWidth - FormatUtil.pixOfDip(10 * 2)) * 2 / 3;
                goodsLp = new LinearLayout.LayoutParams(goodsWidth, FormatUtil.pixOfDip(65));
            } else {
                goodsWidth = (screenWidth - FormatUtil.pixOfDip(10 * 2));
                goodsLp = new LinearLayout.LayoutParams(goodsWidth, FormatUtil.pixOfDip(65));
            }
            // Clears earlier cards so that a repeated call does not duplicate them.
            goodsListLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                View goodsView = LayoutInflater.from(act).inflate(R.layout.item_community_goods_item, null);
                ImageView goodsImg = (ImageView) goodsView.findViewById(R.id.goodsImg);
                TextView goodsNameTv = (TextView) goodsView.findViewById(R.id.goodsNameTv);
                LinearLayout layout = (LinearLayout) goodsView.findViewById(R.id.layout);
                // Final copy of the loop index for the click listener to capture.
                final int finalI = i;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the comment bar and keyboard before leaving for the goods page.
                        commentsLayout.setVisibility(View.GONE);
                        KeyboardUtil.hideKeyboard(act);
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", communityListInBean.getProducts().get(finalI).getNumIid());
                        // 判断是不是聚合类商品，区分是哪个渠道的
                        if(0 == communityListInBean.getProducts().get(finalI).getUserType() || 1 == communityListInBean.getProducts().get(finalI).getUserType()) {
                            // userType 0 or 1 maps to channel 30, 2 to 45 and 3 to 48. Any other
                            // value leaves 'channel' out of the bundle.
                            bundle.putInt("channel", 30);
                        } else if(2 == communityListInBean.getProducts().get(finalI).getUserType()) {
                            bundle.putInt("channel", 45);
                        } else if(3 == communityListInBean.getProducts().get(finalI).getUserType()) {
                            bundle.putInt("channel", 48);
                        }
                        // The product bean is passed whole, together with the poster's user id and
                        // the post id.
                        bundle.putSerializable("community", (Serializable) communityListInBean.getProducts().get(finalI));
                        bundle.putLong("communityUserId", communityListInBean.getMemberInfo().getUserId());
                        bundle.putLong("discoverId", communityListInBean.getDiscoverId());
                        ActivitySwitcher.startTransparentBarFragment(act, GoodsDetailsFragment.class, bundle);
                    }
                });
                ImageView delImg = (ImageView) goodsView.findViewById(R.id.delImg);
                // The delete icon in the card layout stays hidden here, so cards cannot be removed
                // on this page.
                delImg.setVisibility(View.GONE);
                goodsView.setLayoutParams(goodsLp);
                goodsListLayout.addView(goodsView);

                // A 10dp spacer goes between cards but not after the last one.
                if (i < (size - 1)) {
                    View view = new View(act);
                    view.setLayoutParams(new LinearLayout.LayoutParams(FormatUtil.pixOfDip(10), FormatUtil.pixOfDip(65)));
                    goodsListLayout.addView(view);
                }
                ReleaseCommunityGoodsBean goodsBean = communityListInBean.getProducts().get(i);
                // An empty picture URL or title leaves that part of the inflated card as the
                // layout defines it.
                if (!StringUtil.isEmpty(goodsBean.getPictUrl())) {
                    ImageLoader.getInstance().displayImage(goodsBean.getPictUrl(), goodsImg);
                }
                if (!StringUtil.isEmpty(goodsBean.getTitle())) {
                    goodsNameTv.setText(goodsBean.getTitle());
                }
            }
        } else {
            goodsListView.setVisibility(View.GONE);
        }

        CommunityUserBean userBean = communityListInBean.getMemberInfo();
        // Falls back to the app icon when the author has no avatar.
        if (!StringUtil.isEmpty(userBean.getAvatar())) {
            ImageLoader.getInstance().displayImage(userBean.getAvatar(), headImg);
        } else {
            headImg.setImageResource(R.mipmap.ic_launcher);
        }

        if (!StringUtil.isEmpty(userBean.getNickname())) {
            nickNameTv.setText(userBean.getNickname());
        } else {
            nickNameTv.setText("");
        }

        if (!StringUtil.isEmpty(communityListInBean.getCreatedAt())) {
            // Relative time from TimeUtil.recentTime with a fixed suffix appended.
            timeTv.setText(TimeUtil.recentTime(communityListInBean.getCreatedAt()) + "推荐");
        } else {
            timeTv.setText("");
        }

        if (!StringUtil.isEmpty(communityListInBean.getContent())) {
            contentTv.setText(communityListInBean.getContent());
        } else {
            contentTv.setText("");
        }

        // All photo slots start hidden and are shown only for photos with a non-empty URL.
        imageLayout.setVisibility(View.GONE);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        if (!ListUtil.isEmpty(communityListInBean.getPhotos())) {
            // imageUrls keeps only the non-empty URLs, in photo order, for the big-picture viewer.
            if (ListUtil.isEmpty(imageUrls)) {
                imageUrls = new ArrayList<>();
            }
            for (int i = 0; i < communityListInBean.getPhotos().size(); i++) {
                if (!StringUtil.isEmpty(communityListInBean.getPhotos().get(i).getUrl())) {
                    imageUrls.add(communityListInBean.getPhotos().get(i).getUrl());
                }
            }
            // 从最后一张图片依次向前显示
            switch (communityListInBean.getPhotos().size()) {
                // There is no break before case 1: three photos run cases 3, 2 and 1, and two
                // photos run 2 and 1. Because case 1 runs last, imageLayout ends visible or hidden
                // according to the first photo's URL alone.
                case 3:
                    if (!StringUtil.isEmpty(communityListInBean.getPhotos().get(2).getUrl())) {
                        imageLayout.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(communityListInBean.getPhotos().get(2).getUrl(), img3);
                    } else {
                        imageLayout.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                    }
                case 2:
                    if (!StringUtil.isEmpty(communityListInBean.getPhotos().get(1).getUrl())) {
                        imageLayout.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(communityListInBean.getPhotos().get(1).getUrl(), img2);
                    } else {
                        imageLayout.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                    }
                case 1:
                    if (!StringUtil.isEmpty(communityListInBean.getPhotos().get(0).getUrl())) {
                        imageLayout.setVisibility(View.VISIBLE);
                        img1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(communityListInBean.getPhotos().get(0).getUrl(), img1);
                    } else {
                        imageLayout.setVisibility(View.GONE);
                        img1.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

        // 是否点赞过
        praise = communityListInBean.isPraise();
        // praiseImg belongs to the page layout rather than the header, but is set here from the
        // post's state.
        if (praise) {
            praiseImg.setImageResource(R.mipmap.ic_details_priased);
        } else {
            praiseImg.setImageResource(R.mipmap.ic_details_un_priase);
        }
        praiseNum = communityListInBean.getPraiseNum();
        // The empty-string prefix turns the long count into text for setText.
        praiseNumTv.setText("" + praiseNum);
    }

    /**
     * Requests one page of comments for the post, with a fixed 20 as the second argument, then
     * pageNum and pageSize. A non-empty preload goes to showData. An empty one on page 1 empties
     * the list; on a later page it only ends the load-more spinner.
     */
    private void getData() {
        new CommentsLoader().getCommentsList(communityListInBean.getDiscoverId(),
                20, pageNum, pageSize,
                new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        if (!StringUtil.isEmpty(body.getPreload())) {
                            showData(body.getPreload());
                        } else if (1 == pageNum) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            listView.refreshComplete();
                        } else {
                            listView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void failed(String code, String reason) {
                        ToastUtil.show(reason);
                        // A failed first page leaves an empty list rather than stale rows.
                        if (1 == pageNum) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            listView.refreshComplete();
                        } else {
                            listView.loadMoreComplete();
                            // Steps pageNum back so the next load more retries the page that
                            // failed.
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * Parses preload as a JSON array whose first element holds totalNum, totalPageNum and the
     * page's results.
     */
    private void showData(String str) {
        List<CommentsInBody> list1 = JSONObject.parseArray(str, CommentsInBody.class);
        // An empty array only stops the spinner and keeps the current rows.
        if (ListUtil.isEmpty(list1)) {
            if (1 == pageNum) {
                listView.refreshComplete();
            } else {
                listView.loadMoreComplete();
            }
            return;
        }
        CommentsInBody inbody = list1.get(0);
        // commentNum is replaced by the server total on each page, which overrides any local +1 or
        // -1 changes.
        commentNum = inbody.getTotalNum();

        // Page 1 replaces the list; later pages append to it.
        if (1 == pageNum) {
            listView.refreshComplete();
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            listView.loadMoreComplete();
        }
        // An empty page repeats the clear for page 1, so the list shows as empty.
        if (ListUtil.isEmpty(inbody.getResults())) {
            // 这里仅仅是为了解决空页面的问题
            if (1 == pageNum) {
                listView.refreshComplete();
                list.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
        } else {
            list.addAll(inbody.getResults());
            totalPageNum = inbody.getTotalPageNum();
            // With pageNum 2 and totalPageNum 2, the footer switches to no-more; with pageNum 1
            // and totalPageNum 3, it stays open for more.
            if (pageNum >= totalPageNum) {
                listView.setNoMore(true);
            } else {
                listView.setNoMore(false);
            }

            adapter.notifyDataSetChanged();
        }
    }

    // 点赞或者取消点赞
    @OnClick(R.id.praiseImg)
    void praise() {
        // Without a user id and token, this opens LoginFrg and sends nothing. Otherwise it sends
        // -1 to cancel when the bean says the post is praised and 1 to praise. The icon, bean and
        // count change only after the server answers.
        if (curUser == null || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
            return;
        }
        // 当前点赞或取消点赞标志位
        final int i;
        // 当前点赞已经点赞了，就传-1取消点赞，否则点赞
        if (communityListInBean.isPraise()) {
            i = -1;
        } else {
            i = 1;
        }
        new PraiseLoader().praise(discoverId, 20,
                i, new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        // Only a non-empty preload counts as success; an empty one changes nothing
                        // on screen.
                        if (!StringUtil.isEmpty(body.getPreload())) {
                            if (-1 == i) {
                                praiseChange = false;
                                ToastUtil.show("您已取消点赞");
                                communityListInBean.setPraise(false);
                                praiseImg.setImageResource(R.mipmap.ic_details_un_priase);
                                // Example: the count is 5, a cancel succeeds and 4 is shown;
                                // praising again shows 5.
                                praiseNum--;
                                praiseNumTv.setText("" + praiseNum);
                            } else if (1 == i) {
                                praiseChange = true;
                                ToastUtil.show("点赞成功");
                                praiseNum++;
                                praiseNumTv.setText("" + praiseNum);
                                communityListInBean.setPraise(true);
                                praiseImg.setImageResource(R.mipmap.ic_details_priased);
                            }
                        }
                    }

                    @Override
                    public void failed(String code, String reason) {
                        // A failure whose reason is one of these two texts means the post was
                        // already praised or already not praised. The icon and bean are set to
                        // match, while praiseNum stays as it is.
                        if (StringUtil.isEqual("您已点赞", reason)) {
                            praiseImg.setImageResource(R.mipmap.ic_details_priased);
                            communityListInBean.setPraise(true);
                            ToastUtil.show("点赞成功");
                        } else if (StringUtil.isEqual("您尚未点赞", reason)) {
                            ToastUtil.show("您已取消点赞");
                            praiseImg.setImageResource(R.mipmap.ic_details_un_priase);
                            communityListInBean.setPraise(false);
                        } else {
                            ToastUtil.show(reason);
                        }
                    }
                });
    }

    // 评论
    @OnClick(R.id.commentLayout)
    void commentLayout() {
        // Opens the comment bar for a logged-in user: the input is cleared and focused, and the
        // keyboard is shown after 100 ms.
        if (curUser == null || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
            return;
        }
        contentEt.setText("");
        commentsLayout.setVisibility(View.VISIBLE);
        // Focusable in touch mode is needed for requestFocus to take effect while the device is in
        // touch mode.
        contentEt.setFocusable(true);
        contentEt.setFocusableInTouchMode(true);
        contentEt.requestFocus();
        KeyboardUtil.showKeyboardForTimer(contentEt, 100);
    }

    // 发布评论
    @OnClick(R.id.releaseComments)
    void releaseComments() {
        // Blank input is refused before any request is made. The request sends 0 as the first
        // argument with the post id and text. A positive result is taken as the new comment's id
        // and the comment is added locally; any other result triggers the refresh listener, which
        // reloads page 1.
        if (StringUtil.isEmpty(contentEt.getText().toString())) {
            ToastUtil.show("请输入评论内容");
            return;
        }
        new CommentsLoader().releaseComments(0, discoverId, contentEt.getText().toString(), new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    List<ReleaseCommentsInBody> releaseCommentsInBodies = JSONObject.parseArray(body.getPreload(), ReleaseCommentsInBody.class);
                    // Only the first element of the parsed array is read.
                    ReleaseCommentsInBody inBody = releaseCommentsInBodies.get(0);
                    if (0 < inBody.getResult()) {
                        // commentsSuccess reads contentEt, so it must run while the sent text is
                        // still in the box; the box is cleared only when it is opened again.
                        commentsSuccess(inBody.getResult());
                        commentNum++;
                    } else {
                        listView.refresh();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Builds a comment row from the sent text, the current time, the post id and the logged-in
     * user's profile, and shows it without reloading. curUser's id is a string parsed by
     * Long.valueOf, which throws NumberFormatException for non-numeric text.
     */
    private void commentsSuccess(long comentId) {
        FirstCommentsBean comments = new FirstCommentsBean();
        comments.setCommentId(comentId);
        comments.setContent(contentEt.getText().toString());
        comments.setCreatedAt(TimeUtil.getCurrentTime());
        comments.setDiscoverId(discoverId);
        CommunityUserBean userBean = new CommunityUserBean();
        userBean.setAge(curUser.getAge());
        userBean.setAvatar(curUser.getAvatar());
        userBean.setCity(curUser.getCity());
        userBean.setNickname(curUser.getNickname());
        userBean.setUserId(Long.valueOf(curUser.getUserId()));
        comments.setMemberInfo(userBean);

        // Index 0 puts the new comment first, above the pages already loaded.
        list.add(0, comments);

        adapter.notifyDataSetChanged();
        commentsLayout.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(act);
    }

    /**
     * Packs pos, commentNum, the bean's praise flag and isDetele into the activity result with
     * RESULT_OK. It only sets the result and does not finish the activity.
     */
    private void backData() {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putLong("commentNum", commentNum);
        bundle.putBoolean("isPraise", communityListInBean.isPraise());
        bundle.putBoolean("isDelete", isDetele);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        act.setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public boolean onLeftClicked() {
        // The result is set before navigating back, so the caller sees the latest praise, count
        // and delete state.
        backData();
        return false;
    }

    // 点击评论后显示的操作界面（删除或举报）
    @Override
    public void operation(int pos) {
        // Records the tapped row's position and comment id for the later dialog choice. A
        // logged-in user then gets showDlg with the comment author's id; anyone else is sent to
        // login.
        operationPos = pos;
        operationCommentId = list.get(pos).getCommentId();
        if (null == list.get(pos) || null == list.get(pos).getMemberInfo()) {
            return;
        }
        if (curUser == null || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
            return;
        }
        showDlg(commentsType, list.get(pos).getMemberInfo().getUserId());
    }

    // 点击评论或动态后显示的操作界面
    private void showDlg(final String type, long userId) {
        // Builds OperationDlg with one action whose label is its title. On confirm it dispatches
        // by type and title: delete or report for the post (bizType 20), or for the comment
        // (bizType 30, using operationCommentId).
        OperationDlg dlg = new OperationDlg()
                .setSureListener(new OperationDlg.SureListener() {
                    @Override
                    public void onSure(String title) {
                        if (StringUtil.isEqual(communityType, type)) {
                            if (StringUtil.isEqual("删除", title)) {
                                deleteCommunity();
                            } else if (StringUtil.isEqual("举报", title)) {
                                Report(communityListInBean.getDiscoverId(), 20);
                            }
                        } else if (StringUtil.isEqual(commentsType, type)) {
                            if (StringUtil.isEqual("删除", title)) {
                                deleteComment();
                            } else if (StringUtil.isEqual("举报", title)) {
                                Report(operationCommentId, 30);
                            }
                        }
                    }
                });
        // Compares as numbers because the long userId forces the parsed Long to unbox. A match
        // offers delete, any other user offers report.
        if (userId == Long.valueOf(curUser.getUserId())) {
            dlg.setTitle("删除");
        } else {
            dlg.setTitle("举报");
        }
        // Shown with the child fragment manager, so the dialog is tied to this fragment.
        dlg.show(getChildFragmentManager(), "operationDlg");
    }

    // 删除评论
    private void deleteComment() {
        // Deletes operationCommentId on the server; on success it removes the row locally and
        // lowers commentNum.
        new CommentsLoader().deleteComments(operationCommentId, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                ToastUtil.show("评论删除成功");
                // The bounds check covers a list that was refreshed or shrank while the request
                // ran.
                if (-1 < operationPos && list.size() > operationPos) {
                    list.remove(operationPos);
                    commentNum--;
                    adapter.notifyDataSetChanged();
                }
                // Reset even when no row was removed.
                operationPos = -1;
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    // 删除动态
    private void deleteCommunity() {
        // Deletes the whole post on the server; only a success changes local state.
        new CommunityLoader().deleteCommunity(communityListInBean.getDiscoverId(), new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                ToastUtil.show("删除成功");
                // The flag must be set before backData so the result carries isDelete as true; the
                // activity then closes.
                isDetele = true;
                backData();
                act.finish();
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    // 举报
    private void Report(long bizId, int bizType) {
        // Sends bizId with bizType (20 for the post, 30 for a comment, as showDlg passes them) and
        // a fixed 0 as the third argument. The outcome is shown only as a toast.
        new ReportLoader().report(bizId, bizType, 0, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                ToastUtil.show("举报成功");
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    // 分享相关
    private String goodsId;
    /**
     * Share data filled by shareGoods from the first product and read by showShareDlg and the
     * Weibo helpers.
     */
    private String shareTitle;
    /**
     * Share channel: the product's own value, or 30 or 45 chosen by userType when the product's
     * value is 0.
     */
    private int channel;
    /**
     * Sent to TaoKouLingLoader; getTaoKouLing sets it to 0 before each request.
     */
    private int clickFrom;
    private String couponPrice; // 卷后
    /**
     * Once set, share() skips the fetch and opens the dialog directly, so the first link is reused
     * for later shares.
     */
    private String shareCouponUrl; // 商品链接
    private String shareTaoKouLing; // 淘口令
    private String imageUrl; // 分享的图片url
    /**
     * Cached share image. It is filled asynchronously in shareGoods, or synchronously in
     * showShareDlg or getImageObj while still null, and getImageObj falls back to the app icon.
     */
    private Bitmap shareImgBitmap;

    private String goodsPrice; // 原价
    private String zhekouPrice; // 折后价
    private String numStr; // 月销量
    private String owner; // 店铺类型

    // 微博分享相关
    private WbShareHandler shareHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes each result to the Weibo handler, which calls back onWbShareSuccess,
        // onWbShareFail or onWbShareCancel on this fragment.
        super.onActivityResult(requestCode, resultCode, data);
        //　微博客户端回调接口，接收微博客户端的回调数据。
        shareHandler.doResultIntent(data, this);
    }

    // 转发商品
    @OnClick(R.id.shareGoodsImg)
    public void shareGoods() {
        // Without a user id and token this opens login. Otherwise it collects share fields from
        // the post's first product and the post, then calls share().
        if (curUser == null || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
            return;
        }
        ReleaseCommunityGoodsBean goodsBean = communityListInBean.getProducts().get(0);
        goodsId = goodsBean.getNumIid();
        // A channel of 0 falls back on userType: 2 gives 45 and any other value gives 30. A
        // goods-card click, by contrast, maps userType 3 to 48.
        channel = goodsBean.getChannel();
        // 未指定渠道时按userType区分
        if(0 == channel) {
            if (2 == goodsBean.getUserType()) {
                channel = 45;
            } else {
                channel = 30;
            }
        }
        shareTitle = goodsBean.getTitle();
        imageUrl = goodsBean.getPictUrl();
        // The bitmap is loaded once, off the main thread, and kept for the fragment's lifetime, so
        // later shares reuse the first image.
        if (null == shareImgBitmap) {
            ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Stores the bitmap only if the loaded URI still matches imageUrl, so a late
                    // result for another URL is dropped.
                    if (StringUtil.isEqual(imageUri, imageUrl)) {
                        shareImgBitmap = loadedImage;
                    }
                }
            });
        }
        goodsPrice = goodsBean.getReservePrice();
        zhekouPrice = goodsBean.getZkFinalPrice();
        couponPrice = goodsBean.getCouponInfo();
        // Volume is turned into text for the dialog.
        numStr = goodsBean.getVolume() + "";

        // Kept in a field because ShareDlg needs it later.
        userType = goodsBean.getUserType(); // 当前商品的userType
        owner = goodsBean.getOwner(); // 获取当前动态商品的店铺类型

        directId = communityListInBean.getMemberInfo().getUserId();
        discoverId = communityListInBean.getDiscoverId();

        share();

    }

    // 点击以后，首先判断是否有分享链接，如果没有分享链接需要获取分享链接和淘口令
    private void getTaoKouLing() {
        // The link request always sends clickFrom 0 with discoverId and directId zeroed,
        // overwriting the values set in shareGoods. discoverId is set back to the post's id once
        // the request has been sent.
        clickFrom = 0; // 分享是0
        discoverId = 0;
        directId = 0;

        // Requests the share link and TaoKouLing. On success the first parsed element's result
        // supplies both, and the dialog opens; an empty list or a null result returns without a
        // dialog. goodsId is parsed with Long.valueOf, which throws NumberFormatException for a
        // non-numeric id.
        new TaoKouLingLoader().getTaoKouLing(Long.valueOf(goodsId), channel, clickFrom, discoverId, directId, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                List<TaoKouLingInBody> list = JSONObject.parseArray(body.getPreload(), TaoKouLingInBody.class);
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                TaoKouLingInBody body1 = list.get(0);
                if (null == body1.getResult()) {
                    return;
                }
                shareTaoKouLing = body1.getResult().getModel();
                shareCouponUrl = body1.getResult().getCouponShareUrl();
                showShareDlg();
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
        discoverId = communityListInBean.getDiscoverId();
    }

    /**
     * Uses the stored link when present. Otherwise it shows a waiting toast and fetches the link,
     * and getTaoKouLing's success handler opens the dialog.
     */
    private void share() {
        if (!StringUtil.isEmpty(shareCouponUrl)) {
            showShareDlg();
        } else {
            ToastUtil.show("分享信息获取中,请稍后...");
            getTaoKouLing();
        }
    }

    ////////////////////////////////////////////////////////////////分享相关/////////////////////////////////////////////////////////////////////////
    private void showShareDlg() {
        // If the async load started in shareGoods has not stored a bitmap yet, this loads it
        // synchronously so the web shares carry an image.
        if (null == shareImgBitmap && !StringUtil.isEmpty(imageUrl)) {
            shareImgBitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
        }
        // The dialog receives every share field plus four listeners; the type argument of each
        // callback selects the form of the share.
        new ShareDlg()
                .setUserId(curUser.getUserId())
                .setGoodsId(goodsId + "")
                .setGoodsImgStr(imageUrl)
                .setGoodsName(shareTitle)
                .setGoodsPrice(goodsPrice)
                .setZhekouPrice(zhekouPrice)
                .setCouponprice(couponPrice)
                .setNumStr(numStr)
                .setCouponUrl(shareCouponUrl)
                .setTaokonglingstr(shareTaoKouLing)
                .setUserType(userType)
                .setChannel(channel)
                .setOwner(owner)
                .setGoodsDetailsShare(true)
                .setShareListener(new ShareDlg.SharerListener() {
                    @Override
                    public void shareWechat(int type, Bitmap bitmap) {
                        switch (type) {
                            case 0:
                                // Both branches share the same link and differ only in the event
                                // id recorded through TCAgent and reportData: 10011 when the
                                // channel is 45 with a coupon, otherwise 10005.
                                if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
                                    ShareUtil.getInstance().shareWeChatForWeb(0, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel + "&", shareTitle, getActivity(), shareImgBitmap);
                                    TCAgent.onEvent(getActivity(), "10011");
                                    reportData(10011L);
                                } else {
                                    ShareUtil.getInstance().shareWeChatForWeb(0, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel + "&", shareTitle, getActivity(), shareImgBitmap);
                                    TCAgent.onEvent(getActivity(), "10005");
                                    reportData(10005L);
                                }
                                break;
                            case 1:
                                // The text share joins the title, the coupon link and the
                                // TaoKouLing. Here the last argument is 0; sharePYQ passes 1.
                                ShareUtil.getInstance().shareWeChatForText("【" + shareTitle + "】" + shareCouponUrl + "点击链接，再选择浏览器咑閞；或復·制这段描述" + shareTaoKouLing + "后到👉淘♂寳♀👈", shareTitle, 0);
                                break;
                            case 2:
                                // The image share uses the bitmap the dialog passes in, not
                                // shareImgBitmap.
                                ShareUtil.getInstance().shareWeChat(bitmap, 0);
                                break;
                        }
                    }

                    @Override
                    public void sharePYQ(int type, Bitmap bitmap) {
                        // Same three forms as shareWechat, with 1 instead of 0 as the target
                        // argument and its own event ids, 10012 and 10006.
                        switch (type) {
                            case 0:
                                if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
                                    ShareUtil.getInstance().shareWeChatForWeb(1, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel + "&", shareTitle, getActivity(), shareImgBitmap);
                                    TCAgent.onEvent(getActivity(), "10012");
                                    reportData(10012L);
                                } else {
                                    ShareUtil.getInstance().shareWeChatForWeb(1, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel + "&", shareTitle, getActivity(), shareImgBitmap);
                                    TCAgent.onEvent(getActivity(), "10006");
                                    reportData(10006L);
                                }
                                break;
                            case 1:
                                ShareUtil.getInstance().shareWeChatForText("【" + shareTitle + "】" + shareCouponUrl + "点击链接，再选择浏览器咑閞；或復·制这段描述" + shareTaoKouLing + "后到👉淘♂寳♀👈", shareTitle, 1);
                                break;
                            case 2:
                                ShareUtil.getInstance().shareWeChat(bitmap, 1);
                                break;
                        }
                    }

                    @Override
                    public void shareQQ(int type, Bitmap bitmap) {
                        // Only type 0 is handled here; other types do nothing. QQ receives the
                        // image URL rather than a bitmap.
                        switch (type) {
                            case 0:
                                if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
                                    ShareUtil.getInstance().shareQQFoeDetails(getActivity(), shareTitle, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel, imageUrl);
                                    TCAgent.onEvent(getActivity(), "10014");
                                    reportData(10014L);
                                } else {
                                    ShareUtil.getInstance().shareQQFoeDetails(getActivity(), shareTitle, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel, imageUrl);
                                    TCAgent.onEvent(getActivity(), "10008");
                                    reportData(10008L);
                                }
                                break;
                        }
                    }
                })
                .setShareWeBoListener(new ShareDlg.ShareWeBoListener() {
                    @Override
                    public void shareWebo(int type, Bitmap bitmap) {
                        // Ignores type and bitmap and asks for both text and image.
                        sendMessageToWb(true, true);
                    }
                })
                .setShareTaoKongLingListener(new ShareDlg.ShareTaoKongLingListener() {
                    @Override
                    public void shareTaoKouLing() {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        String content = "";
                        // Channel 30 copies the full text with title, link and TaoKouLing, and
                        // channel 45 copies only the coupon link. Any other channel copies an
                        // empty string and records no event.
                        if (30 == channel) {
                            content = "【" + shareTitle + "】" + shareCouponUrl + "点击链接，再选择浏览器咑閞；或復·制这段描述" + shareTaoKouLing + "后到👉淘♂寳♀👈";
                            TCAgent.onEvent(getActivity(), "10009");
                            reportData(10009L);
                        } else if (45 == channel) {
                            content = shareCouponUrl;
                            TCAgent.onEvent(getActivity(), "10015");
                            reportData(10015L);
                        }
                        ClipData mClipData = ClipData.newPlainText("Label", content);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        // The copied text is also saved in HtPrefs.
                        HtPrefs.setCopyTaoKouLingStr(getActivity(), content);
                        ToastUtil.show("淘口令已复制");
                    }
                })
                .show(getChildFragmentManager(), "shareDlg");

        // Cancels the current ToastUtil toast, such as the waiting message from share().
        ToastUtil.cancel();
    }

    ////////////////////////////////////////////////////////////////微博相关/////////////////////////////////////////////////////////////////////////

    private void initWeiBo() {
        // Installs the Weibo SDK with the app key, redirect URL and scope, then creates and
        // registers shareHandler.
        WbSdk.install(getActivity(), new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        // Progress colour given in ARGB.
        shareHandler.setProgressColor(0xff33b5e5);
    }


    /**
     * Shares only when the Weibo client is installed, recording event 10013 for channel 45 and
     * 10007 otherwise. Without the client it only shows a toast.
     */
    private void sendMessageToWb(boolean hasText, boolean hasImage) {
        if (checkPackage(getActivity(), "com.sina.weibo")) {
            sendMultiMessage(hasText, hasImage);
            if (45 == channel) {
                TCAgent.onEvent(getActivity(), "10013");
                reportData(10013L);
            } else {
                TCAgent.onEvent(getActivity(), "10007");
                reportData(10007L);
            }
        } else {
            ToastUtil.show("您还未安装微博客户端");
        }
    }

    /**
     * 校验当前手机上是否安装、支持微博客户端
     */
    public static boolean checkPackage(Context context, String packageName) {
        // A null or empty name returns false. Otherwise the lookup throws NameNotFoundException
        // when the package is absent, and that maps to false.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Adds text and image objects as asked and hands the message to shareHandler. The outcome
     * comes back through onActivityResult and the onWbShare callbacks.
     */
    private void sendMultiMessage(boolean hasText, boolean hasImage) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj(getActivity());
        }
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * Reached through shareHandler.doResultIntent in onActivityResult.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.show("分享成功");
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.show("分享失败");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.show("取消分享");
    }

    // 创建文本消息对象。
    private TextObject getTextObj() {
        // The text is a fixed lead-in plus the share link ending in '#place', and both branches
        // build the same text. actionUrl is the same link without that suffix, and the title is
        // the product title.
        TextObject textObject = new TextObject();
        if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
            textObject.text = "捕货助手帮你省钱+赚钱" + "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel + "#place";
        } else {
            textObject.text = "捕货助手帮你省钱+赚钱" + "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel + "#place";
        }
        textObject.title = shareTitle;
        textObject.actionUrl = "https://share.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=" + 2 + "&channel=" + channel;
        return textObject;
    }

    private ImageObject getImageObj(Context context) {
        // The application context is used only to decode the fallback icon.
        context = context.getApplicationContext();
        ImageObject imageObject = new ImageObject();
        // Sources in order: the cached bitmap, then a synchronous load of imageUrl, then the app
        // icon. The result stays in shareImgBitmap for later shares.
        if (null == shareImgBitmap && !StringUtil.isEmpty(imageUrl)) {
            shareImgBitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
        }
        if (null == shareImgBitmap) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            shareImgBitmap = bitmap;
        }
        imageObject.setImageObject(shareImgBitmap);
        return imageObject;
    }

    /**
     * Photo URLs for the viewer; showDetailsView creates the list lazily and fills it.
     */
    private ArrayList<String> imageUrls;
    /**
     * userType of the shared product, set in shareGoods and passed to ShareDlg.
     */
    private int userType; // 当前页商品的userType

    /**
     * One listener class serves all three photo slots. It picks the index by view id and opens the
     * big-picture viewer on imageUrls at that index.
     */
    private class ImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img1:
                    // Requires a non-empty photo list with a set entry and URL at this index
                    // before opening the viewer.
                    if (!ListUtil.isEmpty(communityListInBean.getPhotos()) && null != communityListInBean.getPhotos().get(0)
                            && !StringUtil.isEmpty(communityListInBean.getPhotos().get(0).getUrl())) {
                        ActivitySwitcher.showBigPicture(act, imageUrls, 0);
                    }
                    break;
                case R.id.img2:
                    // Index 1 is read only when img2 is clicked, and showDetailsView makes img2
                    // visible only for posts with at least two photos.
                    if (!ListUtil.isEmpty(communityListInBean.getPhotos()) && null != communityListInBean.getPhotos().get(1)
                            && !StringUtil.isEmpty(communityListInBean.getPhotos().get(1).getUrl())) {
                        ActivitySwitcher.showBigPicture(act, imageUrls, 1);
                    }
                    break;
                case R.id.img3:
                    if (!ListUtil.isEmpty(communityListInBean.getPhotos()) && null != communityListInBean.getPhotos().get(2)
                            && !StringUtil.isEmpty(communityListInBean.getPhotos().get(2).getUrl())) {
                        ActivitySwitcher.showBigPicture(act, imageUrls, 2);
                    }
                    break;
            }
        }
    }

}
