/*
 * Robolectric tests of the address rows and log-out in settings, and of the personal data screens:
 * real-name check, avatar view and the edit form with its pickers and photo upload. Private
 * helpers handle the dialogs: delete long-presses a row and confirms the dialog it shows, and pick
 * opens a row's picker dialog, finds its NumberPicker through wheel and confirms it. Screens
 * started for a result are built by hand from the recorded intent. Their result is handed back
 * with receiveResult, because Robolectric only records a started activity and does not run it.
 */
package com.belrivel.mdcxlift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.belrivel.mdcxlift.activity.BigHeadActivity;
import com.belrivel.mdcxlift.activity.EditPersonDataActivity;
import com.belrivel.mdcxlift.activity.LongAddressActivity;
import com.belrivel.mdcxlift.activity.PersonSettingActivity;
import com.belrivel.mdcxlift.activity.SelectAddressActivity;
import com.belrivel.mdcxlift.activity.SettingActivity;
import com.belrivel.mdcxlift.activity.TrueNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Settings with the home address and log-out; the personal data screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends AppTestSupport {
    /**
     * The loop first pops every intent the settings screen had already started, so the intent
     * opened after the tap and the wait is the address screen's.
     */
    private static LongAddressActivity addresses(SettingActivity settings) throws Exception {
        while (shadowOf(settings).getNextStartedActivity() != null) ; // screens started before
        tap(settings, R.id.setting_address);
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        return open(settings, LongAddressActivity.class);
    }

    /** Long-presses the row and confirms the delete dialog. */
    private static void delete(Activity a, int row) throws Exception {
        // performLongClick returns true only when a long-click listener consumed the press, so the
        // assertion also checks that the row offers deleting.
        assertTrue(a.findViewById(row).performLongClick());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
    }

    /**
     * Depth-first search that returns the view itself when it is a NumberPicker, otherwise the
     * first picker found among the children, or null when there is none; a view that is not a
     * group has no children to loop over.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Opens the picker of the row, turns its wheel to index and confirms. */
    private static void pick(Activity a, int row, int index) throws Exception {
        tap(a, row);
        Dialog d = ShadowDialog.getLatestDialog();
        // setValue turns the wheel by index, not by label: in the edit test index 0 on the sex
        // picker yields 先生 and index 4 on the age picker yields 90后.
        wheel(d.getWindow().getDecorView()).setValue(index);
        d.findViewById(R.id.picker_submit).performClick();
    }

    @Test
    public void setsAndDeletesTheHomeAddressThenLogsOut() throws Exception {
        signIn("13700002001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // Waits until the stored location city is something other than -1 before opening settings;
        // the first address row is later expected to show 福州市.
        waitFor(() -> !MyApplication.myPreferences.readLocationCity().equals("-1"));
        tap(main, R.id.ll_06);
        SettingActivity settings = open(main, SettingActivity.class);
        LongAddressActivity rows = addresses(settings);
        // The empty row shows its placeholder text, and deleting that address yields an error
        // toast rather than a confirmation.
        waitFor(() -> text(rows, R.id.activity_long_add_textview).equals("请输入地址"));
        assertEquals("福州市", text(rows, R.id.long_address_tx1));
        delete(rows, R.id.long_address_layout1);
        toast("地址不存在");

        // The tap starts the map search for a result; the test builds that screen from the
        // recorded intent, types a place, waits for search results and clicks the first, which
        // finishes the screen.
        tap(rows, R.id.long_address_layout1);
        Intent request = shadowOf(rows).getNextStartedActivityForResult().intent;
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, request).setup().get();
        ((EditText) select.findViewById(R.id.map_poi_edit)).setText("三坊七巷");
        ListView list = (ListView) select.findViewById(R.id.map_poi_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());
        // Handing the search screen's result code and intent back to the address screen triggers
        // the save and its toast.
        shadowOf(rows).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        toast("地址保存成功");
        waitFor(() -> text(rows, R.id.activity_long_add_textview).equals("三坊七巷"));
        // The picked place fills the address line and its district fills the line beside it.
        assertEquals("鼓楼区", text(rows, R.id.activity_long_address_textview));
        // deleted on the same visit
        delete(rows, R.id.long_address_layout1);
        toast("地址已删除");
        // After the delete, the row shows its placeholder again without the screen being reopened.
        assertEquals("请输入地址", text(rows, R.id.activity_long_add_textview));

        // Log-out finishes settings and resets the stored user id to -1; the header is read only
        // after the main screen is paused and resumed.
        tap(settings, R.id.setting_exit);
        toast("已退出登录");
        assertTrue(settings.isFinishing());
        assertEquals("-1", MyApplication.myPreferences.readUID());
        home.pause().resume();
        assertEquals("点击登录", text(main, R.id.tv_user_name));
    }

    @Test
    public void editsThePersonalData() throws Exception {
        signIn("13700002201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The personal screen is built from the intent the name tap started, and its controller is
        // kept so the screen can later be paused and resumed to show new data.
        tap(main, R.id.tv_user_name);
        ActivityController<PersonSettingActivity> person = Robolectric.buildActivity(PersonSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        PersonSettingActivity p = person.get();
        // The default name is 乘客 followed by the phone's last four digits, here 2201 from
        // 13700002201, and the verification label starts with the not-verified string.
        waitFor(() -> text(p, R.id.username_tx).equals("乘客2201"));
        assertEquals(p.getString(R.string.wrz_tx), text(p, R.id.right_tx));
        assertTrue(p.findViewById(R.id.position1).performLongClick());
        toast("暂无地址，请先添加");

        tap(p, R.id.position3);
        TrueNameActivity trueName = open(p, TrueNameActivity.class);
        type(trueName, R.id.true_name_et, "张三");
        type(trueName, R.id.id_number_et, "350102199001011234");
        tap(trueName, R.id.enter_btn);
        toast("实名认证成功");
        assertTrue(trueName.isFinishing());
        // Pausing and resuming the personal screen changes the label to verified; a second tap on
        // the real-name row then only shows a toast, and the empty intent queue proves no screen
        // was started.
        person.pause().resume();
        waitFor(() -> text(p, R.id.right_tx).equals(p.getString(R.string.yrz_tx)));
        tap(p, R.id.position3);
        toast("您已通过实名认证");
        assertNull(shadowOf(p).getNextStartedActivity());

        tap(p, R.id.userhead_icon);
        BigHeadActivity big = open(p, BigHeadActivity.class);
        // The avatar URL reaches the big-head screen as the headImage extra.
        assertEquals("http://server.example/app/upload/avatar.png", big.getIntent().getStringExtra("headImage"));

        tap(p, R.id.edit_data);
        EditPersonDataActivity edit = open(p, EditPersonDataActivity.class);
        // turned, the screen keeps the one form it had
        edit = Robolectric.buildActivity(EditPersonDataActivity.class, edit.getIntent()).setup().recreate().get();
        // recreate destroys and rebuilds the activity as a configuration change does, so exactly
        // one fragment afterwards means the form was not added a second time.
        assertEquals(1, edit.getSupportFragmentManager().getFragments().size());
        // The sex field starts with the text 男for女生, and saving before a sex is chosen is refused.
        assertEquals("男for女生", text(edit, R.id.sex_choose_et));
        tap(edit, R.id.save_btn);
        toast("请选择性别");
        pick(edit, R.id.sex_choose_et, 0);
        pick(edit, R.id.age_choose_et, 4);
        assertEquals("先生", text(edit, R.id.sex_choose_et));
        assertEquals("90后", text(edit, R.id.age_choose_et));

        tap(edit, R.id.head_icon);
        // The photo choices appear in a PopupWindow, so the album button is taken from the latest
        // popup of the application shadow; choosing it starts an ACTION_PICK intent for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce_photo).performClick();
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A small file in the cache directory is handed back as the picked image's URI, so the
        // save that follows uploads it along with the chosen sex and age.
        File photo = new File(edit.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(edit, R.id.save_btn);
        toast("资料修改成功");
        assertTrue(edit.isFinishing());

        person.pause().resume();
        // After a resume, the stored avatar must turn into an upload path matching
        // u<digits>_<digits>.jpg instead of the avatar.png seen at sign-in.
        waitFor(() -> MyApplication.myPreferences.readavatar().matches(".*/upload/u\\d+_\\d+\\.jpg"));
        tap(p, R.id.edit_data);
        // The edit intent started next carries the saved sex and age as extras, which shows the
        // values made the round trip to the server.
        Intent again = shadowOf(p).getNextStartedActivity();
        assertEquals("先生", again.getStringExtra("sex"));
        assertEquals("90后", again.getStringExtra("age"));
    }
}
