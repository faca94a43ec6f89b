/*
 * Shows categories as two linked lists: the left ListView holds first-level categories, and the
 * right one, also backed by typeList, shows one row per category. Tapping a left row scrolls the
 * right list to the same index. Scrolling the right list highlights and reveals the left row that
 * matches its first visible item, and the isChooseType flag stops a tap-driven jump from feeding
 * back. A loading layout and GIF stay up until a non-empty preload arrives, which typeList parses
 * into the shared list. After the first layout, the measured height of listLayout is handed to the
 * right adapter.
 */
package com.proj.change.frg.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.adapter.ClassifyTypeAdapter;
import com.proj.change.adapter.ClassifyTypeNameAdapter;
import com.proj.change.adapter.PagableAdapter;
import com.proj.change.loader.TypeListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.TypeFirstListBean;
import com.proj.change.model.TypeListInBody;
import com.proj.change.model.TypeSecondListBean;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ClassificationFrgCopy extends CachableFrg implements ClassifyTypeNameAdapter.ChooseTypeLitener, PagableAdapter.MoreLoader {
    private static final String TAG = "ClassiftyFrgCopt";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.typeListView)
    ListView typeListView;
    private ClassifyTypeNameAdapter adapter;
    private ArrayList<TypeFirstListBean> typeList;

    @BindView(R.id.typeNameTv)
    TextView typeNameTv;
    @BindView(R.id.typeGoodsGridView)
    ListView typeGoodsGridView;
    private ClassifyTypeAdapter goodsAdapter;
    private ArrayList<TypeSecondListBean> goodsList;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.loadlayout)
    RelativeLayout loadlayout;
    @BindView(R.id.gifImg)
    GifImageView gifImg;

    /**
     * True while a tap on the left list is moving the right list. While it is set, onScroll does
     * not touch the left selection, so the jump cannot feed back into it. It is cleared when a
     * drag starts or scrolling settles to state 0, which is idle.
     */
    private boolean isChooseType;

    @Override
    protected int rootLayout() {
        return R.layout.main_order_copy;
    }

    @Override
    protected void initView() {
        typeList = new ArrayList<>();
        adapter = new ClassifyTypeNameAdapter(getActivity(), typeList, 0);
        adapter.setLitener(this);
        adapter.setNoMore();
        typeListView.setAdapter(adapter);

        goodsList = new ArrayList<>();
        // The right adapter gets typeList, so both lists share one backing list and one index
        // space. That is what lets firstVisibleItem and position pass between them unchanged.
        goodsAdapter = new ClassifyTypeAdapter(getActivity(), typeList);
        goodsAdapter.setMoreLoader(this);
        goodsAdapter.setNoMore();
        typeGoodsGridView.setAdapter(goodsAdapter);

        typeGoodsGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                Log.i(TAG, " onScrollStateChanged:  "+scrollState);
                if (scrollState == 0 || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    isChooseType=false;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Log.i(TAG, " onScroll:  "+firstVisibleItem+"   "+visibleItemCount+"   "+totalItemCount);
                if (!isChooseType) {
                    // The update is posted so the left list changes after the current scroll pass.
                    // For example, with row 3 at the top of the right list, the left adapter marks
                    // row 3 as chosen and the left list jumps to it.
                    typeListView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setChooseName(firstVisibleItem);
                            adapter.notifyDataSetChanged();
                            typeListView.setSelection(firstVisibleItem);
                        }
                    });
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The built-in spinner is stopped at once and the GIF is shown instead. Once the
                // first load has succeeded gifImg is null, so this step is skipped.
                swipeRefreshLayout.setRefreshing(false);
                if (gifImg != null) {
                    gifImg.setVisibility(View.VISIBLE);
                }
                getTypeList();
            }
        });
        loadlayout.setVisibility(View.VISIBLE);
        if (gifImg != null) {
            gifImg.setVisibility(View.VISIBLE);
        }
        getTypeList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips this call when the adapter has not been created yet.
        if (goodsAdapter != null) {
            goodsAdapter.setCanClick(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height is read only once,
                // after listLayout has been measured; read any earlier, the measured height would
                // still be 0.
                listLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                goodsAdapter.setHeight(listLayout.getMeasuredHeight());
            }
        });
    }

    @Override
    public void choose(final int position) {
        typeGoodsGridView.post(new Runnable() {
            @Override
            public void run() {
                // The flag is set inside the posted task, just before setSelection, so the
                // onScroll calls caused by this jump see it set and leave the left selection
                // alone.
                isChooseType =true;
                typeGoodsGridView.setSelection(position);
            }
        });
    }

    @Override
    public int pageSize() {
        return 0;
    }

    @Override
    public void nextPage() {

    }

    private void getTypeList() {
        new TypeListLoader().getTypeList(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // On the first success the GIF is removed from rootView and the field is nulled,
                // which is why every other use of gifImg checks for null.
                if (!StringUtil.isEmpty(body.getPreload())) {
                    loadlayout.setVisibility(View.GONE);
                    if (gifImg != null) {
                        gifImg.setVisibility(View.GONE);
                        ((ViewGroup) rootView).removeView(gifImg);
                        gifImg=null;
                    }
                    typeList(body.getPreload());
                }
            }

            @Override
            public void failed(String code, String reason) {
                // On failure the loading layout stays visible; only the GIF is hidden, and the
                // reason is shown as a toast.
                if (gifImg != null) {
                    gifImg.setVisibility(View.GONE);
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void typeList(String json) {
        // Only the first parsed element is used. Its results replace typeList in place, which
        // changes the data behind both adapters, and both are then notified.
        List<TypeListInBody> list = JSONObject.parseArray(json, TypeListInBody.class);
        if (!ListUtil.isEmpty(list)) {
            TypeListInBody inBody = list.get(0);
            typeList.clear();
            if (inBody.getResults() != null) {
                typeList.addAll(inBody.getResults());
            }

            adapter.notifyDataSetChanged();

            // Index 0 is read only when the results hold at least one category.
            if (!typeList.isEmpty()) {
                typeNameTv.setText(typeList.get(0).getFirstCategoryName());
            }
            goodsList.clear();
            if (!typeList.isEmpty() && !ListUtil.isEmpty(typeList.get(0).getProductSecondCategoryDTOS())) {
                goodsList.addAll(typeList.get(0).getProductSecondCategoryDTOS());
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }
}
