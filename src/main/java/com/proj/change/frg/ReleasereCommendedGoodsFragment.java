/*
 * Screen for composing a post from text, up to three photos and one or more selected goods, and
 * then publishing it. Photos come from a picker screen started for result 11010 after a camera and
 * storage permission check, and goods come from a selection screen started for result 10001;
 * onActivityResult merges them into storeImages and selectGoodsList. The title bar's right action
 * validates the input, uploads each photo that has no uploaded URL yet, one at a time, and only
 * then sends the post through CommunityLoader. On success the host activity finishes with
 * RESULT_OK and an "add" flag.
 */
package com.proj.change.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.ChooseImageGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.act.NaviActivity;
import com.proj.change.actlink.NaviRightListener;
import com.proj.change.adapter.GridImgAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.dialog.PermissionDlg;
import com.proj.change.frg.pic.ChooseImage;
import com.proj.change.frg.pic.ImageItem;
import com.proj.change.loader.CommunityLoader;
import com.proj.change.loader.FileUploader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.ImageBean;
import com.proj.change.model.MyCollectionInBean;
import com.proj.change.model.ReleaseCommunityGoodsBean;
import com.proj.change.model.ReleaseCommunityOutBean;
import com.proj.change.model.ReleaseCommunityOutBody;
import com.proj.change.model.base.InBody;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;

public class ReleasereCommendedGoodsFragment extends TitleFragment implements GridImgAdapter.AddImageListencer, GridImgAdapter.DelImageListencer, NaviRightListener {

    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.videoImgLayout)
    RelativeLayout videoImgLayout;
    @BindView(R.id.videoImage)
    ImageView videoImg;
    @BindView(R.id.videoDel)
    ImageView videoDel;
    @BindView(R.id.chooseNumTv)
    TextView chooseNumTv;
    ChooseImageGridView chooseImageGridView;
    @BindView(R.id.goodsListLayout)
    LinearLayout goodsListLayout;
    private Unbinder unbinder;
    /**
     * Replaced as a whole by each goods-selection result; releasecheckData refuses to publish
     * while it is null or empty.
     */
    private ArrayList<MyCollectionInBean> selectGoodsList;
    /**
     * Zero means not yet measured; showGoodsList fills it on first use and reuses it afterwards.
     */
    private int screenWidth;
    private int goodsWidth;
    private GridImgAdapter gridImgAdapter;
    private ArrayList<ImageItem> storeImages;
    /**
     * Cap on photos per post, used both for the adapter size and for the add-button limit.
     */
    private int maxNum = 3;
    /**
     * How many photos the next picker launch may return; it is recomputed by addImageClicked
     * before each launch and sent as the "max" extra.
     */
    private int canChangeNum = maxNum;
    /**
     * Running count of photos added, raised by each picker result and lowered by each delete;
     * getNumber reads it to find the free slots.
     */
    private int totleNum;
    private LinearLayout.LayoutParams goodsLp;
    private ArrayList<ImageBean> imgs;
    private ReleaseCommunityOutBody outBody;
    private ReleaseCommunityOutBean outBean;
    private static final int SELECT_GOODS_CODE = 10001;

    @Override
    public String getTitleName() {
        return "发布";
    }

    @Override
    public void onDestroy() {
        // Clears the fields bound in onCreateView; a second unbind on the same binder throws, so
        // this relies on one bind per destroy.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_releasere_commended_goods, container, false);
        // Must run before initView, which reads the bound goodsListLayout.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        chooseImageGridView = (ChooseImageGridView) rootView.findViewById(R.id.chooseImageGridView);
        storeImages = new ArrayList();
        // The adapter starts with the full cap of 3 as its changeable count, because nothing has
        // been picked yet.
        gridImgAdapter = new GridImgAdapter(getActivity(), storeImages, canChangeNum);
        gridImgAdapter.setMaxSize(maxNum);
        gridImgAdapter.setAddImageListencer(this);
        gridImgAdapter.setDelImageListencer(this);
        chooseImageGridView.setAdapter(gridImgAdapter);
        // The goods strip stays hidden until a non-empty selection comes back.
        goodsListLayout.setVisibility(View.GONE);
    }

    @Override
    public void delImageAtPostion(int postion, GridImgAdapter adapter) {
        storeImages.remove(postion);
        gridImgAdapter.notifyDataSetChanged();
        // Lowering the count frees a slot that getNumber will offer on the next add.
        totleNum--;
    }

    @Override
    public void addImageClicked(GridImgAdapter adapter) {
        int num = adapter.getCount();
        // The adapter count minus one is passed as the current number. For example, with maxNum 3,
        // totleNum 1 and a count of 2, getNumber(1) returns 2, so the picker may return two more
        // photos.
        canChangeNum = getNumber(num - 1);
        if (canChangeNum != 0) {
            choosePic();
        } else {
            ToastUtil.show("最多" + maxNum + "张照片，已达上限！");
        }
    }

    /**
     * Returns 0 once totleNum reaches maxNum; otherwise it returns the smaller of maxNum -
     * totleNum and maxNum - currentNum. Example: totleNum 0 and currentNum 2 give 3 > 1, so the
     * result is 1.
     */
    private int getNumber(int currentNum) {
        int ichanageNum;
        if (totleNum < maxNum) {
            if (maxNum - totleNum > maxNum - currentNum) {
                ichanageNum = maxNum - currentNum;
            } else {
                ichanageNum = maxNum - totleNum;
            }
        } else {
            ichanageNum = 0;
        }
        return ichanageNum;
    }

    private void choosePic() {
        // From API 23 the two permissions are requested at runtime, and the picker opens only from
        // the grant callback; on older versions it opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            permissionSuccess();
        }
    }

    private void checkPermission() {
        // The code 1002 must match the @PermissionGrant and @PermissionDenied annotations and the
        // proxy class, or neither callback is reached.
        MPermissions.requestPermissions(this, 1002, "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    @PermissionGrant(1002)
    public void permissionSuccess() {
        // Opens ChooseImage inside NaviActivity and passes canChangeNum as "max", so
        // addImageClicked must have set it first; the result comes back as 11010.
        Intent intent = new Intent(act, NaviActivity.class);
        intent.putExtra("fragment_name", ChooseImage.class.getName());
        intent.putExtra("title", "选择图片");
        intent.putExtra("max", canChangeNum);
        ActivitySwitcher.startForResult(getActivity(), intent, 11010);
    }

    @PermissionDenied(1002)
    public void permissionFailed() {
        // The dialog is posted 200 ms later on the root view's handler instead of being shown
        // inside the callback.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PermissionDlg()
                        .setTitle("相关手机权限未开启")
                        .setDesc("开启该权限可更好的为您服务")
                        .show(getFragmentManager(), "alert");
            }
        }, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions, which dispatches code 1002 to permissionSuccess or
        // permissionFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11010:
                    // A null intent or JSON that cannot be parsed ends in the catch block, which
                    // only prints the stack trace, so storeImages and totleNum stay as they were.
                    try {
                        chooseImageGridView.setVisibility(View.VISIBLE);
                        videoImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        videoImg.setImageResource(R.mipmap.insert_img);
                        videoImgLayout.setVisibility(View.GONE);
                        // The picker returns its choices as a JSON array string under "images";
                        // the parsed items are appended to the existing photos.
                        String imagess = data.getStringExtra("images");
                        ArrayList<ImageItem> imagess1 = (ArrayList<ImageItem>) JSONObject.parseArray(imagess, ImageItem.class);
                        storeImages.addAll(imagess1);
                        gridImgAdapter.notifyDataSetChanged();
                        // Raises the count by the number of photos added so that getNumber and
                        // later deletes stay in step.
                        totleNum = totleNum + imagess1.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_GOODS_CODE:
                    try {
                        // A result without extras leaves the earlier selection and strip
                        // untouched.
                        if (null != data && null != data.getExtras()) {
                            selectGoodsList = (ArrayList<MyCollectionInBean>) data.getExtras().getSerializable("selectList");
                            if (!ListUtil.isEmpty(selectGoodsList)) {
                                showGoodsList();
                            } else {
                                // An empty returned list hides the strip, and because
                                // selectGoodsList is replaced, publishing is then refused.
                                goodsListLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    private void showGoodsList() {
        goodsListLayout.setVisibility(View.VISIBLE);
        // The strip is rebuilt from scratch on each call, so views never pile up across selections
        // or deletes.
        goodsListLayout.removeAllViews();
        if (0 == screenWidth) {
            screenWidth = ScreenUtil.getScreenWidth(act);
        }
        final int size = selectGoodsList.size();
        // Several goods get two thirds of the width minus 20dp each, while a single item takes the
        // whole width minus 20dp. For example, at 1080 px with 20dp = 60 px, several items are 680
        // px wide and one item is 1020 px.
        if (1 < size) {
            goodsWidth = (screenWidth - FormatUtil.pixOfDip(20)) * 2 / 3;
            goodsLp = new LinearLayout.LayoutParams(goodsWidth, FormatUtil.pixOfDip(65));
        } else {
            goodsWidth = screenWidth - FormatUtil.pixOfDip(20);
            goodsLp = new LinearLayout.LayoutParams(goodsWidth, FormatUtil.pixOfDip(65));
        }
        for (int i = 0; i < size; i++) {
            final View goodsView = LayoutInflater.from(act).inflate(R.layout.item_community_goods_item, null);
            ImageView goodsImg = (ImageView) goodsView.findViewById(R.id.goodsImg);
            TextView goodsNameTv = (TextView) goodsView.findViewById(R.id.goodsNameTv);
            LinearLayout layout = (LinearLayout) goodsView.findViewById(R.id.layout);
            // Captures this pass's index for the delete handler; the rebuild after a removal
            // assigns fresh indices.
            final int finalI = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ImageView delImg = (ImageView) goodsView.findViewById(R.id.delImg);
            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectGoodsList.remove(finalI);
                    if (ListUtil.isEmpty(selectGoodsList)) {
                        goodsListLayout.removeAllViews();
                        goodsListLayout.setVisibility(View.GONE);
                    } else {
                        // rebuild so that positions and dividers stay in step with the list
                        showGoodsList();
                    }
                }
            });
            goodsView.setLayoutParams(goodsLp);
            goodsListLayout.addView(goodsView);
            // Adds a 10dp spacer after every item except the last, so n items get n - 1 spacers.
            if (i < size - 1) {
                View view = new View(act);
                LinearLayout.LayoutParams grayLp = new LinearLayout.LayoutParams(screenWidth, FormatUtil.pixOfDip(10));
                view.setLayoutParams(grayLp);
                goodsListLayout.addView(view);
            }
            // An empty title or picture URL leaves the inflated layout's default text or image in
            // place.
            if (!StringUtil.isEmpty(selectGoodsList.get(i).getTitle())) {
                goodsNameTv.setText(selectGoodsList.get(i).getTitle());
            }
            if (!StringUtil.isEmpty(selectGoodsList.get(i).getPictUrl())) {
                ImageLoader.getInstance().displayImage(selectGoodsList.get(i).getPictUrl(), goodsImg);
            }
        }
    }

    @OnClick(R.id.selectGoodsLayout)
    void selectGoods() {
        // Returns through onActivityResult with SELECT_GOODS_CODE.
        ActivitySwitcher.startFrgForResult(act, ReleaseSelectGoodsFrg.class, SELECT_GOODS_CODE);
    }

    @Override
    public int rightTextColor() {
        return 0;
    }

    @Override
    public int rightText() {
        return R.string.release;
    }

    @Override
    public void onRightClicked(View v) {
        // Publishing is the title bar's right action, labelled with R.string.release.
        releasecheckData();
    }

    private void releasecheckData() {
        // Content is checked before goods, so only the first missing item is reported.
        if (StringUtil.isEmpty(contentEt.getText().toString())) {
            ToastUtil.show("请输入分享购物和晒单心得");
        } else if (ListUtil.isEmpty(selectGoodsList)) {
            ToastUtil.show("请选择商品");
        } else {
            // The progress dialog stays up until an upload fails or the release call finishes;
            // both paths dismiss it.
            showProgressDialog(getString(R.string.hint), getString(R.string.committing));
            boolean isReleaseImg = false;
            if (!ListUtil.isEmpty(storeImages)) {
                int i;
                // Finds the first photo that has no uploaded URL in thumbnailPath. For example,
                // with three photos where only the second lacks one, the upload chain starts at
                // index 1.
                for (i = 0; i < storeImages.size(); i++) {
                    if (StringUtil.isEmpty(storeImages.get(i).getThumbnailPath())) {
                        isReleaseImg = true;
                        break;
                    }
                }
                if (isReleaseImg) {
                    upLoadImage(i);
                } else {
                    release();
                }
            } else {
                release();
            }
        }
    }

    /**
     * Walks storeImages from pos to the end one request at a time: each photo without a URL is
     * uploaded and the next step starts in its success callback, and photos that already have a
     * URL are skipped. release runs only after the last index. pos must be a valid index.
     */
    private void upLoadImage(final int pos) {
        if (StringUtil.isEmpty(storeImages.get(pos).getThumbnailPath())) {
            String path = storeImages.get(pos).getImagePath();
            new FileUploader().uploadImage(getContext(), path, new FileUploader.UpLoadListener() {
                @Override
                public void onSuccess(String fileUrl) {
                    // The returned URL is stored on the item, so a retry after a later failure
                    // skips photos already uploaded.
                    storeImages.get(pos).setThumbnailPath(fileUrl);
                    if (pos + 1 < storeImages.size()) {
                        upLoadImage(pos + 1);
                    } else {
                        release();
                    }
                }

                @Override
                public void onFailure(String code, String errorStr) {
                    // A failure ends the chain at this photo and nothing is released; the user can
                    // tap publish again.
                    dismissDialog();
                    ToastUtil.show(errorStr);
                }
            });
        } else {
            if (pos + 1 < storeImages.size()) {
                upLoadImage(pos + 1);
            } else {
                release();
            }
        }
    }

    private void release() {
        // Photos carry the uploaded URLs from thumbnailPath and are sent only when there are
        // images; the list is built anew on each attempt.
        imgs = new ArrayList<ImageBean>();
        if (!ListUtil.isEmpty(storeImages)) {
            for (int i = 0; i < storeImages.size(); i++) {
                ImageBean imageBean = new ImageBean();
                imageBean.setUrl(storeImages.get(i).getThumbnailPath());
                imgs.add(imageBean);
            }
        }
        outBody = new ReleaseCommunityOutBody();
        // A fresh request body and entry are built on each attempt from the current text, photos
        // and goods.
        outBean = new ReleaseCommunityOutBean();
        outBean.setContent(contentEt.getText().toString());
        if (!ListUtil.isEmpty(imgs)) {
            outBean.setPhotos(imgs);
        }
        ArrayList<ReleaseCommunityGoodsBean> goodsBeans = new ArrayList<ReleaseCommunityGoodsBean>();
        for (int i = 0; i < selectGoodsList.size(); i++) {
            MyCollectionInBean myCollectionInBean = selectGoodsList.get(i);
            ReleaseCommunityGoodsBean releaseCommunityGoodsBean = new ReleaseCommunityGoodsBean();
            releaseCommunityGoodsBean.setNumIid(myCollectionInBean.getNumIid());

            // A nonzero channel on the goods item is sent as is; otherwise the channel comes from
            // userType: 2 gives 45, 0 or 1 gives 30, and 3 gives 48. Any other userType leaves the
            // channel unset.
            if (0 != myCollectionInBean.getChannel()) {
                releaseCommunityGoodsBean.setChannel(myCollectionInBean.getChannel());
            } else {
                if (2 == myCollectionInBean.getUserType()) {
                    releaseCommunityGoodsBean.setChannel(45);
                } else if (0 == myCollectionInBean.getUserType() || 1 == myCollectionInBean.getUserType()) {
                    releaseCommunityGoodsBean.setChannel(30);
                } else if (3 == myCollectionInBean.getUserType()) {
                    releaseCommunityGoodsBean.setChannel(48);
                }
            }
            // The remaining goods fields are copied over unchanged.
            releaseCommunityGoodsBean.setPictUrl(myCollectionInBean.getPictUrl());
            releaseCommunityGoodsBean.setTitle(myCollectionInBean.getTitle());
            releaseCommunityGoodsBean.setReferenceCommissionFee(myCollectionInBean.getReferenceCommissionFee());
            releaseCommunityGoodsBean.setUserType(myCollectionInBean.getUserType());
            releaseCommunityGoodsBean.setOwner(myCollectionInBean.getOwner());
            releaseCommunityGoodsBean.setVolume(myCollectionInBean.getVolume());
            releaseCommunityGoodsBean.setReservePrice(myCollectionInBean.getReservePrice());
            releaseCommunityGoodsBean.setZkFinalPrice(myCollectionInBean.getZkFinalPrice());
            releaseCommunityGoodsBean.setCouponInfo(myCollectionInBean.getCouponInfo());
            goodsBeans.add(releaseCommunityGoodsBean);
        }
        outBean.setProducts(goodsBeans);
        outBody.setEntry(outBean);
        new CommunityLoader().release(outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                dismissDialog();
                ToastUtil.show("发布成功");
                // Finishing through back(true) tells the caller that a post was added.
                back(true);
            }

            @Override
            public void failed(String code, String reason) {
                dismissDialog();
                // On failure the screen stays open with all input kept, so publishing can be
                // retried.
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Puts isAdd under "add" in the result extras, sets RESULT_OK on the host activity and
     * finishes it.
     */
    private void back(boolean isAdd) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("add", isAdd);
        intent.putExtras(bundle);
        act.setResult(Activity.RESULT_OK, intent);
        act.finish();
    }
}
