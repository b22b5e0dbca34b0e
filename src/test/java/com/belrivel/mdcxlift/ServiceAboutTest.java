/*
 * Robolectric tests of the customer service and about screens reached from the main screen's
 * drawer rows. One test sends feedback and an invoice request and checks the dial intent. Another
 * walks both forms through their refusals, one toast per missing or wrong field, and checks that a
 * failed feedback send keeps the screen and its text. The about test checks the version label, the
 * cache size before and after clearing, the update dialog and its download intent, and the law
 * list leading to a web page.
 */
package com.belrivel.mdcxlift;

import static com.belrivel.mdcxlift.MineListsTest.drawerRow;
import static com.belrivel.mdcxlift.MineListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrivel.mdcxlift.activity.AboutActivity;
import com.belrivel.mdcxlift.activity.CallCenterActivity;
import com.belrivel.mdcxlift.activity.FeedbackActivity;
import com.belrivel.mdcxlift.activity.InvoiceActivity;
import com.belrivel.mdcxlift.activity.LawListActivity;
import com.belrivel.mdcxlift.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Customer service, about. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAboutTest extends AppTestSupport {
    /**
     * No wait follows the tap, so the expected toast has to come from a check made during the
     * click itself.
     */
    static void refused(InvoiceActivity invoice, String message) throws Exception {
        tap(invoice, R.id.tijiao_btn);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceSendsFeedbackAndInvoiceAndDials() throws Exception {
        signIn("13500000011");
        // The drawer row's intent must name the customer service screen before that screen is
        // built from it.
        Intent in = drawerRow(R.id.ll_05);
        assertEquals(CallCenterActivity.class.getName(), in.getComponent().getClassName());
        CallCenterActivity center = Robolectric.buildActivity(CallCenterActivity.class, in).setup().get();

        tap(center, R.id.tx1);
        final FeedbackActivity feedback = open(center, FeedbackActivity.class);
        type(feedback, R.id.context_et, "司机很准时");
        tap(feedback, R.id.tijiao);
        // The feedback screen finishes once the send is answered, so the test waits for that
        // before reading the toast.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        tap(center, R.id.tx2);
        final InvoiceActivity invoice = open(center, InvoiceActivity.class);
        type(invoice, R.id.company_name_et, "福州某某科技有限公司");
        type(invoice, R.id.user_name_et, "陈先生");
        type(invoice, R.id.user_phone_et, "13500000011");
        tap(invoice, R.id.tijiao_btn);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        tap(invoice, R.id.choose_city);
        // Confirming the picker without turning it fills the field with 福建省福州市鼓楼区 and closes the
        // dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.picker_submit).performClick();
        assertFalse(picker.isShowing());
        assertEquals("福建省福州市鼓楼区", ((TextView) invoice.findViewById(R.id.choose_city)).getText().toString());
        type(invoice, R.id.user_address_et, "五四路100号");
        tap(invoice, R.id.tijiao_btn);
        waitFor(invoice::isFinishing);
        assertEquals("发票申请已提交", ShadowToast.getTextOfLatestToast());

        tap(center, R.id.tx3);
        // peek leaves the dial intent in the queue, so the next line can take it and check its
        // action and number.
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent call = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0591-87651234", call.getDataString());
    }

    @Test
    public void serviceFormsRefuseWhatIsMissingOrWrong() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(feedback, R.id.tijiao);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // a send that fails says so, and the text stays for another try
        type(feedback, R.id.context_et, "司机很准时");
        // The toast count is read before going offline, so the wait ends on the toast of the
        // failed send rather than an earlier one.
        int shown = ShadowToast.shownToastCount();
        offline(() -> {
            tap(feedback, R.id.tijiao);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
        });
        assertFalse(feedback.isFinishing());
        assertEquals("司机很准时", text(feedback, R.id.context_et));
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        refused(invoice, "请输入公司名称");
        type(invoice, R.id.company_name_et, "福州某某科技有限公司");
        refused(invoice, "请输入收件人姓名");
        type(invoice, R.id.user_name_et, "陈先生");
        refused(invoice, "请输入联系电话");
        // Each refusal is met by filling one more field, so the next check in order is reached:
        // company, recipient, phone, phone format with a 10-digit number, then address.
        type(invoice, R.id.user_phone_et, "1350000001");
        refused(invoice, "联系电话格式不正确");
        type(invoice, R.id.user_phone_et, "13500000013");
        tap(invoice, R.id.choose_city);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        refused(invoice, "请输入详细地址");
        assertFalse(invoice.isFinishing());
    }

    @Test
    public void aboutShowsVersionOffersUpdateClearsCacheAndOpensLaws() throws Exception {
        signIn("13500000012");
        Intent in = drawerRow(R.id.ll_07);
        assertEquals(AboutActivity.class.getName(), in.getComponent().getClassName());
        // A 2048-byte file in the external cache makes the screen report 2.0KB, since 2048 / 1024
        // = 2.0; clearing must delete it and reset the label to 0.0Byte.
        File junk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "pic.tmp");
        FileOutputStream out = new FileOutputStream(junk);
        out.write(new byte[2048]);
        out.close();
        final AboutActivity about = Robolectric.buildActivity(AboutActivity.class, in).setup().get();
        assertEquals("V:1", ((TextView) about.findViewById(R.id.tx1)).getText().toString());
        TextView cache = (TextView) about.findViewById(R.id.about_cache_text);
        assertEquals("2.0KB", cache.getText().toString());
        tap(about, R.id.clean);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0Byte", cache.getText().toString());
        assertFalse(junk.exists());

        // the stand-in serves version 2, newer than this build's 1
        tap(about, R.id.versions);
        // The update dialog appears only after the version check answers, so the test waits until
        // an AlertDialog is the latest dialog, then its positive button opens the apk URL with
        // ACTION_VIEW.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://server.example/app/upload/mdcxlift-1.1.apk", download.getDataString());

        tap(about, R.id.law);
        LawListActivity laws = open(about, LawListActivity.class);
        final RecyclerView list = (RecyclerView) laws.findViewById(R.id.list);
        // The law list fills after loading, with three entries; row 1 is the privacy policy and
        // opens a web screen with that title and the page for id 2.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("隐私政策", texts(row(list, 1)).get(0));
        row(list, 1).performClick();
        WebActivity web = open(laws, WebActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title_tx)).getText().toString());
        assertEquals("http://server.example/app/page.php?id=2", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
