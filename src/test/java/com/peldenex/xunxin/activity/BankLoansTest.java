package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Bank loans: bank list -> the bank's products -> a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class BankLoansTest {

    /**
     * Builds a fresh row straight from the adapter, so the test can read and click it without the
     * list ever being laid out on screen.
     */
    private static View row(ListView list, int i) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(i, null, list);
    }

    @Test
    public void banksThenProductsThenDetail() {
        HostSupport.server();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewBanksListActivity.class).putExtra("titleName", "银行贷");
        NewBanksListActivity banks = Robolectric.buildActivity(NewBanksListActivity.class, start).setup().get();
        // The adapter is set only once the bank list has arrived, so the row count is read after
        // this wait and not straight after setup.
        HostSupport.waitFor("the banks", () -> banks.listView.getAdapter() != null);
        assertEquals(3, banks.listView.getAdapter().getCount());
        View bank = row(banks.listView, 0);
        assertEquals("工商银行", ((TextView) bank.findViewById(R.id.text)).getText().toString());
        bank.performClick();

        // Robolectric only records the started intent, so the products screen is built by hand
        // from it and gets the same extras the click put there.
        Intent toProducts = shadowOf(banks).getNextStartedActivity();
        assertEquals(NewBanksProductListActivity.class.getName(), toProducts.getComponent().getClassName());
        NewBanksProductListActivity products = Robolectric.buildActivity(NewBanksProductListActivity.class, toProducts).setup().get();
        HostSupport.waitFor("the products", () -> products.listView.getAdapter() != null);
        assertEquals(2, products.listView.getAdapter().getCount());
        // Index 1 is the second of the two products.
        View product = row(products.listView, 1);
        assertEquals("经营快贷", HostSupport.screenText(product).trim());
        product.performClick();

        Intent toDetail = shadowOf(products).getNextStartedActivity();
        // There is no wait here, so the detail fields are expected to be filled as soon as setup
        // returns.
        NewBanksProductDetailActivity detail = Robolectric.buildActivity(NewBanksProductDetailActivity.class, toDetail).setup().get();
        assertEquals("经营快贷", ((TextView) detail.findViewById(R.id.product_name_value)).getText().toString());
        assertEquals("小微企业经营周转", ((TextView) detail.findViewById(R.id.product_description_value)).getText().toString());
        assertEquals("审批快", ((TextView) detail.findViewById(R.id.product_feature_value)).getText().toString());
        assertEquals("营业执照、流水", ((TextView) detail.findViewById(R.id.product_information_value)).getText().toString());
    }
}
