/*
 * Product share dialog: callers chain setters to supply product data, listeners, channel and
 * userType, then show it, and onCreateView reads those values once to choose which share targets
 * appear and, for a goods-details share, to fill a card with a platform label, prices and a QR
 * code. The user picks a share type (0 details, 1 text, 2 image) that is kept in type. The WeChat,
 * moments, weibo and QQ buttons pass type, plus a snapshot bitmap of codeImgLayout for type 2, to
 * their listener and then dismiss. Saving the image requests storage permission with code 1002,
 * and a grant leads to permissionSuccess capturing and saving the snapshot and reporting an event
 * for channels 30, 45 and 48.
 */
package com.proj.change.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.ZXingUtils;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.StorageUtils;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.util.UiTool;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.loader.ReportUploader;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

/**
 * 类描述：分享弹窗         <br>
 */
public class ShareDlg extends BaseDialog {
    @BindView(R.id.detailsImg)
    ImageView detailsImg;
    @BindView(R.id.taokoulingImg)
    ImageView taokoulingImg;
    @BindView(R.id.imgImg)
    ImageView imgImg;
    @BindView(R.id.taokoulingTv)
    TextView taokoulingTv;
    @BindView(R.id.codeImg)
    ImageView codeImg;
    @BindView(R.id.codeImgLayout)
    RelativeLayout codeImgLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.shareTaoKongLingImg)
    LinearLayout shareTaoKongLingImg;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.couponPriceTv)
    TextView couponPriceTv;
    @BindView(R.id.zhekouPriceTv)
    TextView zhekouPriceTv;
    @BindView(R.id.viewTv)
    View viewTv;
    @BindView(R.id.copyTaokoulingTv)
    TextView copyTaokoulingTv;
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    @BindView(R.id.typeTv)
    TextView typeTv;
    /**
     * Receives the WeChat, moments and QQ shares; if it is null those buttons only dismiss the
     * dialog.
     */
    private SharerListener listener;
    /**
     * Besides handling the copy button, its presence decides whether that button is laid out at
     * all.
     */
    private ShareTaoKongLingListener shareTaoKongLingListener;
    private ShareWeBoListener shareWeBoListener;
    private boolean isGoodsDetailsShare;
    private String goodsImgStr;//商品图片
    private String goodsName;//商品名称
    /**
     * Token text placed after the fixed wording in taokoulingTv.
     */
    private String taokonglingstr;
    private String couponUrl;//优惠券连接
    private String goodsPrice;//原价
    private String zhekouPrice;//折扣前其他平台价格
    private String couponprice;//优惠券
    /**
     * Defaults to "0" so the sales line reads 0 when the caller never sets a count.
     */
    private String numStr = "0";//销量
    /**
     * Compared with "g" to add the extra label for userType 2.
     */
    private String owner;
    /**
     * Sets the copy-button text and visibility, is encoded into the QR code, and picks the
     * analytics event after a save.
     */
    private int channel;
    /**
     * 0, 1, 2 or any other value picks the label image and price prefix on the goods card.
     */
    private int userType;
    private String userId;//用户ID
    private String goodsId;//商品ID
    private String biLiNum;//比例
    @BindView(R.id.secondLayout)
    LinearLayout secondLayout;

    /**
     * Every setter returns this so calls can be chained, and each must run before the dialog is
     * shown because onCreateView reads the fields only once.
     */
    public ShareDlg setOwner(String owner) {
        this.owner = owner;
        return this;
    }

    public ShareDlg setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public ShareDlg setGoodsDetailsShare(boolean goodsDetailsShare) {
        isGoodsDetailsShare = goodsDetailsShare;
        return this;
    }

    public ShareDlg setGoodsImgStr(String goodsImgStr) {
        this.goodsImgStr = goodsImgStr;
        return this;
    }

    public ShareDlg setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public ShareDlg setTaokonglingstr(String taokonglingstr) {
        this.taokonglingstr = taokonglingstr;
        return this;
    }

    public ShareDlg setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
        return this;
    }

    public ShareDlg setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public ShareDlg setZhekouPrice(String zhekouPrice) {
        this.zhekouPrice = zhekouPrice;
        return this;
    }

    public ShareDlg setCouponprice(String couponprice) {
        this.couponprice = couponprice;
        return this;
    }

    public ShareDlg setNumStr(String numStr) {
        this.numStr = numStr;
        return this;
    }

    public ShareDlg setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public ShareDlg setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ShareDlg setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public ShareDlg setBiLiNum(String biLiNum) {
        this.biLiNum = biLiNum;
        return this;
    }

    public interface ShareTaoKongLingListener {
        void shareTaoKouLing();
    }

    public interface ShareWeBoListener {
        void shareWebo(int type, Bitmap bitmap);
    }

    /**
     * Each method receives the current type and imgBitmap, which is null unless an image snapshot
     * has already been taken.
     */
    public interface SharerListener {
        void sharePYQ(int type, Bitmap bitmap);

        void shareQQ(int type, Bitmap bitmap);

        void shareWechat(int type, Bitmap bitmap);
    }


    public ShareDlg setShareTaoKongLingListener(ShareTaoKongLingListener shareTaoKongLingListener) {
        this.shareTaoKongLingListener = shareTaoKongLingListener;
        return this;
    }

    public ShareDlg setShareListener(SharerListener sure) {
        this.listener = sure;
        return this;
    }

    public ShareDlg setShareWeBoListener(ShareWeBoListener shareWeBoListener) {
        this.shareWeBoListener = shareWeBoListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_share, container, false);
        ButterKnife.bind(this, content);
        // A set listener shows the copy button, but only channel 30 keeps it visible; other
        // channels switch it to INVISIBLE, which hides it and keeps its space, while a null
        // listener makes it GONE and frees the space.
        if (shareTaoKongLingListener != null) {//30复制淘口令，其他 复制链接
            shareTaoKongLingImg.setVisibility(View.VISIBLE);
            if (30 == channel) {
                copyTaokoulingTv.setText("复制淘口令");
            } else {
                copyTaokoulingTv.setText("复制链接");
                shareTaoKongLingImg.setVisibility(View.INVISIBLE);
            }
        } else {
            shareTaoKongLingImg.setVisibility(View.GONE);
        }
        if (shareWeBoListener != null) {
            shareweiboImg.setVisibility(View.VISIBLE);
        } else {
            shareweiboImg.setVisibility(View.GONE);
        }
        // Text and image previews start hidden to match the default type 0, which shows neither.
        taokoulingTv.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        if (!isGoodsDetailsShare) {
            codeImgLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
        } else {
            secondLayout.setVisibility(View.VISIBLE);
            codeImgLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            // Built once here from goodsName, couponUrl and taokonglingstr, and shown only after
            // the user picks type 1.
            taokoulingTv.setText("【" + goodsName + "】" + couponUrl + "点击链接，再选择浏览器咑閞；或復·制这段描述" + taokonglingstr + "后到👉淘♂寳♀👈");

            if (!StringUtil.isEmpty(goodsImgStr)) {
                ImageLoader.getInstance().displayImage(goodsImgStr, goodsImg);
            }
            String pintaiStr = "";
            if (!StringUtil.isEmpty(goodsName)) {
                // Two leading spaces give image spans a place: index 0 holds the platform label,
                // and the prefix form "  自营 name" puts the extra label over indices 2 and 3.
                SpannableString span2 = new SpannableString("  " + goodsName);
                // Types 0 and 1 never get the extra prefix, even when owner is "g".
                if (0 == userType || 1 == userType) {
                    span2 = new SpannableString("  " + goodsName);
                } else if (StringUtil.isEqual("g", owner)) { //经东看是否是自营
                    span2 = new SpannableString("  自营 " + goodsName);
                } else {
                    span2 = new SpannableString("  " + goodsName);

                }
                ImageSpan image2 = null;
                if (0 == userType) {
                    image2 = new ImageSpan(act, R.mipmap.ic_taobao_label, ImageSpan.ALIGN_BOTTOM);
                    pintaiStr = "淘宝价:";
                } else if (1 == userType) {
                    pintaiStr = "天猫价:";
                    image2 = new ImageSpan(act, R.mipmap.ic_tianmao_label, ImageSpan.ALIGN_BOTTOM);
                } else if (2 == userType) {
                    image2 = new ImageSpan(act, R.mipmap.ic_jd_label, ImageSpan.ALIGN_BOTTOM);
                    pintaiStr = "京东价:";
                    if (StringUtil.isEqual("g", owner)) {
                        ImageSpan image = new ImageSpan(act, R.mipmap.ic_jd_zy_label, ImageSpan.ALIGN_BOTTOM);
                        // The range 2 to 4 is end-exclusive, so the label covers the two
                        // characters at indices 2 and 3 of "  自营 name".
                        span2.setSpan(image, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    pintaiStr = "多多价:";
                    image2 = new ImageSpan(act, R.mipmap.ic_pinduoduo_list, ImageSpan.ALIGN_BOTTOM);
                }
                // image2 is non-null in every branch, so the span always replaces the first space.
                span2.setSpan(image2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                goodsNameTv.setText(span2);
            }

            // With a coupon, priceTv combines the prefix with the price. For example, couponprice
            // "5", goodsPrice "29.9", an empty biLiNum, numStr "120" and userType 0 give "淘宝价:29.9
            // 月销量:120".
            if (!StringUtil.isEmpty(couponprice)) {
                couponLayout.setVisibility(View.VISIBLE);
                viewTv.setVisibility(View.VISIBLE);
                couponPriceTv.setText(couponprice + "元");
                // A non-empty biLiNum takes priority over the monthly sales count in each branch.
                if (!StringUtil.isEmpty(goodsPrice)) {
                    if (!StringUtil.isEmpty(biLiNum)) {
                        priceTv.setText(pintaiStr + goodsPrice + "  " + "已抢:" + biLiNum);
                    } else {
                        priceTv.setText(pintaiStr + goodsPrice + "  " + "月销量:" + numStr);
                    }
                } else {
                    if(!StringUtil.isEmpty(biLiNum)){
                        priceTv.setText("已抢:" + biLiNum);
                    }else {
                        priceTv.setText("月销量:" + numStr);
                    }
                }
                if (!StringUtil.isEmpty(zhekouPrice)) {
                    zhekouPriceTv.setText(zhekouPrice);
                }
            } else {
                couponLayout.setVisibility(View.GONE);
                viewTv.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(biLiNum)) {
                    priceTv.setText("已抢:" + biLiNum);
                } else {
                    priceTv.setText("月销量:" + numStr);
                }
                // Without a coupon, the platform prefix moves to typeTv and zhekouPriceTv shows
                // goodsPrice, or zhekouPrice if no price is set.
                typeTv.setText(pintaiStr);
                if (!StringUtil.isEmpty(goodsPrice)) {
                    zhekouPriceTv.setText(goodsPrice);
                } else if (!StringUtil.isEmpty(zhekouPrice)) {
                    zhekouPriceTv.setText(zhekouPrice);
                }
            }
            // The 50dp square QR code encodes userId, goodsId, a fixed type of 1 and channel; if
            // creation returns null, codeImg keeps its layout default.
            Bitmap codeBitMap = ZXingUtils.createQRImage("https://share.app.example?userId=" + this.userId + "&numIid=" + this.goodsId + "&type=" + "1" + "&channel=" + channel, FormatUtil.pixOfDip(50), FormatUtil.pixOfDip(50));
            if (codeBitMap != null) {
                codeImg.setImageBitmap(codeBitMap);
            }
        }
        return content;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.shareWechatImg)
    void shareWechat() {
        // With no listener the dialog still dismisses, so the tap does nothing else.
        if (listener != null) {
            // The snapshot is taken only once and cached in imgBitmap, so later shares and saves
            // reuse it, and types 0 and 1 pass whatever was cached or null.
            if (2 == type && imgBitmap == null) {
                imgBitmap = UiTool.getBitmapFromView(codeImgLayout);
            }
            listener.shareWechat(type, imgBitmap);
        }
        dismiss();
    }

    @OnClick(R.id.sharePengyouquanImg)
    void sharePengyouquan() {
        if (listener != null) {
            if (2 == type && imgBitmap == null) {
                imgBitmap = UiTool.getBitmapFromView(codeImgLayout);
            }
            listener.sharePYQ(type, imgBitmap);
        }
        dismiss();
    }

    /**
     * Bound in onCreateView, where its visibility follows whether a weibo listener is set.
     */
    @BindView(R.id.shareweiboImg)
    LinearLayout shareweiboImg;

    @OnClick(R.id.shareweiboImg)
    void shareweibo() {
        if (shareWeBoListener != null) {
            if (2 == type && imgBitmap == null) {
                imgBitmap = UiTool.getBitmapFromView(codeImgLayout);
            }
            shareWeBoListener.shareWebo(type, imgBitmap);
        }
        dismiss();
    }

    @OnClick(R.id.shareQQImg)
    void shareQQ() {
        if (listener != null) {
            if (2 == type && imgBitmap == null) {
                imgBitmap = UiTool.getBitmapFromView(codeImgLayout);
            }
            listener.shareQQ(type, imgBitmap);
        }
        dismiss();
    }

    /**
     * Unlike the other targets, this passes neither type nor bitmap.
     */
    @OnClick(R.id.shareTaoKongLingImg)
    void shareTaoKongLing() {
        if (shareTaoKongLingListener != null) {
            shareTaoKongLingListener.shareTaoKouLing();
        }
        dismiss();
    }

    /**
     * Each of the three type selectors sets type, checks one indicator, unchecks the other two and
     * shows only the preview for that type.
     */
    @OnClick(R.id.detailsLayout)
    void detailsLayout() {
        type = 0;
        detailsImg.setImageResource(R.mipmap.ic_share_type_check);
        taokoulingImg.setImageResource(R.mipmap.ic_share_type_uncheck);
        imgImg.setImageResource(R.mipmap.ic_share_type_uncheck);
        codeImgLayout.setVisibility(View.GONE);
        taokoulingTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.taokoulingLayout)
    void taokoulingLayout() {
        type = 1;
        detailsImg.setImageResource(R.mipmap.ic_share_type_uncheck);
        taokoulingImg.setImageResource(R.mipmap.ic_share_type_check);
        imgImg.setImageResource(R.mipmap.ic_share_type_uncheck);
        codeImgLayout.setVisibility(View.GONE);
        taokoulingTv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imgLayout)
    void imgLayout() {
        type = 2;
        detailsImg.setImageResource(R.mipmap.ic_share_type_uncheck);
        taokoulingImg.setImageResource(R.mipmap.ic_share_type_uncheck);
        imgImg.setImageResource(R.mipmap.ic_share_type_check);
        codeImgLayout.setVisibility(View.VISIBLE);
        taokoulingTv.setVisibility(View.GONE);
    }

    /**
     * Read by the share handlers; 2 means an image share and triggers the snapshot.
     */
    private int type = 0;
    /**
     * Shared lazy cache of the codeImgLayout snapshot, filled by the first image share or save and
     * never cleared while the dialog lives.
     */
    private Bitmap imgBitmap;

    @OnClick(R.id.saveImgTypeLayout)
    void saveImg() {
        // From API 23 storage access has to be granted at runtime; below that the permission is
        // granted at install time, so the save goes ahead directly.
        if (android.os.Build.VERSION.SDK_INT >= 23) {//6.0才用动态权限
            checkPermission();
        } else {  //6.0以下
            permissionSuccess();
        }
    }

    private void saveBitmap() {
        // The save finishes through the callback, so the toast and reporting run after the bitmap
        // is written, and only channels 45, 48 and 30 send an event.
        StorageUtils.saveBitmapToMedia(getContext(), imgBitmap, new StorageUtils.SaveListener() {
            @Override
            public void saved(String path) {
                ToastUtil.show("图片保存成功！");
                if (45 == channel) {
                    TCAgent.onEvent(getActivity(), "10016");
                    reportData(Long.valueOf("10016"));
                } else if (30 == channel) {
                    TCAgent.onEvent(getActivity(), "10010");
                    reportData(Long.valueOf("10010"));
                } else if (48 == channel) {
                    TCAgent.onEvent(getActivity(), "10022");
                    reportData(Long.valueOf("10022"));
                }
            }
        });
    }

    /**
     * A second close control with its own view id, doing the same as cancel.
     */
    @OnClick(R.id.cancle)
    void cancle() {
        dismiss();
    }

    private void checkPermission() {
        // The request code 1002 must match the @PermissionGrant and @PermissionDenied values,
        // because the proxy dispatches by that number.
        MPermissions.requestPermissions(this, 1002, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions must see the result here, or neither permissionSuccess nor permissionFailed
        // would run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(1002) //成功info
    public void permissionSuccess() {
        if (imgBitmap == null) {
            imgBitmap = UiTool.getBitmapFromView(codeImgLayout);
        }
        saveBitmap();
        dismiss();
    }

    @PermissionDenied(1002) //拒绝dialog
    public void permissionFailed() {
        // The explanation dialog is posted to codeImgLayout's message queue 200 ms later and shown
        // in the child fragment manager under the tag "alert".
        codeImgLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PermissionDlg()
                        .setTitle("访问手机存储权限未开启")
                        .setDesc("开启该权限可更好的为您服务")
                        .show(getChildFragmentManager(), "alert");
            }
        }, 200);
    }

    /**
     * 上报数据
     */
    private void reportData(long eventIdStr) {
        // Creates a new uploader for each event; the response content is only logged, at error
        // level, under the tag "reportUtil".
        ReportUploader reportUploader = new ReportUploader();
        reportUploader.upload(Long.valueOf(eventIdStr), new ReportUploader.UploadReactor() {
            @Override
            public void onResult(String content) {
                Log.e("reportUtil", content);
            }
        });

    }

    /**
     * The empty handler makes this view clickable, so taps on it are consumed and do nothing.
     */
    @OnClick(R.id.zhekouPriceTv)
    void layout() {//空白区域
    }
}
