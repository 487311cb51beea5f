package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.easemob.chat.EMChatManager;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewXunXinWebActivity;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.ActivityLauncher;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.common.SliderTransformer;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.NavigationItem;

import java.util.HashMap;
import java.util.List;

public class MainPageAdapter extends BaseAdapter implements View.OnClickListener, ViewPagerEx.e_2,
        com.daimajia.slider.library.b.a_2.b_2 {
    private LayoutInflater inflater;
    private Activity activity;
    private List<AccountInfo> items;
    private List<NavigationItem> pagerItems;

    /**
     * The flags are stored so a header built later starts with the right badge state.
     */
    private boolean hasUnreadNews;
    private boolean hasUnreadMessages;
    /**
     * Header badge views stay null until getView first builds row 0; each setter checks for null
     * before using them.
     */
    private ImageView newsNotifyView;
    private ImageView jpushNotifyView;
    private TextView messageNotifyView;
    private boolean hasUnreadJpush;

    private SliderLayout sliderLayout;

    /**
     * Tile views and their layout ids, matched by index to pagerItems; pagerItemCount fixes the
     * number of slots at eight.
     */
    private TextView[] pagerItemViews;
    private int[] pagerItemIds;
    private int pagerItemCount;
    /**
     * Package-visible so MainItemClickListener can read it at click time; while it is null, row
     * clicks do nothing.
     */
    Callbacks.ValueCallback listener;

    /**
     * Leaves pagerItems null, so initPagerItems shows no shortcuts and onClick ignores shortcut
     * clicks.
     */
    public MainPageAdapter(Activity activity, List<AccountInfo> items, FragmentManager fm) {
        this.hasUnreadNews = false;
        this.hasUnreadMessages = false;
        this.newsNotifyView = null;
        this.messageNotifyView = null;
        this.jpushNotifyView = null;
        this.hasUnreadJpush = false;
        this.sliderLayout = null;
        this.pagerItemViews = new TextView[8];
        this.pagerItemIds = new int[]{R.id.viewPagerItem1, R.id.viewPagerItem2, R.id.viewPagerItem3, R.id.viewPagerItem4, R.id.viewPagerItem5, R.id.viewPagerItem6, R.id.viewPagerItem7, R.id.viewPagerItem8};
        this.pagerItemCount = 8;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    /**
     * Same setup as the three-argument constructor, and also stores the shortcut list that
     * initPagerItems and onClick index into.
     */
    public MainPageAdapter(Activity activity, List<AccountInfo> items, FragmentManager fm, List<NavigationItem> pagerItems) {
        this.hasUnreadNews = false;
        this.hasUnreadMessages = false;
        this.newsNotifyView = null;
        this.messageNotifyView = null;
        this.jpushNotifyView = null;
        this.hasUnreadJpush = false;
        this.sliderLayout = null;
        this.pagerItemViews = new TextView[8];
        this.pagerItemIds = new int[]{R.id.viewPagerItem1, R.id.viewPagerItem2, R.id.viewPagerItem3, R.id.viewPagerItem4, R.id.viewPagerItem5, R.id.viewPagerItem6, R.id.viewPagerItem7, R.id.viewPagerItem8};
        this.pagerItemCount = 8;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.pagerItems = pagerItems;
    }

    /**
     * Rows change only after the caller calls notifyDataSetChanged.
     */
    public void setItems(List<AccountInfo> items) {
        this.items = items;
    }

    public void setHasUnreadNews(boolean hasUnread) {
        this.hasUnreadNews = hasUnread;
        if (this.newsNotifyView != null) {
            if (this.hasUnreadNews) {
                this.newsNotifyView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so the header
                // does not shift when it toggles.
                this.newsNotifyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The unread count comes from the chat conversation whose key is stored under "customerkey",
     * defaulting to "support_user". The badge is shown only when the flag is set and the count is
     * positive; counts over 99 show as "99+".
     */
    public void setHasUnreadMessages(boolean hasUnread) {
        this.hasUnreadMessages = hasUnread;
        // The count is read on every call, even before the header exists, so passing true also
        // refreshes the number. For example, true with 7 unread shows "7", while true with 0
        // unread hides the badge.
        SharedPreferences spCustomer = this.activity.getSharedPreferences("customernumber", Activity.MODE_PRIVATE);
        int unreadCount = EMChatManager.getInstance().getConversation(spCustomer.getString("customerkey", "support_user")).getUnreadMsgCount();
        // With no header yet the count is read but nothing is shown; getView reads it again when
        // it builds row 0.
        if (this.messageNotifyView != null) {
            if (!this.hasUnreadMessages || unreadCount <= 0) {
                this.messageNotifyView.setVisibility(View.INVISIBLE);
                return;
            }
            this.messageNotifyView.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                this.messageNotifyView.setText("99+");
            } else {
                this.messageNotifyView.setText(unreadCount + "");
            }
        }
    }

    public void setHasUnreadJpush(boolean hasUnread) {
        this.hasUnreadJpush = hasUnread;
        if (this.jpushNotifyView != null) {
            if (this.hasUnreadJpush) {
                this.jpushNotifyView.setVisibility(View.VISIBLE);
            } else {
                this.jpushNotifyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getCount() {
        // One extra row for the header, so a null or empty list still yields one row; for example,
        // 3 items give 4 rows.
        return (this.items == null || this.items.size() == 0) ? 1 : this.items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types let the list recycle header and item views separately, so an item row is
        // never handed a header view to reuse.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // The header is inflated afresh on every call instead of reusing convertView, so each
            // bind replaces the badge, slider and tile references held in the fields.
            convertView = this.inflater.inflate(R.layout.new_main_page_header, null);
            
            this.newsNotifyView = (ImageView) convertView.findViewById(R.id.unread_news_notify);
            if (this.hasUnreadNews) {
                this.newsNotifyView.setVisibility(View.VISIBLE);
            } else {
                this.newsNotifyView.setVisibility(View.INVISIBLE);
            }
            
            this.jpushNotifyView = (ImageView) convertView.findViewById(R.id.unread_jpushd_notify);
            if (this.hasUnreadJpush) {
                this.jpushNotifyView.setVisibility(View.VISIBLE);
            } else {
                this.jpushNotifyView.setVisibility(View.INVISIBLE);
            }
            
            
            SharedPreferences spCustomer = this.activity.getSharedPreferences("customernumber", Activity.MODE_PRIVATE);
            int unreadCount = EMChatManager.getInstance().getConversation(spCustomer.getString("customerkey", "support_user")).getUnreadMsgCount();
            this.messageNotifyView = (TextView) convertView.findViewById(R.id.unread_message_notify);
            // Here the badge is hidden only when the flag is false and the count is zero or less;
            // a positive count shows even with the flag false, and a true flag with a count of 0
            // shows "0".
            if (!this.hasUnreadMessages && unreadCount <= 0) {
                this.messageNotifyView.setVisibility(View.INVISIBLE);
            } else {
                this.messageNotifyView.setVisibility(View.VISIBLE);
                if (unreadCount > 99) {
                    this.messageNotifyView.setText("99+");
                } else {
                    this.messageNotifyView.setText(unreadCount + "");
                }
            }
            
            
            // Slider and tiles are set up on the same freshly inflated header after its badges.
            initSlider(convertView, this.activity);
            initPagerItems(convertView, this.activity);
        } else {
            // the header occupies row 0, so list items are shifted by one
            int pos = position - 1;
            InvestmentViewHolder holder;
            // Item rows reuse convertView; the separate view types ensure any reused view here is
            // an item row with a holder in its tag.
            if (convertView == null) {
                holder = new InvestmentViewHolder();
                convertView = this.inflater.inflate(R.layout.new_main_page_list_view_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.investment_name);
                holder.rateView = (TextView) convertView.findViewById(R.id.investment_rate);
                holder.timeView = (TextView) convertView.findViewById(R.id.investment_time);
                holder.moneyView = (TextView) convertView.findViewById(R.id.investment_money);
                holder.stateView = (TextView) convertView.findViewById(R.id.investment_state);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.investment_item);
                convertView.setTag(holder);
            }
            holder = (InvestmentViewHolder) convertView.getTag();
            holder.nameView.setText(this.items.get(pos).code);
            holder.rateView.setText(this.items.get(pos).owner);
            holder.timeView.setText(this.items.get(pos).createdAt);
            holder.moneyView.setText(NumberFormatter.formatNumber(this.items.get(pos).name));
            
            
            // Progress is remaining divided by financing, as a percentage; for example, name
            // "20000" and description "5000" give 25.0.
            float financingProgress = 0.0f;

            // Any exception in this block, such as a null or non-numeric name or description,
            // falls back to the plain state icon from investmentStateIconId.
            try {
                double financing = Double.parseDouble(this.items.get(pos).name);
                double remaining = Double.valueOf(Double.parseDouble(this.items.get(pos).description)).doubleValue();
                // A name of zero does not throw: the double division gives infinity or NaN, which
                // is passed to biddingProgressIconId as it is.
                financingProgress = Double.valueOf(remaining / financing).floatValue() * 100.0f;
                
                int biddingProgressIconId = ResourceMapper.biddingProgressIconId(this.items.get(pos).houseNumber, financingProgress);
                Drawable stateDrawable = this.activity.getResources().getDrawable(biddingProgressIconId);
                // setCompoundDrawables draws nothing without bounds, so each icon is given its
                // minimum width and height.
                stateDrawable.setBounds(0, 0, stateDrawable.getMinimumWidth(), stateDrawable.getMinimumHeight());
                holder.stateView.setCompoundDrawables(null, null, null, stateDrawable);
            } catch (Exception e) {
                int new_state;
                
                new_state = ResourceMapper.investmentStateIconId(this.items.get(pos).houseNumber);
                Drawable stateDrawable2 = this.activity.getResources().getDrawable(new_state);
                stateDrawable2.setBounds(0, 0, stateDrawable2.getMinimumWidth(), stateDrawable2.getMinimumHeight());
                holder.stateView.setCompoundDrawables(null, null, null, stateDrawable2);
            }

            int creditIconId = ResourceMapper.creditIconId(this.items.get(pos).memo);
            Drawable creditDrawable = this.activity.getResources().getDrawable(creditIconId);
            creditDrawable.setBounds(0, 0, creditDrawable.getMinimumWidth(), creditDrawable.getMinimumHeight());
            // The credit icon, chosen by memo, goes to the left of the name, while the state icon
            // above goes below its text.
            holder.nameView.setCompoundDrawables(creditDrawable, null, null, null);
            holder.itemLayout.setBackgroundResource(ResourceMapper.listItemBackgroundId(this.items.get(pos).houseNumber));
            // The listener captures pos, the index into items, not the list position that includes
            // the header.
            holder.itemLayout.setOnClickListener(new MainItemClickListener(this, pos));
        }
        return convertView;
    }

    private static class InvestmentViewHolder {
        LinearLayout itemLayout;
        TextView moneyView;
        TextView nameView;
        TextView rateView;
        TextView stateView;
        TextView timeView;

        private InvestmentViewHolder() {
        }
    }

    /**
     * Rows bound earlier still see a new listener, because MainItemClickListener reads this field
     * from the adapter on each click.
     */
    public void setListener(Callbacks.ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void a(com.daimajia.slider.library.b.a_2 slider) {
        // Reads the adUrl and extra strings that initSlider put in each slide's bundle; they
        // become the url and titleName parameters of the web page.
        String urllink = slider.i().getString("adUrl");
        String titleName = slider.i().getString("extra");
        if (urllink != null && urllink.contains("http://")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("url", urllink);
            params.put("titleName", titleName);
            ActivityLauncher.startPageWithParams(activity, NewXunXinWebActivity.class, false, true, params);
        }
    }

    /**
     * Does nothing until getView has built the header and set sliderLayout; stopSlider below has
     * the same guard.
     */
    public void startSlider() {
        if (this.sliderLayout != null) {
            this.sliderLayout.b();
        }
    }

    public void stopSlider() {
        if (this.sliderLayout != null) {
            this.sliderLayout.a();
        }
    }

    /**
     * Builds one slide per caption from three string resources, each carrying its caption as extra
     * and a page address as adUrl, then configures sliderLayout and passes this adapter to the
     * slides and the layout.
     */
    private void initSlider(View convertView, Activity activity) {
        this.sliderLayout = (SliderLayout) convertView.findViewById(R.id.slider);
        // slide caption -> banner drawable
        HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
        file_maps.put(activity.getString(R.string.Security1), Integer.valueOf(R.drawable.ad01));
        file_maps.put(activity.getString(R.string.Security2), Integer.valueOf(R.drawable.ad02));
        file_maps.put(activity.getString(R.string.Security3), Integer.valueOf(R.drawable.ad03));
        // HashMap key order is unspecified, so slides need not appear in Security1 to Security3
        // order; if two captions are equal, the map keeps one entry and fewer slides appear.
        for (String name : file_maps.keySet()) {
            com.daimajia.slider.library.b.e_2 textSliderView = new com.daimajia.slider.library.b.e_2(activity);
            textSliderView.a(name).c(((Integer) file_maps.get(name)).intValue()).a(com.daimajia.slider.library.b.a_2.c_2.Fit).a(this);
            textSliderView.a(new Bundle());
            textSliderView.i().putString("extra", name);
            if (name.equals(activity.getString(R.string.Security1))) {
                textSliderView.i().putString("adUrl", name);
            } else if (name.equals(activity.getString(R.string.Security2))) {
                textSliderView.i().putString("adUrl", "http://mobile.lender.example/news_info/120");
            } else if (name.equals(activity.getString(R.string.Security3))) {
                textSliderView.i().putString("adUrl", "http://mobile.lender.example/plan");
            }
            this.sliderLayout.a(textSliderView);
        }
        this.sliderLayout.a(SliderLayout.b_2.Accordion);
        this.sliderLayout.a(SliderLayout.a_2.Center_Bottom);
        this.sliderLayout.a(new SliderTransformer());
        this.sliderLayout.a(4000L);
        this.sliderLayout.a(this);
        this.sliderLayout.a("Stack");
    }

    private void initPagerItems(View convertView, Activity activity) {
        int i = 0;
        // All eight tiles get this adapter as click listener even when there are no shortcuts;
        // onClick then ignores them because it scans only pagerItems.
        while (i < this.pagerItemCount) {
            this.pagerItemViews[i] = (TextView) convertView.findViewById(this.pagerItemIds[i]);
            this.pagerItemViews[i].setOnClickListener(this);
            i++;
        }
        // With no shortcuts the tiles keep the visibility the layout gives them.
        if (this.pagerItems == null || this.pagerItems.size() == 0) {
            return;
        }
        AppLog.logError("ViewPagerFragment size:" + this.pagerItems.size());
        // Slots are filled by index, so pagerItems may hold at most pagerItemCount (eight)
        // entries; each item's rank is used as the drawable resource id for its icon.
        for (i = 0; i < this.pagerItems.size(); i++) {
            this.pagerItemViews[i].setVisibility(View.VISIBLE);
            this.pagerItemViews[i].setText(this.pagerItems.get(i).label);
            Drawable pagerItemDrawable = activity.getResources().getDrawable(this.pagerItems.get(i).rank);
            pagerItemDrawable.setBounds(0, 0, pagerItemDrawable.getMinimumWidth(), pagerItemDrawable.getMinimumHeight());
            this.pagerItemViews[i].setCompoundDrawables(null, pagerItemDrawable, null, null);
        }
        // Unused slots are hidden with INVISIBLE so the filled tiles keep their places.
        for (i = this.pagerItems.size(); i < this.pagerItemCount; i++) {
            this.pagerItemViews[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        int id = v.getId();
        // Maps the clicked view's id back to its slot by scanning pagerItemIds, so a click on
        // viewPagerItem3 finds i = 2 and launches pagerItems[2]; its enabled and clickable flags
        // are passed negated to startPage.
        for (i = 0; this.pagerItems != null && i < this.pagerItems.size(); i++) {
            if (id == this.pagerItemIds[i]) {
                ActivityLauncher.startPage(this.activity, this.pagerItems.get(i).targetClass, this.pagerItems.get(i).label, !this.pagerItems.get(i).enabled, !this.pagerItems.get(i).clickable);
                // the fifth entry also clears the unread-message badge
                if (i == 4) {
                    // Passing false hides the badge whatever the unread count is.
                    setHasUnreadMessages(false);
                    return;
                }
                return;
            }
        }
    }
}
