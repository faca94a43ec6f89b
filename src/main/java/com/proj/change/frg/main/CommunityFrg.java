/*
 * Shows a paged community feed in a single-column XRecyclerView, lets a signed-in user delete
 * their own post or report someone else's, and shares the first product of a post to WeChat,
 * Moments, QQ, Weibo or the clipboard. getData asks CommunityLoader for page pageNo, and strToBean
 * parses the reply into the list that the adapter shares with the fragment. Sharing runs as a
 * chain: share(pos) fills the product fields, getGoodsData and changeData load the product
 * details, then getTaoKouLing fetches the share text and coupon link before showShareDlg opens the
 * dialog whose callbacks read those same fields. operationPos ties the item menu opened in
 * operation to the later delete. initView must run first, because it creates the Weibo handler
 * that onActivityResult and sendMultiMessage use.
 */
package com.proj.change.frg.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.ShareUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.proj.change.R;
import com.proj.change.adapter.CommunityListAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.OperationDlg;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.CommunityLoader;
import com.proj.change.loader.GoodsDetailsLoader;
import com.proj.change.loader.ReportLoader;
import com.proj.change.loader.TaoKouLingLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CommunityListInBean;
import com.proj.change.model.CommunityListInBody;
import com.proj.change.model.GoodsDetailsBean;
import com.proj.change.model.GoodsDetailsInBody;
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

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the adapter's listener for item menu and share taps, and as the Weibo SDK callback that
 * reports how a share ended.
 */
public class CommunityFrg extends CachableFrg implements CommunityListAdapter.OperationCommentsListener, WbShareCallback {


    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ArrayList<CommunityListInBean> list;
    private CommunityListAdapter adapter;
    /**
     * Set from the latest page that returned results; it starts at 0, so onLoadMore does nothing
     * until a page has loaded.
     */
    private int totalPageNum;
    /**
     * One-based page that the next request asks for; any refresh resets it to 1, and a failed
     * load-more steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Index of the item whose menu was opened, or -1 when none; the delete callback reads it after
     * the dialog closes.
     */
    private int operationPos = -1;//操作item位置

    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;

    @BindView(R.id.gifImg)
    GifImageView gifImg;

    /**
     * Running sum of vertical scroll deltas, used as the list's scroll offset for the back-to-top
     * button.
     */
    private int totalDy = 0;
    /**
     * Screen height, read on the first scroll; 0 means it has not been read yet.
     */
    private int screenHight = 0;

    @BindView(R.id.loadlayout)
    RelativeLayout loadlayout;

    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtil.isEqual(userId, curUser.getUserId())) {
            userId = curUser.getUserId();
            listView.refresh();
        }

        if (adapter != null) {
            adapter.setCanClick(true);
        }
    }

    @Override
    protected int rootLayout() {
        return R.layout.frg_community;
    }

    /**
     * Id of the user the current list was loaded for; onResume compares it with curUser to decide
     * on a reload.
     */
    private String userId;

    @Override
    protected void initView() {
        initWeiBo();
        userId = curUser.getUserId();
        // A grid with a span count of 1 lays the items out in one column.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 1);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        // Empty hint, so the footer shows no text once the last page is reached.
        listView.getDefaultFootView().setNoMoreHint("");
        listView.setOnScrollListener(new MyOnScrollListener());
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With nothing loaded yet, the pull indicator is closed at once and the GIF
                // loading image is shown instead, if it is still in the layout.
                if (ListUtil.isEmpty(list)) {
                    listView.refreshComplete();
                    if (gifImg != null)
                        gifImg.setVisibility(View.VISIBLE);
                }
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPageNum 3, pageNo 2 fetches page 3, while pageNo 3 makes no
                // request.
                if (pageNo < totalPageNum) {
                    pageNo++;
                    getData();
                }
            }
        });

        // The adapter holds this same list; every change below is made to it directly and then
        // followed by notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new CommunityListAdapter(getActivity(), list);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe layout's own spinner is closed right away; the GIF image stands in as
                // the loading sign.
                swipeRefreshLayout.setRefreshing(false);
                if (gifImg != null)
                    gifImg.setVisibility(View.VISIBLE);
                pageNo = 1;
                getData();
            }
        });
        pageNo = 1;
        getData();
        // Hidden until the scroll listener finds the list scrolled past one screen height.
        fastToTopImg.setVisibility(View.GONE);
    }

    /**
     * Requests page pageNo of size pageSize; both callbacks read pageNo when the reply arrives,
     * not when the request was sent.
     */
    private void getData() {
        new CommunityLoader().getCommunityList(pageSize, pageNo, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody inbody) {
                // The first reply removes the GIF from the root view and clears the field, so the
                // null checks elsewhere skip it from then on.
                loadlayout.setVisibility(View.GONE);
                if (gifImg != null) {
                    gifImg.setVisibility(View.GONE);
                    ((ViewGroup) rootView).removeView(gifImg);
                    gifImg = null;
                }
                // Preload carries the JSON array of results; an empty preload counts as no data,
                // so page 1 empties the list and a later page only ends its loading footer.
                if (!StringUtil.isEmpty(inbody.getPreload())) {
                    strToBean(inbody.getPreload());
                } else {
                    if (1 == pageNo) {
                        listView.refreshComplete();
                        list.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String errCode, String errMsg) {
                if (gifImg != null)
                    gifImg.setVisibility(View.GONE);
                ToastUtil.show(errMsg);
                // Page 1 only closes the refresh; a failed load-more steps pageNo back, so the
                // next scroll asks for the same page again (2 to 3 fails, back to 2).
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    pageNo--;
                    listView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Parses the preload as a JSON array and uses only its first element, whose results are
     * appended and whose page count is stored.
     */
    private void strToBean(String strin) {
        List<CommunityListInBody> listBean = JSONObject.parseArray(strin, CommunityListInBody.class);
        if (!ListUtil.isEmpty(listBean)) {
            CommunityListInBody todayListInBody = listBean.get(0);
            // Page 1 replaces the list, so old rows are cleared before the new results go in.
            if (1 == pageNo) {
                listView.refreshComplete();
                list.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
            // When the first element has no results, neither totalPageNum nor the no-more state
            // changes.
            if (!ListUtil.isEmpty(todayListInBody.getResults())) {
                list.addAll(todayListInBody.getResults());
                totalPageNum = todayListInBody.getTotalPageNum();
                // Example: totalPageNum 3 with pageNo 3 sets no-more, which stops the footer;
                // pageNo 2 leaves loading on.
                if (pageNo >= totalPageNum) {
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            if (1 == pageNo) {
                listView.refreshComplete();
                list.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareHandler.doResultIntent(data, this);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // A true "add" extra reloads the whole feed from page 1.
                case 11011: {
                    if (data != null) {
                        if (data.getExtras() != null) {
                            boolean isAdd = data.getExtras().getBoolean("add");
                            if (isAdd) {
                                listView.refresh();
                            }
                        }
                    }
                }
                break;
                // Syncs one row with what changed on its detail screen: the row at pos is removed
                // when deleted, or else its praise state and counts are updated.
                case 11012: {
                    if (data != null) {
                        if (data.getExtras() != null) {
                            boolean isPraise = data.getExtras().getBoolean("isPraise");
                            boolean isDelete = data.getExtras().getBoolean("isDelete");
                            int pos = data.getExtras().getInt("pos");
                            long commentNum = data.getExtras().getLong("commentNum");
                            if (isDelete) {
                                list.remove(pos);
                            } else {
                                // The praise count moves only when the state flips: a praised row
                                // with 10 that comes back unpraised shows 9, and one whose state
                                // is unchanged keeps 10.
                                long praiseNum = list.get(pos).getPraiseNum();
                                if (list.get(pos).isPraise() && !isPraise) {
                                    praiseNum = praiseNum - 1;
                                } else if (!list.get(pos).isPraise() && isPraise) {
                                    praiseNum = praiseNum + 1;
                                }
                                list.get(pos).setPraiseNum(praiseNum);
                                list.get(pos).setPraise(isPraise);
                                list.get(pos).setCommentNum(commentNum);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void operation(int pos) {
        if (null == curUser || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
        } else {
            operationPos = pos;
            if (null != list.get(pos) && null != list.get(pos).getMemberInfo())
                showDlg(list.get(pos).getMemberInfo().getUserId());
        }
    }

    /**
     * Builds a single-action dialog, delete when the author is the current user and report
     * otherwise; onSure picks the action by comparing the title it gets back.
     */
    private void showDlg(long userId) {
        OperationDlg dlg = new OperationDlg().setSureListener(new OperationDlg.SureListener() {
            @Override
            public void onSure(String title) {
                if (StringUtil.isEqual("删除", title)) {
                    deleteCommunity();
                } else if (StringUtil.isEqual("举报", title)) {
                    // Report reads the item at operationPos, so it acts on the row saved when the
                    // menu opened.
                    Report(((CommunityListInBean) list.get(operationPos)).getDiscoverId(), 20);
                }
            }
        });
        if (userId == Long.valueOf(curUser.getUserId())) {
            dlg.setTitle("删除");
        } else {
            dlg.setTitle("举报");
        }
        dlg.show(getChildFragmentManager(), "operationDlg");
    }

    /**
     * Deletes the post at operationPos; on success it removes that index only if it is still
     * inside the list and then sets operationPos back to -1, while a failure leaves both
     * unchanged.
     */
    private void deleteCommunity() {
        new CommunityLoader().deleteCommunity(list.get(operationPos).getDiscoverId(), new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody inbody) {
                ToastUtil.show("删除成功");
                if (-1 < operationPos && list.size() > operationPos) {
                    list.remove(operationPos);
                    adapter.notifyDataSetChanged();
                }
                operationPos = -1;
            }

            @Override
            public void failed(String errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Sends the report and only shows a toast; the list is not changed.
     */
    private void Report(long discoverId, int targetType) {
        new ReportLoader().report(discoverId, targetType, 0, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody inbody) {
                ToastUtil.show("举报成功");
            }

            @Override
            public void failed(String errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * The fields below describe the product being shared; share, changeData and getTaoKouLing fill
     * them in turn, and the dialog callbacks and Weibo helpers read them later.
     */
    private String shareCouponUrl;
    private String shareTaoKouLing;
    private String goodsPrice;//原价
    private String imageUrl;
    private String zhekouPrice;//折后价
    private String numStr;//销量
    private String shareTitle;//分享标题
    private String couponPrice;//优惠券
    private int userType;//店铺类型
    private String goodsId;
    private int channel;
    private String owner;
    private Bitmap shareImgBitmap;
    private int clickFrom;
    private long directId;
    private long discoverId;

    @Override
    public void share(int pos) {
        if (null == curUser || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
        } else {
            shareImgBitmap = null;
            shareCouponUrl = null;
            CommunityListInBean bean = list.get(pos);
            // Only the first product attached to the post is shared.
            ReleaseCommunityGoodsBean goodsBean = bean.getProducts().get(0);
            goodsId = goodsBean.getNumIid();
            channel = goodsBean.getChannel();
            // A channel of 0 is derived from the product's userType: 2 gives 45, 0 or 1 gives 30,
            // 3 gives 48, and any other value leaves it at 0.
            if (0 == channel) {
                userType = goodsBean.getUserType();
                if (2 == userType) {
                    channel = 45;
                } else if (0 == userType || 1 == userType) {
                    channel = 30;
                } else if (3 == userType) {
                    channel = 48;
                }
            }
            owner = goodsBean.getOwner();
            directId = bean.getMemberInfo().getUserId();
            discoverId = bean.getDiscoverId();
            getGoodsData();
        }
    }

    private void getGoodsData() {
        // Stops before Long.valueOf, which could not parse an empty id; the waiting toast after it
        // is closed by showShareDlg.
        if (StringUtil.isEmpty(goodsId)) {
            ToastUtil.show("商品信息不全...");
            return;
        }
        ToastUtil.show("分享信息获取中,请稍后...");
        new GoodsDetailsLoader().getGoodsDetails(Long.valueOf(goodsId), channel, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody inbody) {
                if (!StringUtil.isEmpty(inbody.getPreload())) {
                    changeData(inbody.getPreload());
                }
            }

            @Override
            public void failed(String errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Uses the first element's result; a null result means the product is off the shelf. If
     * channel is still 0, userType 2 gives 45 and any other gives 30, then the fields are stored
     * and share() continues.
     */
    private void changeData(String strin) {
        List<GoodsDetailsInBody> listBean = JSONObject.parseArray(strin, GoodsDetailsInBody.class);
        if (!ListUtil.isEmpty(listBean)) {
            GoodsDetailsInBody todayListInBody = listBean.get(0);
            GoodsDetailsBean goodsBean = todayListInBody.getResult();
            if (goodsBean != null) {
                if (0 == channel) {
                    if (2 == goodsBean.getUserType()) {
                        channel = 45;
                    } else {
                        channel = 30;
                    }
                }
                shareTitle = goodsBean.getTitle();
                imageUrl = goodsBean.getPictUrl();
                // Loaded off the main thread; the bitmap stays null until then or on failure, and
                // showShareDlg and getImageObj retry when it is null.
                ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Keeps the bitmap only when its URL is still the current imageUrl, so a
                        // late load for an earlier product cannot replace the current image.
                        if (StringUtil.isEqual(imageUri, imageUrl)) {
                            shareImgBitmap = loadedImage;
                        }
                    }
                });
                goodsPrice = goodsBean.getReservePrice();
                zhekouPrice = goodsBean.getZkFinalPrice();
                couponPrice = goodsBean.getCouponInfo();
                // Concatenation with an empty string turns the sales volume into text for the
                // dialog.
                numStr = goodsBean.getVolume() + "";
                userType = goodsBean.getUserType();
                share();
            } else {
                ToastUtil.show("亲, 不好意思! 当前商品已下架");
            }
        }
    }

    /**
     * Sets clickFrom, discoverId and directId to 0 before sending them with the product id and
     * channel; a reply with a result stores the share text and coupon URL and opens the dialog,
     * while a reply without one shows nothing.
     */
    private void getTaoKouLing() {
        clickFrom = 0;
        discoverId = 0;
        directId = 0;
        if (StringUtil.isEmpty(goodsId)) {
            ToastUtil.show("商品信息不全...");
            return;
        }
        new TaoKouLingLoader().getTaoKouLing(Long.valueOf(goodsId), channel, clickFrom, discoverId, directId, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody inbody) {
                List<TaoKouLingInBody> listBean = JSONObject.parseArray(inbody.getPreload(), TaoKouLingInBody.class);
                if (!ListUtil.isEmpty(listBean)) {
                    TaoKouLingInBody todayListInBody = listBean.get(0);
                    if (todayListInBody.getResult() != null) {
                        shareTaoKouLing = todayListInBody.getResult().getModel();
                        shareCouponUrl = todayListInBody.getResult().getCouponShareUrl();
                        showShareDlg();
                    }
                }
            }

            @Override
            public void failed(String errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }


    /**
     * Skips the fetch when a coupon URL is already known; share(pos) clears it, so each new share
     * fetches again.
     */
    private void share() {
        if (!StringUtil.isEmpty(shareCouponUrl)) {
            showShareDlg();
        } else {
            getTaoKouLing();
        }
    }

    private void showShareDlg() {
        // Retries the bitmap if the earlier load failed or is not done. The web shares below use
        // this bitmap, while ShareDlg gets only imageUrl.
        if (shareImgBitmap == null) {
            if (!StringUtil.isEmpty(imageUrl)) {
                shareImgBitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
            }
        }
        // Hands the stored product fields to ShareDlg, which calls the listener for the chosen
        // target and type: 0 shares a web link, 1 shares the text with the coupon URL, and 2
        // shares the bitmap the dialog passes in.
        new ShareDlg().setUserId(curUser.getUserId()).setGoodsId(goodsId + "").setGoodsImgStr(imageUrl).setGoodsName(shareTitle)
                .setGoodsPrice(goodsPrice).setZhekouPrice(zhekouPrice).setCouponprice(couponPrice)
                .setNumStr(numStr).setCouponUrl(shareCouponUrl)
                .setTaokonglingstr(shareTaoKouLing).setUserType(userType).setChannel(channel).setOwner(owner).setGoodsDetailsShare(true).setShareListener(new ShareDlg.SharerListener() {
            @Override
            public void shareWechat(int type, final Bitmap bitmap) {
                switch (type) {
                    case 0:
                        // Both branches send the same link; channel 45 with a coupon is set apart
                        // only by the event code sent to TCAgent and reportData.
                        if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
                            // The first argument is 0 here and 1 in sharePYQ; it is the only value
                            // in these calls that tells the two WeChat targets apart.
                            ShareUtil.getInstance().shareWeChatForWeb(0, "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel + "&",
                                    shareTitle, getActivity(), shareImgBitmap);
                            TCAgent.onEvent(getActivity(), "10011");
                            reportData(10011L);
                        } else {
                            ShareUtil.getInstance().shareWeChatForWeb(0, "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel + "&",
                                    shareTitle, getActivity(), shareImgBitmap);
                            TCAgent.onEvent(getActivity(), "10005");
                            reportData(10005L);
                        }
                        break;
                    case 1:
                        // Builds the text share from the title in brackets, the coupon URL and the
                        // share text.
                        ShareUtil.getInstance().shareWeChatForText("【" + shareTitle + "】" + shareCouponUrl + "点击链接，再选择浏览器咑開；或復·制这段描述" + shareTaoKouLing + "后到👉淘♂寳♀👈", shareTitle, 0);
                        break;
                    case 2:
                        ShareUtil.getInstance().shareWeChat(bitmap, 0);
                        break;
                }
            }

            @Override
            public void sharePYQ(int type, final Bitmap bitmap) {
                switch (type) {
                    case 0:
                        if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
                            ShareUtil.getInstance().shareWeChatForWeb(1, "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel + "&",
                                    shareTitle, getActivity(), shareImgBitmap);
                            TCAgent.onEvent(getActivity(), "10012");
                            reportData(10012L);
                        } else {
                            ShareUtil.getInstance().shareWeChatForWeb(1, "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel + "&",
                                    shareTitle, getActivity(), shareImgBitmap);
                            TCAgent.onEvent(getActivity(), "10006");
                            reportData(10006L);
                        }
                        break;
                    case 1:
                        ShareUtil.getInstance().shareWeChatForText("【" + shareTitle + "】" + shareCouponUrl + "点击链接，再选择浏览器咑開；或復·制这段描述" + shareTaoKouLing + "后到👉淘♂寳♀👈", shareTitle, 1);
                        break;
                    case 2:
                        ShareUtil.getInstance().shareWeChat(bitmap, 1);
                        break;
                }
            }

            @Override
            public void shareQQ(int type, final Bitmap bitmap) {
                // Only type 0 is handled for QQ, and it passes imageUrl rather than a bitmap;
                // other types do nothing.
                switch (type) {
                    case 0:
                        if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
                            ShareUtil.getInstance().shareQQFoeDetails(getActivity(), shareTitle, "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel,
                                    imageUrl);
                            TCAgent.onEvent(getActivity(), "10014");
                            reportData(10014L);
                        } else {
                            ShareUtil.getInstance().shareQQFoeDetails(getActivity(), shareTitle, "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel,
                                    imageUrl);
                            TCAgent.onEvent(getActivity(), "10008");
                            reportData(10008L);
                        }
                        break;
                }
            }
        }).setShareWeBoListener(new ShareDlg.ShareWeBoListener() {
            @Override
            public void shareWebo(int type, Bitmap bitmap) {
                // The type and bitmap from the dialog are ignored; Weibo always gets both the text
                // and the image.
                sendMessageToWb(true, true);
            }
        }).setShareTaoKongLingListener(new ShareDlg.ShareTaoKongLingListener() {
            @Override
            public void shareTaoKouLing() {
                // Channel 30 copies the full text with the share code, channel 45 copies only the
                // coupon URL, and any other channel copies an empty string; the copied value is
                // also saved in HtPrefs.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String dataStr = "";
                if (30 == channel) {
                    dataStr = "【" + shareTitle + "】" + shareCouponUrl + "点击链接，再选择浏览器咑開；或復·制这段描述" + shareTaoKouLing + "后到👉淘♂寳♀👈";
                    TCAgent.onEvent(getActivity(), "10009");
                    reportData(10009L);
                } else if (45 == channel) {
                    dataStr = shareCouponUrl;
                    TCAgent.onEvent(getActivity(), "10015");
                    reportData(10015L);
                }
                ClipData mClipData = ClipData.newPlainText("Label", dataStr);
                cm.setPrimaryClip(mClipData);
                HtPrefs.setCopyTaoKouLingStr(getActivity(), dataStr);
                ToastUtil.show("淘口令已复制");
            }
        }).show(getChildFragmentManager(), "shareDlg");
        // Closes the waiting toast shown by getGoodsData now that the dialog is open.
        ToastUtil.cancel();
    }

    //-------------------------微博-↓------------

    private WbShareHandler shareHandler;

    /**
     * Registers the app with the Weibo SDK and creates the share handler used by sendMultiMessage
     * and onActivityResult; initView calls this first.
     */
    private void initWeiBo() {
        AuthInfo mAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog,invitation_write");
        WbSdk.install(getActivity(), mAuthInfo);
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
    }

    /**
     * Returns true when the package manager finds the package; a null or empty name, or
     * NameNotFoundException, returns false.
     */
    public static boolean checkPackage(Context context, String packageName) {
        Context cx = context.getApplicationContext();
        if (packageName == null || "".equals(packageName)) {
            return false;
        } else {
            try {
                cx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    private void sendMessageToWb(boolean hasText, boolean hasImage) {
        // Stops with a toast when the Weibo client is not installed; otherwise it sends the
        // message and logs an event chosen by whether channel is 45.
        if (!checkPackage(getActivity(), "com.sina.weibo")) {
            ToastUtil.show("您还未安装微博客户端");
            return;
        }
        sendMultiMessage(hasText, hasImage);
        if (45 == channel) {
            TCAgent.onEvent(getActivity(), "10013");
            reportData(10013L);
        } else {
            TCAgent.onEvent(getActivity(), "10007");
            reportData(10007L);
        }
    }

    private void sendMultiMessage(boolean hasText, boolean hasImage) {

        // Puts the text and image parts into one message as the flags ask, and gives it to the
        // handler created in initWeiBo.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj(getActivity());
        }
        shareHandler.shareMessage(weiboMessage, false);
    }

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

    private TextObject getTextObj() {
        // The text is a fixed prefix plus the share link with a "#place" suffix; actionUrl is the
        // same link without the suffix. Both branches build the same text.
        TextObject textObject = new TextObject();
        if (45 == channel && !StringUtil.isEmpty(couponPrice)) {
            textObject.text = "捕货助手帮你省钱+赚钱" + "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel + "#place";
        } else {
            textObject.text = "捕货助手帮你省钱+赚钱" + "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel + "#place";
        }
        textObject.title = shareTitle;
        textObject.actionUrl = "https://share.shopapp.example?userId=" + curUser.getUserId() + "&numIid=" + goodsId + "&type=2&channel=" + channel;
        return textObject;
    }

    private ImageObject getImageObj(Context context) {
        // Picks the image in order: the cached bitmap, then a blocking load from imageUrl, then
        // the launcher icon; a loaded bitmap is kept in shareImgBitmap for later shares.
        context = context.getApplicationContext();
        ImageObject imageObject = new ImageObject();
        if (shareImgBitmap == null) {
            if (!StringUtil.isEmpty(imageUrl)) {
                shareImgBitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
            }
        }
        if (shareImgBitmap == null) {
            shareImgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        imageObject.setImageObject(shareImgBitmap);
        return imageObject;
    }

    //-------------------------微博-↑------------

    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        // Smooth-scrolls to the first row; the scroll listener then hides the button once the
        // offset is back under one screen height.
        setListViewPos(0);
    }

    private void setListViewPos(int position) {
        listView.smoothScrollToPosition(position);
    }


    /**
     * Shows the back-to-top button only while the summed scroll offset is more than one screen
     * height.
     */
    class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example: with a 1920-pixel screen, an offset of 2000 shows the button, and scrolling
            // back up to 1500 hides it.
            totalDy = totalDy + dy;
            if (screenHight == 0) {
                // Read on the first scroll, not in the constructor, and then reused.
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }
        }
    }
}
