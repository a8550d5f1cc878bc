/*
 * Exercises the driver's wallet: balance and income totals, the money-flow list by day and by
 * month with its income and outgo filters, withdrawals to Alipay and WeChat with their refusals,
 * and binding either account through ID number and SMS code steps. Every test starts from
 * wallet(), which logs in and opens MyWaleteActivity directly, then waits for the balance to load.
 * Expected monthly figures come from the server's flows through seeded(), so they follow whatever
 * month the test runs in; after each action the test reads the driver's server record to check
 * what the app sent. WeChat binding installs a WeChat package with the signature the SDK checks
 * and hands the app an answer built with the SDK's own classes.
 */
package xiang.ai.chen2.act.walete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.act.WebViewActivity;
import xiang.ai.chen2.ww.entry.WalletDetailBean;
import xiang.ai.chen2.wxapi.WXEntryActivity;

public class WalletTest extends AppCase {

    private static final String PHONE = "13800000001";

    /** Logs in through the real login screen, then opens the wallet as the drawer's entry does. */
    private static MyWaleteActivity wallet(String phone) throws Exception {
        logIn(phone, "123456");
        MyWaleteActivity w = start(MyWaleteActivity.class, null);
        // "0.00" is shown until the wallet data arrives, so a driver whose balance is really 0.00
        // would never pass this wait.
        waitFor(() -> !text(w, R.id.money_remain).equals("0.00"));
        return w;
    }

    /** Waits for this toast (the server's reply). */
    private static void toastIs(String text) throws Exception {
        // The toast comes from the server's reply after the click, so the test waits for it
        // instead of reading it at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the dialog's right button ("马上去" / "确定"). */
    private static void confirm() {
        // Always takes the newest dialog, so it must be called after the click that shows it;
        // idling the looper then runs what the button click posted.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    /** Lets the delayed auto refresh run and waits for its reply; returns the rows shown. */
    @SuppressWarnings("unchecked")
    private static List<WalletDetailBean> rows(WalletDetailActivity a) throws Exception {
        // 300 ms lets the delayed auto refresh start, and the wait then lasts until the spinner
        // stops; the rows are read from the adapter's list through BaseListActivity's private
        // field, so rows off screen count too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SwipeRefreshLayout l = a.findViewById(R.id.xRefreshLayout);
        waitFor(() -> !l.isRefreshing());
        Field f = BaseListActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        return ((xiang.ai.chen2.ww.adapter.WalletDetailAdapter) f.get(a)).getList();
    }

    private static String fees(List<WalletDetailBean> l) {
        List<String> s = new ArrayList<>();
        // The fee keeps its sign and two decimals as the server gives it, for example "+46.80".
        for (WalletDetailBean b : l) s.add(b.getData_fee());
        return String.join(",", s);
    }

    /** The seeded flows of the driver whose time starts with prefix: {count, income in cents-rounded yuan}. */
    private static double[] seeded(String prefix) {
        double[] r = new double[2];
        for (Map<String, Object> f : server.list("flows")) {
            // String.valueOf turns a missing time into "null", which matches no month prefix, so
            // such flows are skipped.
            if (!String.valueOf(f.get("data_time")).startsWith(prefix)) continue;
            r[0]++;
            double fee = Double.parseDouble(String.valueOf(f.get("data_fee")));
            if (fee > 0) r[1] += fee;
        }
        // Rounds to cents: 69.94999999999999 times 100 is 6994.999999999999, which rounds to 6995
        // and gives 69.95.
        r[1] = Math.round(r[1] * 100) / 100.0;
        return r;
    }

    @Test
    public void walletShowsBalanceTodayAndMonth() throws Exception {
        MyWaleteActivity w = wallet(PHONE);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Balance and today's income are fixed by the seeded data; the month total is derived with
        // seeded because it depends on the current month.
        assertEquals("356.5", text(w, R.id.money_remain));
        assertEquals("63.5", text(w, R.id.money_day));
        assertEquals(seeded(month)[1], Double.parseDouble(text(w, R.id.money_month)), 0.001);
        click(w, R.id.ok);
        assertEquals("微信支付宝至少绑定一个!", ShadowToast.getTextOfLatestToast());
        // The split rule page, from the server's config.
        click(w, R.id.fencheng_rule);
        Intent[] page = new Intent[1];
        // The intent is kept in a one-element array because the lambda can only capture
        // effectively final locals, and getNextStartedActivity removes it from the queue once
        // read.
        waitFor(() -> (page[0] = shadowOf(w).getNextStartedActivity()) != null);
        assertEquals("分成说明", page[0].getStringExtra("TITLE"));
        assertTrue(page[0].getStringExtra(WebViewActivity.FUWEBEN).contains("分成规则"));
    }

    @Test
    public void unverifiedDriverIsSentToVerificationFirst() throws Exception {
        // This second driver is not verified, so the Alipay entry opens the verification dialog
        // and confirming it starts the real-name state screen.
        MyWaleteActivity w = wallet("13800000002");
        click(w, R.id.zhifubao);
        assertEquals("为了您的资金安全，请先完成实名认证", dialogText());
        confirm();
        assertEquals(xiang.ai.chen2.act.realname.RealNameStateActivity.class.getName(),
                shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app runs with drawn screens
    public void moneyFlowByDayAndMonthWithFilters() throws Exception {
        // Today's two incomes, whose double sum is 69.94999999999999.
        server.list("flows").get(0).put("data_fee", "+46.80");
        server.list("flows").get(1).put("data_fee", "+23.15");
        MyWaleteActivity w = wallet(PHONE);
        click(w, R.id.account_detail);
        WalletDetailActivity d = next(w, WalletDetailActivity.class);
        assertEquals("+46.80,+23.15", fees(rows(d)));
        // The day header must show 69.95 although the double sum is 69.94999999999999, so it has
        // to round to two decimals.
        assertEquals("69.95", text(d, R.id.money_remain));
        click(d, R.id.left_arr);
        // Each left arrow steps back a day: yesterday holds +42.00, the day before holds -100.00.
        assertEquals("+42.00", fees(rows(d)));
        click(d, R.id.left_arr);
        assertEquals("-100.00", fees(rows(d)));
        click(d, R.id.in_money);
        assertEquals("", fees(rows(d)));
        // On a day with only outgo the income filter shows no rows and a header of +0.0.
        assertEquals("+0.0", text(d, R.id.money_remain));
        click(d, R.id.right_arr);
        assertEquals("+42.00", fees(rows(d)));
        click(d, R.id.out_money);
        assertEquals("", fees(rows(d)));
        click(d, R.id.right_arr);
        // These rows calls only wait for the refresh after a day or filter change.
        rows(d);
        click(d, R.id.in_money);
        rows(d);
        assertEquals("+69.95", text(d, R.id.money_remain));
        // Only the chosen filter is underlined.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.spitView1).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.spitView2).getVisibility());
        assertEquals(View.INVISIBLE, d.findViewById(R.id.spitView3).getVisibility());
        click(d, R.id.right_arr);
        // From today the right arrow does not move and only shows the toast.
        assertEquals("已经是最大日期了,没法再加了!", ShadowToast.getTextOfLatestToast());

        // By month: this month, then the month before, with the filters' signed sums.
        click(d, R.id.all_money);
        rows(d);
        click(d, R.id.month_day);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals("当月", text(d, R.id.select_type));
        double[] now = seeded(month);
        // In month mode every flow of the month is listed, so the row count matches seeded's
        // count.
        assertEquals((int) now[0], rows(d).size());
        click(d, R.id.in_money);
        rows(d);
        // The header is compared with "+" joined to the double's own text, so the month sum must
        // print the way Java prints that double.
        assertEquals("+" + now[1], text(d, R.id.money_remain));
        click(d, R.id.left_arr);
        String prev = previous(month);
        rows(d);
        assertEquals(prev, text(d, R.id.select_type));
        assertEquals("+" + seeded(prev)[1], text(d, R.id.money_remain));
        click(d, R.id.all_money);
        assertEquals((int) seeded(prev)[0], rows(d).size());
        click(d, R.id.right_arr);
        rows(d);
        click(d, R.id.right_arr);
        // From the current month the right arrow is refused the same way as on today's date.
        assertEquals("已经是最大日期了,没法再加了!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * January steps back to December of the year before; any other month gives the month before
     * with two digits, for example month 3 gives "-02".
     */
    private static String previous(String month) {
        int y = Integer.parseInt(month.substring(0, 4)), m = Integer.parseInt(month.substring(5));
        return m == 1 ? (y - 1) + "-12" : String.format("%d-%02d", y, m - 1);
    }

    @Test
    public void withdrawToAlipayLowersTheBalance() throws Exception {
        // Binding an Alipay account on the server before logging in makes the withdrawal go
        // through it.
        server.driverByPhone(PHONE).put("zhifubao", "zhang@example.com");
        MyWaleteActivity w = wallet(PHONE);
        click(w, R.id.ok);
        ReflectActivity r = next(w, ReflectActivity.class);
        assertEquals("余额356.5元", text(r, R.id.all_money));
        type(r, R.id.money, "50");
        click(r, R.id.ok);
        assertEquals("确认提现？", dialogText());
        confirm();
        toastIs("提现申请已提交");
        waitFor(r::isFinishing);
        // 356.5 minus 50 leaves 306.5, on the screen and in the driver's record, and the
        // withdrawal is appended as the last flow with fee -50.00.
        assertEquals("306.5", text(w, R.id.money_remain));
        assertEquals(306.5, (Double) server.driverByPhone(PHONE).get("money_remain"), 0.001);
        Map<String, Object> last = server.list("flows").get(server.list("flows").size() - 1);
        assertEquals("提现到支付宝", last.get("data_desc"));
        assertEquals("-50.00", last.get("data_fee"));
    }

    @Test
    public void withdrawalRefusals() throws Exception {
        // Only WeChat is bound, so the default Alipay choice is refused until the WeChat tab is
        // picked.
        server.driverByPhone(PHONE).put("weixin", "oWX1#老张");
        MyWaleteActivity w = wallet(PHONE);
        click(w, R.id.ok);
        ReflectActivity r = next(w, ReflectActivity.class);
        click(r, R.id.ok);
        assertEquals("请先去绑定支付宝", ShadowToast.getTextOfLatestToast());
        click(r, R.id.wechat_tab);
        click(r, R.id.ok);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 356.51 is one cent over the balance; the confirm dialog still shows, and the refusal
        // arrives as a toast afterwards.
        type(r, R.id.money, "356.51");
        click(r, R.id.ok);
        confirm();
        toastIs("提现金额不能大于余额");
        type(r, R.id.money, "abc");
        click(r, R.id.ok);
        confirm();
        toastIs("请输入正确的提现金额");
        // WeChat is channel 1 on the interface.
        type(r, R.id.money, "6.5");
        click(r, R.id.ok);
        confirm();
        waitFor(r::isFinishing);
        assertEquals(350.0, (Double) server.driverByPhone(PHONE).get("money_remain"), 0.001);
        assertEquals("提现到微信", server.list("flows").get(server.list("flows").size() - 1).get("data_desc"));
    }

    /** ID number, then the SMS code on the given step screen; returns the code screen. */
    private static <T extends Activity> T idAndCode(Activity first, Class<T> codeStep) throws Exception {
        // The steps run in a fixed order: an empty ID number is refused at once, the first number
        // is refused by the server's reply, the second moves on to the code screen, where a wrong
        // code is refused before the code the server issued is entered.
        click(first, R.id.ok);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(first, R.id.idcard, "110101199001019999");
        click(first, R.id.ok);
        toastIs("身份证号不正确");
        type(first, R.id.idcard, "110101199001011234");
        click(first, R.id.ok);
        T c = next(first, codeStep);
        click(c, R.id.get_code);
        toastIs("验证码已发送");
        type(c, R.id.code, "12345");
        click(c, R.id.next);
        assertEquals("请输入正确的验证码!", ShadowToast.getTextOfLatestToast());
        type(c, R.id.code, lastCode());
        click(c, R.id.next);
        return c;
    }

    private static String lastCode() {
        // Reads the code issued for PHONE, so idAndCode only works for that driver.
        return stubserver.Server.lastCode(PHONE);
    }

    @Test
    public void bindAlipayInThreeSteps() throws Exception {
        MyWaleteActivity w = wallet(PHONE);
        click(w, R.id.zhifubao);
        BindAlipaySfzActivity sfz = next(w, BindAlipaySfzActivity.class);
        BindAlipaySjhActivity sjh = idAndCode(sfz, BindAlipaySjhActivity.class);
        BindAlipayBdActivity bd = next(sjh, BindAlipayBdActivity.class);
        click(bd, R.id.ok);
        assertEquals("请输入支付宝帐号!", ShadowToast.getTextOfLatestToast());
        type(bd, R.id.alipayPhone, "zhang@example.com");
        click(bd, R.id.ok);
        MyWaleteActivity again = next(bd, MyWaleteActivity.class);
        waitFor(() -> text(again, R.id.zhifubao).equals("zhang@example.com"));
        assertEquals("zhang@example.com", server.driverByPhone(PHONE).get("zhifubao"));
        // All three binding screens finish once the wallet opens again.
        assertTrue(sfz.isFinishing() && sjh.isFinishing() && bd.isFinishing());
    }

    @Test
    public void bindWeChatThroughTheWeChatApp() throws Exception {
        // The WeChat app is installed, with the signature the SDK checks.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new android.content.pm.ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);

        MyWaleteActivity w = wallet(PHONE);
        click(w, R.id.weixin);
        BindWeChatSfzActivity sfz = next(w, BindWeChatSfzActivity.class);
        BindWeChatSjhActivity sjh = idAndCode(sfz, BindWeChatSjhActivity.class);
        // The SDK asks WeChat for the authorisation...
        Intent[] ask = new Intent[1];
        // The authorisation request is started some time after the code step, so the test waits
        // until an intent to the WeChat package is queued.
        waitFor(() -> (ask[0] = shadowOf(sjh).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", ask[0].getComponent().getPackageName());

        // ...and WeChat answers the app's WXEntryActivity with a code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // The asserts below expect the stored account to pair this code with a nickname ending in
        // 0007.
        resp.code = "oWX0007";
        resp.state = "wechat_sdk_demo_test";
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = b;
        // The SDK's own send builds the answer intent in the format it expects; Robolectric does
        // not launch started activities, so the test starts WXEntryActivity itself with that
        // intent.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXEntryActivity entry = start(WXEntryActivity.class, answer);
        // WXEntryActivity finishes as soon as it has handled the answer.
        assertTrue(entry.isFinishing());

        // After the answer the code step opens the wallet again, which must show the new WeChat
        // nickname.
        MyWaleteActivity again = next(sjh, MyWaleteActivity.class);
        waitFor(() -> text(again, R.id.weixin).equals("微信用户0007"));
        assertEquals("oWX0007#微信用户0007", server.driverByPhone(PHONE).get("weixin"));
    }
}
