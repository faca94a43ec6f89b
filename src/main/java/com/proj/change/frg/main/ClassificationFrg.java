/*
 * Shows a two-pane category screen: a left list of first-level categories and a right grid of the
 * chosen category's second-level entries. initView wires both adapters to lists owned by this
 * fragment and starts a load through TypeListLoader. A successful response carries JSON in its
 * preload string, which typeList parses into the left list; the grid is then filled from the first
 * category. Tapping a left row calls choose, which refills goodsList from that row, and a pull to
 * refresh repeats the same load. Both adapters are marked as having no more pages, so the paging
 * callbacks do nothing.
 */
package com.proj.change.frg.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.adapter.ClassifyTypeGoodsAdapter;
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

public class ClassificationFrg extends CachableFrg implements ClassifyTypeNameAdapter.ChooseTypeLitener, PagableAdapter.MoreLoader {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.typeListView)
    ListView typeListView;
    /**
     * The adapter keeps a reference to typeList, which is changed in place and then notified, so
     * the list object itself must not be replaced.
     */
    private ClassifyTypeNameAdapter adapter;
    private ArrayList<TypeFirstListBean> typeList;

    @BindView(R.id.typeNameTv)
    TextView typeNameTv;
    @BindView(R.id.typeGoodsGridView)
    GridView typeGoodsGridView;
    private ClassifyTypeGoodsAdapter goodsAdapter;
    private ArrayList<TypeSecondListBean> goodsList;


    @Override
    protected int rootLayout() {
        return R.layout.main_order;
    }

    @Override
    protected void initView() {
        typeList = new ArrayList<>();
        adapter = new ClassifyTypeNameAdapter(getActivity(), typeList,0);
        adapter.setLitener(this);
        // Neither list pages, so both adapters are told up front that there is no more data.
        adapter.setNoMore();
        typeListView.setAdapter(adapter);

        goodsList = new ArrayList<>();
        goodsAdapter = new ClassifyTypeGoodsAdapter(getActivity(), goodsList);
        goodsAdapter.setMoreLoader(this);
        goodsAdapter.setNoMore();
        typeGoodsGridView.setAdapter(goodsAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTypeList();
            }
        });
        // The spinner is switched on by hand because calling getTypeList directly does not trigger
        // onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        getTypeList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void choose(int position) {
        // Reads typeList by index, so position must come from the current left list. For example,
        // choose(2) titles the grid with the third category's name and shows its second-level
        // entries, or an empty grid if that category has none or a null list.
        typeNameTv.setText(typeList.get(position).getFirstCategoryName());
        goodsList.clear();
        if (!ListUtil.isEmpty(typeList.get(position).getProductSecondCategoryDTOS())) {
            goodsList.addAll(typeList.get(position).getProductSecondCategoryDTOS());
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public int pageSize() {
        // Returning 0, together with setNoMore on both adapters, means no page is ever requested.
        return 0;
    }

    @Override
    public void nextPage() {

    }

    /**
     * Only a non-empty preload is acted on: it stops the spinner, hides the swipe layout and
     * parses the JSON. An empty preload changes nothing on screen.
     */
    private void getTypeList() {
        new TypeListLoader().getTypeList(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    typeList(body.getPreload());
                }
            }

            @Override
            public void failed(String code, String reason) {
                // On failure the spinner stops and the reason is shown as a toast, while both
                // lists keep their current contents.
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.show(reason);
            }
        });
    }

    private void typeList(String json) {
        // Only the first parsed element is used, and its results replace typeList.
        List<TypeListInBody> list = JSONObject.parseArray(json, TypeListInBody.class);
        if (!ListUtil.isEmpty(list)) {
            TypeListInBody inBody = list.get(0);
            typeList.clear();
            if (inBody.getResults() != null) {
                typeList.addAll(inBody.getResults());
            }

            adapter.notifyDataSetChanged();

            // The first category is shown by default, the same as on a first choose(0), when the
            // results hold one.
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
