/*
 * Shows the details of the order named by oid (head image, name, car, fares), lets the user pick
 * tags and a star count, and submits the rating with a written comment. onCreate binds the views
 * and calls initData, which reads the oid, yhj and back extras, requests the details with JsonDpl
 * and registers the tag and rating listeners. The JsonDpl callback fills dataSource and dataId in
 * the adapter's item order, and the tag listener relies on that order to turn selected positions
 * into list and isTag. The submit case of onClick checks isTag and the comment text before pl()
 * posts list, commentText and count with JsonPl.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.belrivel.mdcxlift.MainActivity;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.adapter.TagAdapter;
import com.belrivel.mdcxlift.conn.JsonDpl;
import com.belrivel.mdcxlift.conn.JsonPl;
import com.belrivel.mdcxlift.interfers.OnTagSelectListener;
import com.belrivel.mdcxlift.view.FlowTagLayout;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待评论页面
 */
public class WaitCommentActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.wait_head)
    SimpleDraweeView waitHead;
    @Bind(R.id.wait_position1)
    RelativeLayout waitPosition1;
    @Bind(R.id.wait_position2)
    RelativeLayout waitPosition2;
    @Bind(R.id.wait_position3)
    RelativeLayout waitPosition3;
    @Bind(R.id.wait_position4)
    RelativeLayout waitPosition4;
    @Bind(R.id.flowtaglayout)
    FlowTagLayout flowtaglayout;
    @Bind(R.id.ratingbar1)
    RatingBar ratingbar1;
    @Bind(R.id.wait_comment_price)
    TextView price;
    @Bind(R.id.wait_comment_dk)
    TextView dk;
    @Bind(R.id.wait_comment_sf)
    TextView sf;
    @Bind(R.id.comment_tx)
    EditText commentTx;
    @Bind(R.id.wait_comment_btn)
    LinearLayout waitCommentBtn;
    @Bind(R.id.call_tel)
    RelativeLayout callTel;
    /**
     * Created in initData before the request is sent; the JsonDpl callback fills it with the tag
     * titles through onlyAddAll.
     */
    private TagAdapter<String> tagAdapter;
    @Bind(R.id.wait_comment_et)
    LinearLayout waitCommentEt;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    float count = 5;//评价的颗数
    /**
     * Set by the tag listener: true only while at least one tag is selected, and the submit button
     * refuses to send without it.
     */
    private boolean isTag = false;
    @Bind(R.id.wait_pay_text1)
    TextView waitRouteCarName;
    @Bind(R.id.wait_pay_text2)
    TextView waitRouteCarNumber;
    @Bind(R.id.wait_pay_text3)
    TextView waitRouteCarType;
    @Bind(R.id.wait_pay_text4)
    TextView waitRouteCarType2;
    @Bind(R.id.wait_pay_text5)
    TextView waitRouteCarDan;
    /**
     * Read from the launching Intent and passed to JsonDpl, to JsonPl and on to CompleteActivity.
     */
    private String oid;
    private String yhj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_comment);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tagAdapter = new TagAdapter<>(this);
        flowtaglayout.setTagCheckedMode(2);
        flowtaglayout.setAdapter(tagAdapter);
        oid = getIntent().getStringExtra("oid");
        yhj = getIntent().getStringExtra("yhj");
        // getIntExtra yields -1 when no back extra was sent, which takes the plain onBackPressed
        // branch in onClick.
        back = getIntent().getIntExtra("back", -1);

        if (yhj.equals("1")) {//yhj为1 表示有优惠劵
            showYhjPopoup();
        }
        //打开页面是评论的颗数
        ratingbar.setStar(5);
        // The request runs asynchronously; until onSuccess runs, dataSource, dataId and tel1 stay
        // null, so no tags are shown and the dial row does nothing.
        new JsonDpl(oid, new AsyCallBack<JsonDpl.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonDpl.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null) {
                    waitHead.setImageURI(Uri.parse(info.getHead()));
                    waitRouteCarName.setText(info.getName());
                    waitRouteCarNumber.setText(MyApplication.myApplication.getTx(info.getCph()));
                    waitRouteCarType.setText(info.getCartype());
                    waitRouteCarType2.setText("-" + info.getXinghao());
                    waitRouteCarDan.setText(info.getNum() + "单");
                    // pf arrives as a decimal string and is truncated, not rounded: "4.8" parses
                    // to 4.8f and sets 4 stars.
                    ratingbar1.setStar((int) Float.parseFloat(info.getPf()));
                    price.setText(info.getPrice() + "元");
                    dk.setText(info.getDk() + "元");
                    sf.setText(info.getSf() + "元");
                    // Kept for the call_tel case of onClick.
                    tel1 = info.getTel();
                    // Both lists are rebuilt from getTags() in one loop, so index i in dataSource,
                    // dataId and the adapter refers to the same tag.
                    dataSource = new ArrayList<>();
                    dataId = new ArrayList<>();
                    for (int i = 0; i < info.getTags().size(); i++) {
                        dataSource.add(info.getTags().get(i).getTitle());
                        dataId.add(info.getTags().get(i).getId());
                    }
                    tagAdapter.onlyAddAll(dataSource);

                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);

        flowtaglayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty or null selection clears isTag and warns; list keeps its previous
                // contents, but isTag blocks submission.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb1 = new StringBuilder();
                    // A new list is built on every non-empty change, so it holds exactly the
                    // currently selected titles, in the order of selectedList.
                    list = new ArrayList<>();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i)).append(",");
                        // Selected positions index dataId and dataSource directly, which holds
                        // because both were filled in adapter order.
                        String id = dataId.get(i);
                        sb1.append(id).append(",");
                        list.add(dataSource.get(i));
                    }
                    isTag = true;
                } else {
                    isTag = false;
                    ToastUtils.show(WaitCommentActivity.this, "未选择标签");
                }
            }
        });


        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // count keeps the last float reported; it starts at 5 to match setStar(5), so a
                // user who never touches the bar submits 5.
                count = RatingCount;
            }
        });

    }

    private void showYhjPopoup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        View contentView = LayoutInflater.from(this).inflate(R.layout.yhj_view, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) contentView);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        // show() comes before setContentView because the dialog builds its own content when first
        // shown; replacing the window's content afterwards keeps the inflated yhj_view.
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    List<String> list;
    List<String> dataSource;
    private List<String> dataId;
    private int back;

    @Override
    @OnClick({R.id.back_iv, R.id.wait_comment_btn, R.id.call_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // back == 1 opens MainActivity with back set to 2 and finishes this screen instead
                // of returning to whatever launched it.
                if (back == 1) {
                    startActivity(new Intent(this, MainActivity.class).putExtra("back", 2));
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.wait_comment_btn:
                // The tag check runs first, so with no tag and no text the user sees only the tag
                // warning.
                commentText = commentTx.getText().toString();
                if (isTag) {
                    if (!TextUtils.isEmpty(commentText)) {
                        pl();
                    } else {
                        ToastUtils.show(this, "亲，请留下您的宝贵意见!");
                    }
                } else {
                    ToastUtils.show(this, "未选择标签");
                }
                break;
            case R.id.call_tel:
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; an empty or not-yet-loaded number makes the tap do nothing.
                if (!TextUtils.isEmpty(tel1)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel1);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;

        }
    }

    String commentText;
    private String tel1;

    private void pl() {
        // Sends the selected tag titles (not their ids), the comment text and the float star count
        // for this oid.
        new JsonPl(oid, list, commentText, count, new AsyCallBack<JsonPl.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonPl.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null) {
                    // On a non-null reply CompleteActivity is opened for the same oid and this
                    // screen is closed with onBackPressed.
                    startActivity(new Intent(WaitCommentActivity.this, CompleteActivity.class).putExtra("oid", oid));
                    onBackPressed();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // The failure toast shows JsonPl.TOAST rather than the toast argument.
                ToastUtils.show(WaitCommentActivity.this, JsonPl.TOAST);
            }
        }).execute(this);
    }
}
