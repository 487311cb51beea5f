/*
 * Backend stand-in, state part: the in-memory data of the stand-in server (users, tokens, SMS codes,
 * biddings and their bid records, balances, fund records, recharge orders, withdrawals,
 * applications, financings, complaints, banks and products, news, black list, app version),
 * seeded from one JSON file (stubs/server/seed.json), and the work each endpoint does on it.
 * Records are kept as Jackson ObjectNodes whose keys are the wire names the app reads.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Every public method is synchronized on this object, so endpoint calls run one at a time and can
 * read and change records without other locking. Amounts are stored as strings with two decimals
 * and turned into BigDecimal for each sum.
 */
public class State {

    /** A refused request: the code and message go into the reply's error_code / error_message. */
    public static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int WRONG_PASSWORD = 1001;
    public static final int WRONG_TOKEN = 1002;
    public static final int WRONG_CODE = 1003;
    public static final int PHONE_TAKEN = 1004;
    public static final int PHONE_UNKNOWN = 1005;
    public static final int NO_BALANCE = 1006;
    public static final int NO_SURPLUS = 1007;
    public static final int NOT_FOUND = 1008;
    public static final int BAD_INPUT = 1009;
    public static final int NAME_TAKEN = 1010;
    /** get_i_wanna_buy_property / _car / _get_card with no application yet (codes the screens treat specially). */
    public static final int NO_APPLICATION_PROPERTY = 32, NO_APPLICATION_CAR = 33, NO_APPLICATION_CARD = 34;

    /**
     * The fields userInfo returns and storeUserInfo copies; a key that is not listed here is
     * neither stored nor returned.
     */
    static final String[] USER_INFO_KEYS = {"real_name", "identity_card_num", "tel1", "tel2", "social_security_time",
            "shenzhen", "house_property", "house_assessment", "house_pledge", "house_pledge_sum", "company",
            "company_name", "manage_time", "within_2_years_credit_record", "car", "car_assessment", "car_pledge",
            "car_pledge_sum", "creditcard_max_money_limit", "other_property", "mortgage_loan_from_bank",
            "mortgage_loan_from_bank_info", "in_business_circles", "business_circles", "has_introducer", "introducer",
            "gender", "age", "marriage", "career_position", "current_location", "education", "monthly_income"};
    static final String[] BANK_KEYS = {"bank_account_name", "bank_account_number", "bank_name", "bank_subbranch_name",
            "bank_province", "bank_city"};
    static final String[] COMPLAINT_KEYS = {"user_id", "real_name", "telephone", "identity_number", "money",
            "borrowed_time", "agreed_time", "overdue_time", "borrower_real_name", "borrower_telephone",
            "borrower_identity_number", "borrower_born_place", "borrower_living_place", "borrower_info"};
    static final String[] COMPLAINT_PHOTOS = {"money_photo", "borrower_photo", "borrower_identity_photo", "identity_photo"};

    final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final List<ObjectNode> users = new ArrayList<>();
    private final List<ObjectNode> biddings = new ArrayList<>();
    private final ArrayNode banks, products, news, blackList;
    private final ObjectNode appVersion;
    private final BigDecimal agentRate;
    /**
     * One code per phone: a later sendCode replaces the earlier code.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Phones whose latest code passed assertCode. register requires an entry here, and a new code
     * or a finished register or reset removes it.
     */
    private final Map<String, Boolean> verifiedPhones = new HashMap<>();
    /**
     * Kept in creation order; lastOrderId and unpaidOrderFor scan from the end, so the newest
     * match wins.
     */
    private final List<ObjectNode> orders = new ArrayList<>();
    /** Uploaded complaint photos by the path they are served under on the img. host. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Users, orders, fund records, withdrawals, applications, financings and complaints all take
     * ids from this one counter, so no two records made at run time share an id. The first one is
     * "1001".
     */
    private int nextId = 1000;

    public State(File seedFile) throws IOException {
        JsonNode seed = mapper.readTree(seedFile);
        // Seed records are deep-copied, so changes at run time never touch the parsed seed tree.
        for (JsonNode u : seed.path("users")) {
            ObjectNode user = ((ObjectNode) u).deepCopy();
            // the seed holds the plain password; the app sends commons-codec md5Hex of it
            user.put("password", DigestUtils.md5Hex(u.path("password").asText()));
            // An empty token means not logged in. A seeded user needs a login before authenticate
            // accepts any of their calls.
            user.put("user_token", "");
            for (String k : new String[]{"withdrawals", "fund_records", "financings"})
                if (!user.has(k)) user.putArray(k);
            if (!user.has("applications")) user.putObject("applications");
            users.add(user);
        }
        for (JsonNode b : seed.path("biddings")) {
            ObjectNode bidding = ((ObjectNode) b).deepCopy();
            BigDecimal sum = BigDecimal.ZERO;
            // bidding_money is always recomputed from the bid records, so any value in the seed is
            // ignored: records of 100 and 250.5 give "350.50".
            for (JsonNode r : bidding.withArray("bid_records")) sum = sum.add(dec(r.path("money").asText()));
            bidding.put("bidding_money", money(sum));
            biddings.add(bidding);
        }
        // These keys must hold arrays, and app_version an object. A missing key gives a
        // MissingNode and the cast fails, so the server does not start.
        banks = (ArrayNode) seed.path("banks");
        products = (ArrayNode) seed.path("bank_products");
        news = (ArrayNode) seed.path("news");
        blackList = (ArrayNode) seed.path("black_list");
        appVersion = (ObjectNode) seed.path("app_version");
        // A missing rate gives 1%: a bid of 1000 then earns the introducer 10.00.
        agentRate = dec(seed.path("agent_commission_rate").asText("0.01"));
    }

    // ---------------------------------------------------------------- helpers

    static BigDecimal dec(String s) {
        // Any parse failure, an empty string included, becomes a BAD_INPUT refusal, so callers
        // that allow a missing value pass "0" instead.
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new Refusal(BAD_INPUT, "金额格式不正确");
        }
    }

    /**
     * Two decimals, rounded half up and never in exponent form: 1.005 gives "1.01", and 1E+3 gives
     * "1000.00".
     */
    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A new formatter for each call, because SimpleDateFormat is not thread-safe. agent relies on
     * the "yyyy-MM" prefix of these stamps.
     */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /**
     * Never returns null: a missing key or a JSON null gives "", so the equals checks on the
     * result need no null test.
     */
    private static String text(JsonNode n, String key) {
        JsonNode v = n.get(key);
        return v == null || v.isNull() ? "" : v.asText();
    }

    private ObjectNode userById(String id) {
        // Linear scan, first match wins; null when none matches. biddingById refuses instead.
        for (ObjectNode u : users) if (u.path("user_id").asText().equals(id)) return u;
        return null;
    }

    private ObjectNode userByPhone(String phone) {
        for (ObjectNode u : users) if (u.path("phone_number").asText().equals(phone)) return u;
        return null;
    }

    private ObjectNode biddingById(String id) {
        for (ObjectNode b : biddings) if (b.path("bidding_id").asText().equals(id)) return b;
        throw new Refusal(NOT_FOUND, "标的不存在");
    }

    /** The logged-in user named by user_id in arg, if user_token (sent in clear) is the one login gave. */
    public synchronized ObjectNode authenticate(JsonNode arg, String token) {
        ObjectNode user = userById(text(arg, "user_id"));
        // The empty-token check matters because seeded users hold "" until they log in; without it
        // an empty token would pass for them.
        if (user == null || token == null || token.isEmpty() || !token.equals(user.path("user_token").asText()))
            throw new Refusal(WRONG_TOKEN, "登录已失效，请重新登录");
        return user;
    }

    private ObjectNode loginData(ObjectNode user) {
        ObjectNode d = mapper.createObjectNode();
        for (String k : new String[]{"user_id", "user_token", "data_state", "credit_level", "tel1", "real_name",
                "identity_card_num", "username", "phone_number"})
            d.put(k, text(user, k));
        return d;
    }

    /**
     * user_online_money copies the balance as it is now, so callers update the balance first and
     * then add the record.
     */
    private void addFundRecord(ObjectNode user, String type, BigDecimal amount, String biddingId) {
        ObjectNode r = user.withArray("fund_records").addObject();
        r.put("id", newId());
        r.put("money", money(amount));
        r.put("created_time", now());
        r.put("type", type);
        r.put("user_online_money", text(user, "balance"));
        if (biddingId != null) r.put("bidding_id", biddingId);
    }

    /**
     * amount × annual_rate × allotted_time / 1200, that is, a rate in percent per year over a term
     * in months: 10000 at 12 for 6 gives 600.00. An empty rate or term counts as 0.
     */
    private static BigDecimal interest(BigDecimal amount, JsonNode bidding) {
        return amount.multiply(dec(text(bidding, "annual_rate").isEmpty() ? "0" : text(bidding, "annual_rate")))
                .multiply(dec(text(bidding, "allotted_time").isEmpty() ? "0" : text(bidding, "allotted_time")))
                .divide(new BigDecimal(1200), 2, RoundingMode.HALF_UP);
    }

    // ---------------------------------------------------------------- accounts, SMS codes

    public synchronized ObjectNode login(JsonNode arg) {
        String name = text(arg, "username");
        // Matches the username or the phone number. A wrong password ends the search, so a later
        // user with the same name is never tried.
        for (ObjectNode u : users) {
            if (name.equals(text(u, "username")) || name.equals(text(u, "phone_number"))) {
                // Case is ignored, so an upper-case hex digest matches the stored lower-case one.
                if (!text(u, "password").equalsIgnoreCase(text(arg, "password"))) break;
                // Each login makes a new token, so the token from an earlier login stops working.
                u.put("user_token", UUID.randomUUID().toString().replace("-", ""));
                return loginData(u);
            }
        }
        throw new Refusal(WRONG_PASSWORD, "用户名或密码错误");
    }

    /** Makes a fresh 6-digit code for the phone and prints it to the log (the stand-in's SMS). */
    public synchronized void sendCode(String phone, boolean forRegister) {
        // Exactly 11 digits with a leading 1. Register needs an unknown phone and reset a known
        // one.
        if (phone == null || !phone.matches("1[0-9]{10}")) throw new Refusal(BAD_INPUT, "手机号码格式不正确");
        ObjectNode user = userByPhone(phone);
        if (forRegister && user != null) throw new Refusal(PHONE_TAKEN, "该手机号已注册");
        if (!forRegister && user == null) throw new Refusal(PHONE_UNKNOWN, "该手机号未注册");
        // Zero-padded, so 42 gives "000042".
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // A fresh code cancels any earlier verification, so the phone has to be verified again
        // with the latest code.
        verifiedPhones.remove(phone);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
    }

    /**
     * For tests: the phone's current code, or null when none was sent.
     */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void assertCode(String phone, String code) {
        // A code stays valid after it passes; only register and resetPassword remove it.
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Refusal(WRONG_CODE, "验证码错误");
        verifiedPhones.put(phone, true);
    }

    public synchronized ObjectNode register(JsonNode arg) {
        String phone = text(arg, "phone_number"), name = text(arg, "username");
        // The code has to have passed assertCode first; register does not take a code itself.
        if (!verifiedPhones.containsKey(phone)) throw new Refusal(WRONG_CODE, "请先验证手机号");
        if (userByPhone(phone) != null) throw new Refusal(PHONE_TAKEN, "该手机号已注册");
        if (name.isEmpty() || text(arg, "password").isEmpty()) throw new Refusal(BAD_INPUT, "用户名和密码不能为空");
        for (ObjectNode u : users)
            if (name.equals(text(u, "username"))) throw new Refusal(NAME_TAKEN, "用户名已存在");
        ObjectNode user = mapper.createObjectNode();
        user.put("user_id", newId());
        user.put("username", name);
        // Stored as sent, so a later login compares against the same form the app sends.
        user.put("password", text(arg, "password"));
        user.put("phone_number", phone);
        user.put("tel1", phone);
        user.put("real_name", text(arg, "real_name"));
        user.put("identity_card_num", text(arg, "identity_card_num"));
        user.put("introducer", text(arg, "introducer"));
        user.put("has_introducer", text(arg, "introducer").isEmpty() ? "0" : "1");
        user.put("credit_level", "0");
        user.put("data_state", "0");
        user.put("balance", "0.00");
        // The new user is logged in at once: the reply carries this token.
        user.put("user_token", UUID.randomUUID().toString().replace("-", ""));
        user.putArray("withdrawals");
        user.putArray("fund_records");
        user.putArray("financings");
        user.putObject("applications");
        users.add(user);
        // Both removed so that a second registration needs a new code.
        verifiedPhones.remove(phone);
        smsCodes.remove(phone);
        return loginData(user);
    }

    public synchronized void resetPassword(JsonNode arg) {
        String phone = text(arg, "phone_number");
        // The code is checked before the phone is looked up, so a wrong code gives WRONG_CODE even
        // for an unknown phone.
        assertCode(phone, text(arg, "valid_code"));
        if (!text(arg, "password").equals(text(arg, "repassword")) || text(arg, "password").isEmpty())
            throw new Refusal(BAD_INPUT, "两次输入的密码不一致");
        ObjectNode user = userByPhone(phone);
        if (user == null) throw new Refusal(PHONE_UNKNOWN, "该手机号未注册");
        // user_token is left as it is, so a session opened before the reset stays valid.
        user.put("password", text(arg, "password"));
        smsCodes.remove(phone);
        verifiedPhones.remove(phone);
    }

    // ---------------------------------------------------------------- user info, credit, balance, bank

    public synchronized ObjectNode userInfo(ObjectNode user) {
        ObjectNode d = mapper.createObjectNode();
        d.put("user_id", text(user, "user_id"));
        d.put("username", text(user, "username"));
        d.put("credit_level", text(user, "credit_level"));
        d.put("data_state", text(user, "data_state"));
        for (String k : USER_INFO_KEYS) d.put(k, text(user, k));
        // An empty social security time is answered as "0".
        if (text(user, "social_security_time").isEmpty()) d.put("social_security_time", "0");
        return d;
    }

    /** Stores the fields sent (complete_user_info, or the user part of an application). */
    public synchronized void storeUserInfo(ObjectNode user, JsonNode arg) {
        for (String k : USER_INFO_KEYS)
            if (arg.has(k)) user.put(k, text(arg, k));
        // data_state only moves from "0" to "1"; any other value is kept.
        if (text(user, "data_state").equals("0")) user.put("data_state", "1");
    }

    public synchronized ObjectNode balance(ObjectNode user) {
        ObjectNode d = mapper.createObjectNode();
        d.put("online_account_money", text(user, "balance"));
        return d;
    }

    public synchronized ObjectNode bankAccount(ObjectNode user) {
        ObjectNode d = mapper.createObjectNode();
        JsonNode bank = user.path("bank_account");
        // All empty strings until the first withdrawal stores bank details.
        for (String k : BANK_KEYS) d.put(k, text(bank, k));
        return d;
    }

    public synchronized ObjectNode credit(ObjectNode user) {
        String id = text(user, "user_id");
        JsonNode history = user.path("credit_history");
        ObjectNode d = mapper.createObjectNode();
        // Credit history counts default to "0" when the user has none.
        for (String k : new String[]{"credit_card_total_amount", "credit_card_overdue_num",
                "serious_credit_card_overdue_num", "overdue_num", "serious_overdue_num", "pay_off_num"})
            d.put(k, history.path(k).asText("0"));
        int loans = 0, investments = 0;
        BigDecimal loanAmount = BigDecimal.ZERO, owe = BigDecimal.ZERO, oweInterest = BigDecimal.ZERO;
        BigDecimal invested = BigDecimal.ZERO, dueInterest = BigDecimal.ZERO;
        for (ObjectNode b : biddings) {
            if (id.equals(text(b, "user_id"))) {
                loans++;
                BigDecimal raised = dec(text(b, "bidding_money"));
                loanAmount = loanAmount.add(dec(text(b, "money")));
                // The debt is what investors have actually put in (bidding_money), not the amount
                // asked for, and the interest is reckoned on that sum.
                owe = owe.add(raised);
                oweInterest = oweInterest.add(interest(raised, b));
            }
            for (JsonNode r : b.withArray("bid_records")) {
                if (id.equals(text(r, "user_id"))) {
                    investments++;
                    BigDecimal m = dec(text(r, "money"));
                    invested = invested.add(m);
                    dueInterest = dueInterest.add(interest(m, b));
                }
            }
        }
        BigDecimal balance = dec(text(user, "balance"));
        d.put("request_loan_num", String.valueOf(user.withArray("financings").size()));
        d.put("loan_num", String.valueOf(loans));
        d.put("loan_amount", money(loanAmount));
        d.put("owe_capital", money(owe));
        d.put("owe_interest", money(oweInterest));
        d.put("owe_capital_interest", money(owe.add(oweInterest)));
        d.put("success_investment_num", String.valueOf(investments));
        d.put("bidding_money", money(invested));
        d.put("recycleing_amount", money(invested.add(dueInterest)));
        d.put("settlement_money", "0.00");
        d.put("online_account_money", money(balance));
        d.put("gain_interest", "0.00");
        d.put("due_in_interest", money(dueInterest));
        // balance + invested + due interest: a balance of 100 and 1000 invested at 12 for 6 months
        // give 100 + 1000 + 60 = "1160.00".
        d.put("asset_amount", money(balance.add(invested).add(dueInterest)));
        return d;
    }

    // ---------------------------------------------------------------- biddings

    private ObjectNode biddingListItem(ObjectNode b) {
        ObjectNode d = mapper.createObjectNode();
        for (String k : new String[]{"bidding_id", "money", "bidding_money", "annual_rate", "allotted_time",
                "income_approach", "state", "name", "info", "credit_level", "identity_card", "credit_report",
                "asset_certificate", "business_license", "business_place", "business_circle_guarantee",
                "mortgage_contract", "has_guarantor", "loan_contract", "contract_id", "start_repay_date",
                "end_repay_date"})
            d.put(k, text(b, k));
        return d;
    }

    public synchronized ArrayNode biddingPage(int page) {
        ArrayNode a = mapper.createArrayNode();
        int size = 20;
        // Pages start at 1 and hold 20 each, so page 2 covers indexes 20 to 39. Page 0, a negative
        // page or one past the end gives an empty array.
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(biddings.size(), page * size); i++)
            a.add(biddingListItem(biddings.get(i)));
        return a;
    }

    /** bidding/<id>: an array holding one object with the b_, u_, photo_ keys and bid_records. */
    public synchronized ArrayNode biddingDetail(String id) {
        ObjectNode b = biddingById(id);
        ObjectNode d = mapper.createObjectNode();
        d.put("b_id", text(b, "bidding_id"));
        d.put("b_name", text(b, "name"));
        // What is still open for bids: money minus bidding_money.
        d.put("b_re_money", money(dec(text(b, "money")).subtract(dec(text(b, "bidding_money")))));
        for (String k : new String[]{"money", "bidding_money", "start_repay_date", "end_repay_date", "identity_card",
                "asset_certificate", "credit_report", "business_license", "business_place", "has_guarantor",
                "loan_contract", "business_circle_guarantee", "mortgage_contract", "annual_rate", "allotted_time",
                "income_approach", "state", "info"})
            d.put("b_" + k, text(b, k));
        ObjectNode borrower = userById(text(b, "user_id"));
        // An unknown borrower gives empty strings for all u_ keys instead of a refusal.
        ObjectNode credit = borrower == null ? mapper.createObjectNode() : credit(borrower);
        JsonNode testify = borrower == null ? mapper.createObjectNode() : borrower.path("testify");
        d.put("u_id", text(b, "user_id"));
        d.put("u_username", borrower == null ? "" : text(borrower, "username"));
        d.put("u_credit_level", borrower == null ? "" : text(borrower, "credit_level"));
        for (String k : new String[]{"shenzhen", "age", "gender", "marriage", "current_location", "education",
                "monthly_income", "house_property", "house_pledge", "house_pledge_sum", "car", "car_assessment",
                "car_pledge", "car_pledge_sum", "career_position", "mortgage_loan_from_bank",
                "mortgage_loan_from_bank_info"})
            d.put("u_" + k, borrower == null ? "" : text(borrower, k));
        for (String k : new String[]{"identity_card_testify", "credit_report", "company_license_testify",
                "company_address_testify", "income_testify", "other_work_testify", "addition_testify",
                "home_address_testify"})
            d.put("u_" + k, text(testify, k));
        for (String k : new String[]{"pay_off_num", "credit_card_total_amount", "credit_card_overdue_num",
                "serious_credit_card_overdue_num", "request_loan_num", "loan_num", "overdue_num",
                "serious_overdue_num", "loan_amount", "owe_capital_interest", "gain_interest", "due_in_interest",
                "success_investment_num", "bidding_money", "settlement_money"})
            d.put("u_" + k, text(credit, k));
        d.put("u_total_online_account_money", text(credit, "online_account_money"));
        d.put("u_total_asset_amount", text(credit, "asset_amount"));
        JsonNode photos = b.withArray("photos");
        // Always eight photo slots. Missing ones are empty strings, and photos past the eighth are
        // left out; URLs follow the slot number, not the photo's name.
        for (int i = 1; i <= 8; i++) {
            JsonNode p = photos.path(i - 1);
            boolean has = !p.isMissingNode();
            String base = StubServer.IMAGE_BASE + "/biddings/" + id + "/photo" + i;
            d.put("photo_name" + i, has ? text(p, "name") : "");
            d.put("photo_src" + i, has ? base + ".png" : "");
            d.put("photo_thumb" + i, has ? base + "_thumb.png" : "");
        }
        ArrayNode records = d.putArray("bid_records");
        for (JsonNode r : b.withArray("bid_records")) {
            ObjectNode o = records.addObject();
            o.put("username", text(r, "username"));
            o.put("money", text(r, "money"));
            o.put("invested_time", text(r, "invested_time"));
        }
        ArrayNode a = mapper.createArrayNode();
        a.add(d);
        return a;
    }

    /**
     * May be negative only if the stored sums already are; refuses NOT_FOUND for an unknown id.
     */
    public synchronized BigDecimal surplus(String id) {
        ObjectNode b = biddingById(id);
        return dec(text(b, "money")).subtract(dec(text(b, "bidding_money")));
    }

    /** user_bidding: lowers the bidding's surplus and the user's balance and adds a bid record. */
    public synchronized void bid(ObjectNode user, JsonNode arg) {
        ObjectNode b = biddingById(text(arg, "bidding_id"));
        BigDecimal m = dec(text(arg, "money"));
        // Every check comes before any change, so a refused bid leaves the balance and the bidding
        // as they were.
        if (m.signum() <= 0) throw new Refusal(BAD_INPUT, "投标金额必须大于0");
        if (!"1".equals(text(b, "state"))) throw new Refusal(NO_SURPLUS, "该标不在投标中");
        if (m.compareTo(surplus(text(b, "bidding_id"))) > 0) throw new Refusal(NO_SURPLUS, "投标金额超过剩余可投金额");
        BigDecimal balance = dec(text(user, "balance"));
        if (m.compareTo(balance) > 0) throw new Refusal(NO_BALANCE, "账户余额不足");
        user.put("balance", money(balance.subtract(m)));
        b.put("bidding_money", money(dec(text(b, "bidding_money")).add(m)));
        // Reaching exactly zero closes the bidding: with money 1000 and 900 raised, a bid of 100
        // sets state "2" and the fill date.
        if (surplus(text(b, "bidding_id")).signum() == 0) {
            b.put("state", "2");
            b.put("money_fullfill_date", now());
        }
        ObjectNode r = b.withArray("bid_records").addObject();
        r.put("user_id", text(user, "user_id"));
        r.put("username", text(user, "username"));
        r.put("money", money(m));
        r.put("invested_time", now());
        r.put("pay_type", text(arg, "pay_type"));
        addFundRecord(user, "1", m, text(b, "bidding_id"));
    }

    private ObjectNode investmentItem(ObjectNode b, JsonNode record) {
        ObjectNode d = mapper.createObjectNode();
        // Here "money" is the bidding's total; the user's own bid is in invested_money.
        for (String k : new String[]{"money", "credit_level", "start_repay_date", "end_repay_date",
                "money_fullfill_date", "bidding_id", "name", "annual_rate", "allotted_time", "income_approach",
                "state", "info"})
            d.put(k, text(b, k));
        d.put("invested_time", text(record, "invested_time"));
        d.put("invested_money", text(record, "money"));
        d.put("due_in_interest", money(interest(dec(text(record, "money")), b)));
        return d;
    }

    /** my_biddings: the user's bids, with the bidding they went to. */
    public synchronized ArrayNode myBiddings(ObjectNode user) {
        ArrayNode a = mapper.createArrayNode();
        for (ObjectNode b : biddings)
            for (JsonNode r : b.withArray("bid_records"))
                if (text(user, "user_id").equals(text(r, "user_id"))) a.add(investmentItem(b, r));
        return a;
    }

    /** my_invests: the user's fund records (id, money, created_time, type, user_online_money); a bid's record
     * also carries the investment keys. Types: 1 bid, 2 recharge, 3 withdrawal, 5 cancelled withdrawal. */
    public synchronized ArrayNode myInvests(ObjectNode user) {
        ArrayNode a = mapper.createArrayNode();
        for (JsonNode f : user.withArray("fund_records")) {
            ObjectNode d = ((ObjectNode) f).deepCopy();
            if (f.has("bidding_id")) {
                ObjectNode b = biddingById(text(f, "bidding_id"));
                ObjectNode r = mapper.createObjectNode();
                r.put("money", text(f, "money"));
                r.put("invested_time", text(f, "created_time"));
                ObjectNode inv = investmentItem(b, r);
                // Dropped so that the fund record keeps its own money (the bid amount) and does
                // not take the bidding's total.
                inv.remove("money");
                d.setAll(inv);
            }
            a.add(d);
        }
        return a;
    }

    // ---------------------------------------------------------------- recharge orders, withdrawals

    /** user_pay: makes an unpaid order; only {@link #setPaid} (a test's own call) pays it. */
    public synchronized ObjectNode createOrder(ObjectNode user, JsonNode arg) {
        BigDecimal m = dec(text(arg, "money"));
        if (m.signum() <= 0) throw new Refusal(BAD_INPUT, "充值金额必须大于0");
        ObjectNode o = mapper.createObjectNode();
        o.put("order_id", newId());
        o.put("user_id", text(user, "user_id"));
        o.put("money", money(m));
        o.put("created_time", now());
        o.put("paid", "0");
        orders.add(o);
        // A copy, so a caller's changes never reach the stored order.
        return o.deepCopy();
    }

    public synchronized String lastOrderId(String userId) {
        // A null userId gives the newest order of any user; no order gives null.
        for (int i = orders.size() - 1; i >= 0; i--)
            if (userId == null || userId.equals(text(orders.get(i), "user_id"))) return text(orders.get(i), "order_id");
        return null;
    }

    /** The payment gateway's trade number for an amount (in fen): the id of the latest unpaid user_pay order of it. */
    public synchronized String unpaidOrderFor(String orderMoneyFen) {
        // Fen to yuan: "12345" gives 123.45. compareTo ignores scale, so it matches a stored
        // "123.45". Of two unpaid orders with the same amount, the newer is taken.
        BigDecimal m = dec(orderMoneyFen).movePointLeft(2);
        for (int i = orders.size() - 1; i >= 0; i--)
            if (text(orders.get(i), "paid").equals("0") && dec(text(orders.get(i), "money")).compareTo(m) == 0)
                return text(orders.get(i), "order_id");
        return null;
    }

    /** Marks the order paid (once) and raises the user's balance by its amount. */
    public synchronized boolean setPaid(String orderId) {
        for (ObjectNode o : orders) {
            // Only an unpaid order counts, so a second call returns false and the balance is not
            // raised twice.
            if (text(o, "order_id").equals(orderId) && text(o, "paid").equals("0")) {
                o.put("paid", "1");
                ObjectNode user = userById(text(o, "user_id"));
                BigDecimal m = dec(text(o, "money"));
                user.put("balance", money(dec(text(user, "balance")).add(m)));
                addFundRecord(user, "2", m, null);
                return true;
            }
        }
        return false;
    }

    public synchronized void withdraw(ObjectNode user, JsonNode arg) {
        BigDecimal m = dec(text(arg, "money"));
        if (m.signum() <= 0) throw new Refusal(BAD_INPUT, "提现金额必须大于0");
        BigDecimal balance = dec(text(user, "balance"));
        // The money leaves the balance at once, while the withdrawal stays in state "1".
        if (m.compareTo(balance) > 0) throw new Refusal(NO_BALANCE, "账户余额不足");
        // Replaces the stored bank account with the fields of this request, with "" for any key
        // not sent.
        ObjectNode bank = user.putObject("bank_account");
        for (String k : BANK_KEYS) bank.put(k, text(arg, k));
        user.put("balance", money(balance.subtract(m)));
        ObjectNode w = user.withArray("withdrawals").addObject();
        w.put("id", newId());
        w.put("money", money(m));
        w.put("created_time", now());
        w.put("state", "1");
        w.put("comment", "");
        addFundRecord(user, "3", m, null);
    }

    public synchronized ArrayNode withdrawals(ObjectNode user) {
        return user.withArray("withdrawals").deepCopy();
    }

    /** cancel_my_withdraw: takes the withdrawal out of the history and gives the money back. */
    public synchronized void cancelWithdraw(ObjectNode user, JsonNode arg) {
        for (Iterator<JsonNode> it = user.withArray("withdrawals").iterator(); it.hasNext(); ) {
            JsonNode w = it.next();
            // Matched on the id text, whatever the withdrawal's state; the whole amount is
            // refunded.
            if (text(w, "id").equals(text(arg, "withdraw_id"))) {
                it.remove();
                BigDecimal m = dec(text(w, "money"));
                user.put("balance", money(dec(text(user, "balance")).add(m)));
                addFundRecord(user, "5", m, null);
                return;
            }
        }
        throw new Refusal(NOT_FOUND, "提现记录不存在");
    }

    // ---------------------------------------------------------------- applications, financings, complaints

    /** kind: property, car or card. The request's user fields (if any) are stored on the user too. */
    public synchronized void apply(ObjectNode user, String kind, JsonNode arg) {
        storeUserInfoIfSent(user, arg);
        ObjectNode a = mapper.createObjectNode();
        a.put("id", newId());
        a.put("user_id", text(user, "user_id"));
        // The same id is written under both user_id and user_i.
        a.put("user_i", text(user, "user_id"));
        a.put("created_time", now());
        a.put("state", "0");
        a.put("comment", "");
        a.put("has_idle_funds", text(arg, "has_idle_funds"));
        // One application per kind: a new one replaces the earlier one.
        user.withObjectProperty("applications").set(kind, a);
    }

    private void storeUserInfoIfSent(ObjectNode user, JsonNode arg) {
        // The presence of real_name decides whether the request carried the user part.
        if (arg.has("real_name")) storeUserInfo(user, arg);
    }

    public synchronized ObjectNode application(ObjectNode user, String kind) {
        JsonNode a = user.withObjectProperty("applications").get(kind);
        if (a == null) {
            // Any kind other than property or car gets the card code.
            int code = kind.equals("property") ? NO_APPLICATION_PROPERTY
                    : kind.equals("car") ? NO_APPLICATION_CAR : NO_APPLICATION_CARD;
            throw new Refusal(code, "尚未提交申请");
        }
        return (ObjectNode) a.deepCopy();
    }

    /** financing: both request forms (bidding_name/income_approach/info and op=with_user_info's
     * financing_name/repay_approach/purpose with the user's fields) are stored as one record. */
    public synchronized void financing(ObjectNode user, JsonNode arg) {
        storeUserInfoIfSent(user, arg);
        String name = arg.has("financing_name") ? text(arg, "financing_name") : text(arg, "bidding_name");
        if (name.isEmpty() || text(arg, "money").isEmpty()) throw new Refusal(BAD_INPUT, "融资信息不完整");
        // Called only so that a non-numeric amount is refused; the amount is stored as the text
        // sent.
        dec(text(arg, "money"));
        ObjectNode f = user.withArray("financings").addObject();
        f.put("financing_id", newId());
        f.put("bidding_name", name);
        f.put("money", text(arg, "money"));
        f.put("annual_rate", text(arg, "annual_rate"));
        f.put("allotted_time", text(arg, "allotted_time"));
        String approach = arg.has("repay_approach") ? text(arg, "repay_approach") : text(arg, "income_approach");
        // an empty repay type is the one the form shows by default, type 1 (按月付息，到期还本)
        f.put("income_approach", approach.isEmpty() ? "1" : approach);
        f.put("info", arg.has("purpose") ? text(arg, "purpose") : text(arg, "info"));
        f.put("assist_financing", text(arg, "assist_financing"));
        f.put("state", "0");
        f.put("bidding_id", "");
        f.put("publish_time", now());
        f.put("money_fullfill_date", "");
        f.put("start_repay_date", "");
        f.put("end_repay_date", "");
        f.put("comment", "");
    }

    public synchronized ArrayNode financings(ObjectNode user) {
        return user.withArray("financings").deepCopy();
    }

    /** i_wanna_complain: the complaint joins the black list; its photos are served on the img. host. */
    public synchronized void complain(ObjectNode user, Map<String, String> fields, Map<String, byte[]> files,
                                      Map<String, String> fileNames) {
        if (fields.getOrDefault("borrower_real_name", "").isEmpty() && fields.getOrDefault("borrower_telephone", "").isEmpty())
            throw new Refusal(BAD_INPUT, "请填写借款人信息");
        String id = newId();
        ObjectNode c = mapper.createObjectNode();
        // The user_id sent in the fields is overwritten by the logged-in user's id.
        for (String k : COMPLAINT_KEYS) c.put(k, fields.getOrDefault(k, ""));
        c.put("user_id", text(user, "user_id"));
        c.put("complaint_id", id);
        for (String k : COMPLAINT_PHOTOS) {
            String path = "";
            if (files.containsKey(k)) {
                // The extension comes from the uploaded file's name: ".png" when it ends so, else
                // ".jpg", also when no name was sent. A photo that was not sent is stored as "".
                String name = fileNames.getOrDefault(k, k).toLowerCase();
                String ext = name.endsWith(".png") ? ".png" : ".jpg";
                path = "/complaints/" + id + "/" + k + ext;
                uploads.put(path, files.get(k));
            }
            c.put(k, path);
        }
        blackList.add(c);
    }

    /**
     * null for a path that no complaint uploaded.
     */
    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    // ---------------------------------------------------------------- agent statistics

    /** my_agent: the bids made by users who named this user as introducer, by month of the asked year. */
    public synchronized ObjectNode agent(ObjectNode user, JsonNode arg) {
        // The year is the first four characters of date, or the current year when date is shorter.
        String year = text(arg, "date").length() >= 4 ? text(arg, "date").substring(0, 4) : now().substring(0, 4);
        // Month keys in yyyy-MM form sort newest first.
        Map<String, ArrayNode> months = new TreeMap<>(Comparator.reverseOrder());
        BigDecimal yearIncome = BigDecimal.ZERO, yearBidding = BigDecimal.ZERO;
        for (ObjectNode b : biddings) {
            for (JsonNode r : b.withArray("bid_records")) {
                ObjectNode investor = userById(text(r, "user_id"));
                // Bids whose stamp is shorter than seven characters are skipped, since the month
                // key needs "yyyy-MM".
                if (investor == null || text(r, "invested_time").length() < 7 || !text(r, "invested_time").startsWith(year))
                    continue;
                String intro = text(investor, "introducer");
                // The introducer may name the user either by username or by phone number.
                if (intro.isEmpty() || !(intro.equals(text(user, "username")) || intro.equals(text(user, "phone_number"))))
                    continue;
                // Each bid's income is rounded on its own, so the month and year totals equal the
                // sums of the details shown.
                BigDecimal m = dec(text(r, "money")), income = m.multiply(agentRate).setScale(2, RoundingMode.HALF_UP);
                ObjectNode d = months.computeIfAbsent(text(r, "invested_time").substring(0, 7),
                        k -> mapper.createArrayNode()).addObject();
                d.put("money", money(m));
                d.put("annual_rate", text(b, "annual_rate"));
                d.put("allotted_time", text(b, "allotted_time"));
                d.put("created_time", text(r, "invested_time"));
                d.put("username", text(investor, "username"));
                d.put("real_name", text(investor, "real_name"));
                d.put("bidding_name", text(b, "name"));
                d.put("income", money(income));
                yearIncome = yearIncome.add(income);
                yearBidding = yearBidding.add(m);
            }
        }
        ObjectNode root = mapper.createObjectNode();
        // The key spellings here are the wire names; keep them as they are.
        root.put("year_total_income_momey", money(yearIncome));
        // in hundredths (fen): the agent pages show it divided by 100
        root.put("year_total_bidding_momey", yearBidding.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
        root.put("proxy_contract_begin", text(user.path("agent"), "proxy_contract_begin"));
        root.put("proxy_contract_end", text(user.path("agent"), "proxy_contract_end"));
        ArrayNode data = root.putArray("data");
        for (Map.Entry<String, ArrayNode> e : months.entrySet()) {
            BigDecimal income = BigDecimal.ZERO, bidding = BigDecimal.ZERO;
            for (JsonNode d : e.getValue()) {
                income = income.add(dec(text(d, "income")));
                bidding = bidding.add(dec(text(d, "money")));
            }
            ObjectNode month = data.addObject();
            month.put("date", e.getKey());
            month.put("month_total_income", money(income));
            month.put("month_total_bidding", money(bidding));
            month.set("detail", e.getValue());
        }
        return root;
    }

    // ---------------------------------------------------------------- banks, news, black list, app version

    public synchronized ArrayNode banks() {
        return banks.deepCopy();
    }

    public synchronized ArrayNode products(String bankId) {
        ArrayNode a = mapper.createArrayNode();
        // bank_id is compared as text, so an unknown id gives an empty array.
        for (JsonNode p : products) if (p.path("bank_id").asText().equals(bankId)) a.add(p.deepCopy());
        return a;
    }

    private String lastNewsIdAsked;

    /** The last_news_id of the latest news request (null if none came). */
    public synchronized String lastNewsIdAsked() {
        return lastNewsIdAsked;
    }

    /** news newer than last_news_id, with the title picture on the img. host. */
    public synchronized ArrayNode news(String lastNewsId) {
        // Recorded before parsing, so tests see the raw value, null included.
        lastNewsIdAsked = lastNewsId;
        long last;
        try {
            // An empty, missing or non-numeric id counts as 0 and returns every item; otherwise
            // only items with a larger numeric news_id come back.
            last = Long.parseLong(lastNewsId == null || lastNewsId.isEmpty() ? "0" : lastNewsId.trim());
        } catch (NumberFormatException e) {
            last = 0;
        }
        ArrayNode a = mapper.createArrayNode();
        for (JsonNode n : news) {
            if (n.path("news_id").asLong() <= last) continue;
            ObjectNode d = a.addObject();
            for (String k : new String[]{"news_id", "intro", "created_time", "title"}) d.put(k, text(n, k));
            d.put("title_pic_url", StubServer.IMAGE_BASE + "/news/" + text(n, "news_id") + ".png");
        }
        return a;
    }

    public synchronized JsonNode newsItem(String id) {
        for (JsonNode n : news) if (text(n, "news_id").equals(id)) return n.deepCopy();
        // null when no item has this id.
        return null;
    }

    public synchronized ArrayNode blackList() {
        ArrayNode a = mapper.createArrayNode();
        for (JsonNode e : blackList) {
            ObjectNode d = mapper.createObjectNode();
            for (String k : COMPLAINT_KEYS) d.put(k, text(e, k));
            for (String k : COMPLAINT_PHOTOS) {
                String p = text(e, k);
                // Seeded photo names get the /blacklist/ prefix: "a.jpg" gives "/blacklist/a.jpg".
                // Uploaded paths already start with "/" and are kept as they are.
                d.put(k, p.isEmpty() || p.startsWith("/") ? p : "/blacklist/" + p);
            }
            a.add(d);
        }
        return a;
    }

    /** app/update: one entry under the keys the version parser reads. */
    public synchronized ArrayNode appVersion() {
        ObjectNode d = mapper.createObjectNode();
        // A missing id gives 0.
        d.put("id", appVersion.path("id").asInt());
        d.put("version", text(appVersion, "version"));
        d.put("link", StubServer.API_BASE + "/download/" + text(appVersion, "apk_name"));
        d.put("hange_log", text(appVersion, "change_log"));
        d.put("reated_time", text(appVersion, "created_time"));
        d.put("s", text(appVersion, "os"));
        ArrayNode a = mapper.createArrayNode();
        a.add(d);
        return a;
    }

    /** For tests: the version app/update serves (the seed's is newer than the app's 1.0). */
    public synchronized void setAppVersion(String version) {
        // Changes the seed's node in place, so every later app/update serves this version.
        appVersion.put("version", version);
    }

    public synchronized String apkName() {
        return text(appVersion, "apk_name");
    }

    // ---------------------------------------------------------------- for tests

    public synchronized String userId(String usernameOrPhone) {
        // Matches the username or the phone; null when no user matches.
        for (ObjectNode u : users)
            if (usernameOrPhone.equals(text(u, "username")) || usernameOrPhone.equals(text(u, "phone_number")))
                return text(u, "user_id");
        return null;
    }

    public synchronized String balanceOf(String userId) {
        ObjectNode u = userById(userId);
        // null for an unknown user.
        return u == null ? null : text(u, "balance");
    }

    /** The whole state as JSON text (users with their records, biddings, orders, black list). */
    public synchronized String dump() {
        ObjectNode d = mapper.createObjectNode();
        ArrayNode us = d.putArray("users");
        for (ObjectNode u : users) us.add(u.deepCopy());
        ArrayNode bs = d.putArray("biddings");
        for (ObjectNode b : biddings) bs.add(b.deepCopy());
        ArrayNode os = d.putArray("orders");
        for (ObjectNode o : orders) os.add(o.deepCopy());
        d.set("black_list", blackList.deepCopy());
        // The output also holds the SMS codes currently pending.
        d.set("sms_codes", mapper.valueToTree(smsCodes));
        return d.toString();
    }
}
