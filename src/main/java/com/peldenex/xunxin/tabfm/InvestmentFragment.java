/*
 * Shows a paged list of bids with pull-to-refresh and a tap-to-load-more footer. refreshData asks
 * for page 1, and InvestmentRefreshCallback replaces the items. LoadMoreClickListener calls
 * loadNextPage, whose InvestmentPageCallback appends the next page and rebuilds the adapter. The
 * callbacks share this fragment's package fields: items, adapter, pageIndex, loadState and
 * hasMore, which is false while a request runs and blocks both load-more and item taps. Setup must
 * run in order: onCreate makes the adapter and footer, onCreateView finds the views, and
 * onActivityCreated attaches the adapter and makes the first request.
 */
package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshJazzyListView;
import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewApplyForCardActivity;
import com.peldenex.xunxin.activity.NewBanksListActivity;
import com.peldenex.xunxin.activity.NewBlackListActivity;
import com.peldenex.xunxin.activity.NewBuyCarActivity;
import com.peldenex.xunxin.activity.NewBuyHouseActivity;
import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;
import com.peldenex.xunxin.activity.NewXunXinZiXunActivity;
import com.peldenex.xunxin.adapter.MainPageInvestmentAdapter;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.NavigationItem;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class InvestmentFragment extends BaseLayoutFragment {
    private View contentView = null;
    /**
     * Filled by buildSections with two groups of navigation entries.
     */
    private List<List<NavigationItem>> sections = new ArrayList<List<NavigationItem>>();

    PullToRefreshJazzyListView listView;
    JazzyListView jazzyListView;
    MainPageInvestmentAdapter adapter;
    List<AccountInfo> items = new ArrayList<AccountInfo>();
    /**
     * InvestmentItemOpenListener derives detail links from this; list pages are fetched from
     * apiV2BaseUrl instead.
     */
    String baseUrl = AppConfig.apiV1BaseUrl + "biddings";
    /**
     * The page last requested, starting at 1. loadNextPage increments it before the request, and
     * InvestmentPageCallback decrements it on failures other than code 1002.
     */
    int pageIndex = 1;
    private View footerView;


    LinearLayout loadMoreLayout;
    TextView loadMoreText;

    /**
     * Cleared in each callback's onSuccess and set back in onData or onFailure, so it works as an
     * in-flight guard.
     */
    boolean hasMore = true;
    /**
     * Must be 0 for LoadMoreClickListener to load; refreshData and a refresh's onData reset it.
     */
    int loadState = 0;
    /**
     * Used to compute the row selected after a page is appended.
     */
    int pageSize = 20;

    public static InvestmentFragment newInstance() {
        InvestmentFragment fragment = new InvestmentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.logError("TabFmInvestment:" + baseUrl);
        buildSections();
        setFragmentName("TabFmInvestment");
        // Inflated here, before the list exists, so that onCreateView can attach it as the list
        // footer.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.new_load_more, null);
        // Starts with no items; the refresh callback fills it through setItems.
        adapter = new MainPageInvestmentAdapter(getActivity(), null);
        super.onCreate(savedInstanceState);
        loadLayoutWithTitle(R.layout.new_investment_layout, getString(R.string.investment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);

        listView = (PullToRefreshJazzyListView) contentView.findViewById(R.id.new_main_page_listview);
        jazzyListView = listView.f();
        jazzyListView.addFooterView(footerView);

        jazzyListView.b(AppConfig.maxCount);

        registerForContextMenu(jazzyListView);
        jazzyListView.setOnItemClickListener(new InvestmentItemClickLogger(this));
        listView.a(new InvestmentRefreshListener(this));
        loadMoreLayout = (LinearLayout) contentView.findViewById(R.id.load_more_layout);
        loadMoreText = (TextView) contentView.findViewById(R.id.load_more_text);

        // Hidden until a refresh's onData shows it.
        loadMoreLayout.setVisibility(View.GONE);
        loadMoreLayout.setOnClickListener(new LoadMoreClickListener(InvestmentFragment.this));

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        NetworkUtil.checkNetworkConnected(getActivity(), true);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Must be called again whenever adapter is replaced, because the listener belongs to the
     * adapter instance.
     */
    final void bindItemClicks() {
        adapter.setOnItemClickListener(new InvestmentItemOpenListener(this));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setCenterTitle(getString(R.string.investment));

        jazzyListView.setAdapter(adapter);

        // Binding before refreshData means taps work on the first set of rows, which fill this
        // same adapter.
        bindItemClicks();
        refreshData();
    }

    /**
     * Increments pageIndex before fetching so the URL names the next page. For example, after a
     * refresh pageIndex 1 becomes 2 and the request goes to apiV2BaseUrl + "biddings/2".
     */
    final void loadNextPage() {
        pageIndex++;
        String url = AppConfig.apiV2BaseUrl + "biddings" + "/" + pageIndex;
        new GuardedApiClient(getActivity()).fetchByDate(url, new InvestmentPageCallback(this));
    }

    /**
     * Resets paging so that a later loadNextPage asks for page 2. It hides the footer until
     * InvestmentRefreshCallback shows it, and it needs loadMoreText and loadMoreLayout from
     * onCreateView.
     */
    final void refreshData() {
        pageIndex = 1;
        loadState = 0;
        loadMoreText.setText(R.string.textInfo173);
        loadMoreLayout.setVisibility(View.GONE);
        String url = AppConfig.apiV2BaseUrl + "biddings" + "/" + pageIndex;
        new GuardedApiClient(getActivity()).fetchByDate(url, new InvestmentRefreshCallback(this));
    }

    /**
     * Builds two groups, four entries and then three. Each entry has a drawable in rank, a target
     * activity and a label.
     */
    private void buildSections() {
        List<NavigationItem> items = new ArrayList<NavigationItem>();
        NavigationItem item = new NavigationItem();
        item.rank = R.drawable.buy_house;
        item.targetClass = NewBuyHouseActivity.class;
        item.label = getString(R.string.textInfo53);
        items.add(item);

        item = new NavigationItem();
        item.rank = R.drawable.buy_car;
        item.targetClass = NewBuyCarActivity.class;
        item.label = getString(R.string.textInfo54);
        items.add(item);

        item = new NavigationItem();
        item.rank = R.drawable.apply_for_card;
        item.targetClass = NewApplyForCardActivity.class;
        item.label = getString(R.string.textInfo55);
        items.add(item);

        item = new NavigationItem();
        item.rank = R.drawable.bank_loan;
        item.targetClass = NewBanksListActivity.class;
        item.label = getString(R.string.textInfo56);
        items.add(item);

        List<NavigationItem> otherItems = new ArrayList<NavigationItem>();
        item = new NavigationItem();
        item.rank = R.drawable.blacklist;
        item.targetClass = NewBlackListActivity.class;
        item.label = getString(R.string.textInfo84);
        otherItems.add(item);

        // Uses the blacklist icon with the online chat title.
        item = new NavigationItem();
        item.rank = R.drawable.blacklist;
        item.targetClass = NewXunXinChatIMActivity.class;
        item.label = getString(R.string.onlineIM);
        otherItems.add(item);

        item = new NavigationItem();
        item.rank = R.drawable.myxunxin;
        item.targetClass = NewXunXinZiXunActivity.class;
        item.label = getString(R.string.xunxin8);
        otherItems.add(item);

        this.sections.add(items);
        this.sections.add(otherItems);
    }
}
