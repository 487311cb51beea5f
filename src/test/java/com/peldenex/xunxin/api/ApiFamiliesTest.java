package com.peldenex.xunxin.api;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.model.ExtendedRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * One request of each family the screens send through GuardedApiClient, called as the screens call it,
 * against the backend stand-in: the server gets the fields the client builds, the screen's callback the
 * parsed reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiFamiliesTest {

    private StubServer server;
    private Activity activity;

    /** A screen callback that keeps what it was given. */
    static class Recorder implements Callbacks.ResultCallback {
        boolean started;
        Object data;
        Integer failure;
        String message;

        public void onSuccess() { started = true; }

        public void onFailure(int code, String msg) { failure = code; message = msg; }

        public void onData(Object object) { data = object; }

        /**
         * onSuccess alone does not end a wait; a request counts as done only once it delivered
         * data or a failure.
         */
        boolean done() { return data != null || failure != null; }
    }

    @Before
    public void setUp() {
        server = HostSupport.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    private Recorder await(String what, Recorder r) {
        HostSupport.waitFor(what, r::done);
        // A failure fails the test with the server's message.
        assertNull(what + " failed: " + r.message, r.failure);
        return r;
    }

    private JsonNode state() throws Exception {
        return new ObjectMapper().readTree(server.stateJson());
    }

    private JsonNode user(String id) throws Exception {
        // Throws rather than returning null, so a missing user fails at once.
        for (JsonNode u : state().path("users")) if (u.path("user_id").asText().equals(id)) return u;
        throw new AssertionError("no user " + id);
    }

    /** As LoginForm.login: registerUser(name, password, callback). */
    private ContactDetails login(String name, String password) {
        Recorder r = new Recorder();
        new GuardedApiClient(activity).registerUser(name, password, r);
        return (ContactDetails) await("login", r).data;
    }

    /** A new account (register screen's requests) holding the given balance (recharge order paid by the test). */
    private String freshUserWithBalance(String money) {
        // Eleven digits: "139" plus nanoTime mod 10^8 zero-padded to 8, e.g. 12345 gives
        // 13900012345; a new number each call keeps registrations from colliding.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        GuardedApiClient gac = new GuardedApiClient(activity);
        Recorder sent = new Recorder();
        gac.requestValidCode(AppConfig.apiV1BaseUrl + "get_phone_valid_code", phone, sent);
        await("sms code", sent);
        Recorder checked = new Recorder();
        // The code is the one the server issued for this phone, so the check passes without a real
        // SMS.
        gac.assertPhoneCode(AppConfig.apiV1BaseUrl + "assert_phone_valid_code", phone, server.smsCode(phone), checked);
        await("code check", checked);
        Recorder registered = new Recorder();
        gac.registerAccount(AppConfig.apiV1BaseUrl + "register", "u" + phone, "测试用户", "110101199001010011",
                "pass1234", phone, "", registered);
        await("register", registered);
        Recorder paid = new Recorder();
        gac.submitAmount(AppConfig.apiV1BaseUrl + "user_pay", money, paid);
        await("recharge order", paid);
        // Registration left the new user in AppConfig.currentUser; the server marks that user's
        // last recharge order paid, and must have found one.
        assertTrue(server.payLastOrder(AppConfig.currentUser.userId));
        return AppConfig.currentUser.userId;
    }

    @Test
    public void loginDeliversTheServersUser() throws Exception {
        ContactDetails got = login("demouser", "demo1234");

        JsonNode u = user("1");
        assertEquals("1", got.userId);
        assertEquals(u.path("user_token").asText(), got.userToken);
        assertTrue(got.userToken.length() > 0);
        assertEquals("王小明", got.realName);
        assertEquals("110101199001011234", got.idCard);
        assertEquals("3", got.creditLevel);
        assertEquals("demouser", got.userName);
        // Login also stores the user as AppConfig.currentUser.
        assertEquals(got.userToken, AppConfig.currentUser.userToken);

        Recorder wrong = new Recorder();
        new GuardedApiClient(activity).registerUser("demouser", "wrongpass1", wrong);
        HostSupport.waitFor("refused login", wrong::done);
        // A refused login delivers no data, only the server's message.
        assertNull(wrong.data);
        assertEquals("用户名或密码错误", wrong.message);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void biddingsListDeliversTheServersPage() throws Exception {
        // as MainPageFragment / InvestmentFragment
        Recorder r = new Recorder();
        new GuardedApiClient(activity).fetchByDate(AppConfig.apiV2BaseUrl + "biddings" + "/" + 1, r);
        List<AccountInfo> rows = (List<AccountInfo>) await("biddings", r).data;

        JsonNode seeded = state().path("biddings");
        assertTrue(rows.size() > 0);
        JsonNode first = null;
        // Rows are matched on bidding_id rather than on position; if no seeded bidding matches,
        // first stays null and the next line throws.
        for (JsonNode b : seeded) if (b.path("bidding_id").asText().equals(rows.get(0).version)) first = b;
        // Seeded fields land in differently named row fields: name in code, money in name,
        // annual_rate in owner, bidding_money in description.
        assertEquals(first.path("name").asText(), rows.get(0).code);
        assertEquals(first.path("money").asText(), rows.get(0).name);
        assertEquals(first.path("annual_rate").asText(), rows.get(0).owner);
        assertEquals(first.path("bidding_money").asText(), rows.get(0).description);
    }

    @Test
    public void biddingDetailDeliversTheServersBidding() throws Exception {
        JsonNode b = state().path("biddings").path(0);
        String id = b.path("bidding_id").asText();
        // as NewInvestmentDetailActivity, with the url MainPageItemOpenListener hands it
        Recorder r = new Recorder();
        new GuardedApiClient(activity).fetchStatus(AppConfig.apiV1BaseUrl + "bidding/" + id, r);
        CompositeInfo detail = (CompositeInfo) await("bidding detail", r).data;

        assertEquals(id, detail.base.version);
        assertEquals(b.path("name").asText(), detail.base.code);
        assertEquals(b.path("money").asText(), detail.base.name);
        assertEquals(b.path("annual_rate").asText(), detail.base.owner);
        assertEquals(b.withArray("bid_records").size(), detail.items.size());
        assertTrue(detail.items.size() > 0);
        // A bid record's money arrives in the item's nickname.
        assertEquals(b.withArray("bid_records").path(0).path("money").asText(), detail.items.get(0).nickname);
    }

    @Test
    public void withdrawalReachesTheServer() throws Exception {
        String userId = freshUserWithBalance("500");
        // as WithdrawClickListener
        EmploymentInfo info = new EmploymentInfo();
        // employerName carries the amount: 500 minus 120.5 leaves the 379.50 checked below, both
        // kept to two decimals.
        info.employerName = "120.5";
        info.name = "测试用户";
        info.phone = "6222020200110001111";
        info.email = "工商银行";
        info.address = "广东";
        info.zip = "深圳";
        info.remark = "福田支行";
        Recorder r = new Recorder();
        new GuardedApiClient(activity).submitBankAccount(AppConfig.apiV1BaseUrl + "user_withdraw", info, r);
        await("withdrawal", r);

        JsonNode u = user(userId);
        assertEquals("379.50", u.path("balance").asText());
        assertEquals("120.50", u.withArray("withdrawals").path(0).path("money").asText());
        JsonNode bank = u.path("bank_account");
        assertEquals("测试用户", bank.path("bank_account_name").asText());
        assertEquals("6222020200110001111", bank.path("bank_account_number").asText());
        assertEquals("工商银行", bank.path("bank_name").asText());
        assertEquals("福田支行", bank.path("bank_subbranch_name").asText());

        Recorder tooMuch = new Recorder();
        // 1000 exceeds the 379.50 left, so the server refuses with its insufficient-balance
        // message.
        info.employerName = "1000";
        new GuardedApiClient(activity).submitBankAccount(AppConfig.apiV1BaseUrl + "user_withdraw", info, tooMuch);
        HostSupport.waitFor("refused withdrawal", tooMuch::done);
        assertEquals("账户余额不足", tooMuch.message);
    }

    @Test
    public void complaintUploadCarriesFieldsAndPhoto() throws Exception {
        login("demouser", "demo1234");
        ExtendedRecord c = new ExtendedRecord();
        // A unique borrower name lets the entry be found among those earlier runs left in
        // black_list.
        String borrower = "借款人" + System.nanoTime();
        c.realName = "王小明";
        c.identityCardNum = "110101199001011234";
        c.tel1 = "13800138000";
        c.name = "3000";
        c.type = "2026-01-01";
        c.key = "2026-03-01";
        c.value = "60";
        c.order = borrower;
        c.child = "440301198001010000";
        c.parent = "13600136000";
        c.suffix = "深圳";
        c.prefix = "广州";
        c.group = "逾期未还";
        File photo = File.createTempFile("money", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        Recorder r = new Recorder();
        // An array so the anonymous callback can count finishes.
        int[] finished = new int[1];
        Callbacks.ProgressCallback progress = new Callbacks.ProgressCallback() {
            public void onStart() { }
            public void onProgress(int current, int size) { }
            public void onError(int code, String result) { }
            public void onFinish() { finished[0]++; }
        };
        // as ComplaintForm: photos 2-4 not picked (null paths)
        new GuardedApiClient(activity).uploadBorrowerInfo(AppConfig.apiV1BaseUrl + "i_wanna_complain", c,
                photo.getPath(), null, null, null, r, progress);
        // Waits for both the result callback and the upload's onFinish.
        HostSupport.waitFor("complaint", () -> r.done() && finished[0] > 0);
        assertNull(r.message, r.failure);

        JsonNode got = null;
        for (JsonNode e : state().path("black_list")) if (borrower.equals(e.path("borrower_real_name").asText())) got = e;
        assertEquals("1", got.path("user_id").asText());
        assertEquals("王小明", got.path("real_name").asText());
        assertEquals("13800138000", got.path("telephone").asText());
        assertEquals("3000", got.path("money").asText());
        assertEquals("13600136000", got.path("borrower_telephone").asText());
        assertEquals("逾期未还", got.path("borrower_info").asText());
        // Only the first photo was given; it is stored under a name ending money_photo.jpg, and
        // the borrower photo stays empty.
        assertTrue(got.path("money_photo").asText().endsWith("/money_photo.jpg"));
        assertEquals("", got.path("borrower_photo").asText());
    }
}
