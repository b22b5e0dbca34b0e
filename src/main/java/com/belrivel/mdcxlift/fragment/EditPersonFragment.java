/*
 * Shows a user's profile (head picture, name, sex and age), lets the user change the picture, sex
 * and age, and posts the result to the server. onCreateView inflates and binds the layout and
 * fills the views from the arguments bundle; onClick then dispatches taps to a photo-source popup,
 * a sex picker, an age picker, back, or save. Picture capture goes through AppPictureV4Fragment:
 * this class supplies the target folder and crop setting and receives the final path in
 * resultPhotoPath, which stores it both in headUrl and in preferences. Save rejects untouched sex
 * or age texts before setSavePersonData sends phone, sex, age and picture path asynchronously.
 */
package com.belrivel.mdcxlift.fragment;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.PostOverPersonData_conn;
import com.belrivel.mdcxlift.view.pickcontrol.NumberPicker;
import com.belrivel.mdcxlift.view.pickcontrol.OptionPicker;
import com.zcx.helper.activity.AppPictureV4Fragment;
import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilSDCard;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class EditPersonFragment extends AppPictureV4Fragment {
    @Bind(R.id.head_icon)
    SimpleDraweeView headIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_position)
    RelativeLayout userPosition;
    @Bind(R.id.sex_choose_et)
    TextView sexChooseEt;
    @Bind(R.id.age_choose_et)
    TextView ageChooseEt;
    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.save_btn)
    RelativeLayout saveBtn;
    private String img;
    private PopupWindow popWindow;
    private TextView paizhaoPhoto, xiangcePhoto, canclePhoto;
    /**
     * Stays null until a photo is picked in this fragment instance; setSavePersonData then falls
     * back to the path stored in preferences.
     */
    private String headUrl;
    @Bind(R.id.title)
    RelativeLayout title;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is scaled before ButterKnife.bind, so the bound views already have their
        // scaled sizes.
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        ButterKnife.bind(this, view);
        // The arguments must carry the keys img, username, sex and age; img is passed straight to
        // Uri.parse, so it must be non-null.
        Bundle bundle = getArguments();
        img = bundle.getString("img");
        String name = bundle.getString("username");
        String sex = bundle.getString("sex");
        String age = bundle.getString("age");
        headIcon.setImageURI(Uri.parse(img));
        userName.setText(name);
        sexChooseEt.setText(sex);
        ageChooseEt.setText(age);
        return view;
    }

    @Override
    protected Crop getCrop() {
        return new Crop().setCrop(true);
    }

    /**
     * Decodes the file at full size, compresses it to JPEG at quality 30 of 100 into memory and
     * returns the bytes as Base64. The bitmap is recycled once its bytes are in the stream, and
     * Base64.DEFAULT inserts line breaks in the output.
     */
    public static String getEncode64(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bStream);
        bitmap.recycle();
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);

    }

    /**
     * Chooses external storage when the SD card check passes and the app's private data directory
     * otherwise, creating the mdcxlift/head folder in either case if it does not exist yet.
     */
    @Override
    protected String getCameraAbsolutePath() {
        String imgPath;
        if (UtilSDCard.isSDCardEnable()) {
            File file = new File(Environment.getExternalStorageDirectory() + "/mdcxlift/head/");
            if (!file.exists())
                file.mkdirs();
            imgPath = Environment.getExternalStorageDirectory() + "/mdcxlift/head/";
        } else {
            File file = new File(getActivity().getApplicationInfo().dataDir + "/mdcxlift/head/");
            if (!file.exists()) {
                file.mkdirs();
            }
            imgPath = file.getAbsolutePath();
        }
        return imgPath;
    }

    @Override
    protected void resultPhotoPath(ImageView view, String photoPath) {
        headIcon.setImageURI("file:///" + photoPath);
        MyApplication.myPreferences.saveFristHeadImg(photoPath);
        headUrl = photoPath;
    }

    /**
     * Opens a two-option picker with index 1 preselected; a pick writes the chosen text into
     * sexChooseEt and switches its color from the placeholder color to the chosen color.
     */
    private void setSexPickView() {
        final OptionPicker picker = new OptionPicker(getActivity(), new String[]{"先生", "女士"});
        picker.setOffset(1);
        picker.setTitleText("性别");
        picker.setSelectedIndex(1);
        picker.setTitleTextColor(getResources().getColor(R.color.appColor));
        picker.setTitleTextSize(15);
        picker.setTextSize(13);
        picker.setTextColor(getResources().getColor(R.color.appColor));
        picker.setTopBackgroundColor(getResources().getColor(R.color.linear_color));
        picker.setCancelTextColor(getResources().getColor(R.color.appColor));
        picker.setSubmitTextColor(getResources().getColor(R.color.appColor));
        picker.setLineColor(getResources().getColor(R.color.linear_color));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                sexChooseEt.setText(item);
                sexChooseEt.setTextColor(getResources().getColor(R.color.invoice_tx));
            }
        });
        picker.show();

    }

    /**
     * Offers numbers from 50 to 90; a pick is written into ageChooseEt and recolored just as in
     * the sex picker.
     */
    private void setAgePickView() {
        final NumberPicker picker = new NumberPicker(getActivity());
        picker.setOffset(1);
        picker.setRange(50, 90);
        picker.setSelectedItem("70后");
        picker.setTitleText("年龄");
        picker.setTitleTextSize(15);
        picker.setTextSize(13);
        picker.setTitleTextColor(getResources().getColor(R.color.appColor));
        picker.setTextColor(getResources().getColor(R.color.appColor));
        picker.setTopBackgroundColor(getResources().getColor(R.color.linear_color));
        picker.setCancelTextColor(getResources().getColor(R.color.appColor));
        picker.setSubmitTextColor(getResources().getColor(R.color.appColor));
        picker.setLineColor(getResources().getColor(R.color.linear_color));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                ageChooseEt.setText(item);
                ageChooseEt.setTextColor(getResources().getColor(R.color.invoice_tx));
            }
        });
        picker.show();
    }

    private void showPopupWindow(View v) {
        // The popup is built once and reused. The screen is dimmed on every show.
        backgroundAlpha(0.5f);//此方法作用是设置屏幕灰度
        if (popWindow == null) {
            View outerView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_photo, null);
            outerView = MyApplication.ScaleScreenHelper.loadView((ViewGroup) outerView);
            outerView = BoundViewHelper.boundView(this, outerView);
            MyApplication.ScaleScreenHelper.loadView((ViewGroup) outerView);
            // The focusable flag makes the popup take key and touch input while it is shown.
            popWindow = new PopupWindow(outerView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
            initPop(outerView);
        }
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        // A non-null background drawable is what lets a PopupWindow be dismissed by the back key
        // and by outside touches on older Android versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 这句话是编辑内容用的，添加上这样软键盘才不会遮挡灰色背景的PopupWindow
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Restores full opacity however the popup closes, including back-key dismissal, which the
        // three buttons in initPop do not cover.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Runs once, when the popup is first built; each button dismisses the popup and resets the
     * alpha itself, and the two photo choices hand headIcon to the base class's camera or album
     * flow.
     */
    private void initPop(View outerView) {
        paizhaoPhoto = (TextView) (outerView.findViewById(R.id.paizhao_photo));
        xiangcePhoto = (TextView) (outerView.findViewById(R.id.xiangce_photo));
        canclePhoto = (TextView) (outerView.findViewById(R.id.cancle_photo));

        paizhaoPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                backgroundAlpha(1.0f);
                startCamera(headIcon);
            }
        });
        xiangcePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                backgroundAlpha(1.0f);
                startAlbum(headIcon);
            }
        });
        canclePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding clears the view fields, so nothing here may touch them after this call.
        ButterKnife.unbind(this);
    }
    /**
     * Only the ids listed here reach this method; title and userPosition taps never arrive.
     */
    @OnClick({R.id.head_icon, R.id.user_name, R.id.sex_choose_et, R.id.age_choose_et, R.id.back_iv, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            case R.id.save_btn:
                // The save is refused while either text still equals its exact initial placeholder
                // string, which the pickers replace on any pick; otherwise headUrl, possibly null,
                // is passed on.
                if (sexChooseEt.getText().toString().equals("男for女生")) {
                    ToastUtils.show(getActivity(), "请选择性别");
                } else if (ageChooseEt.getText().toString().equals("几零后")) {
                    ToastUtils.show(getActivity(), "请选择年龄");
                } else {
                    setSavePersonData(headUrl);

                }
                break;
            case R.id.head_icon:
                showPopupWindow(headIcon);
                break;
            case R.id.sex_choose_et:
                setSexPickView();
                break;
            case R.id.age_choose_et:
                setAgePickView();
                break;
            default:
                break;
        }
    }

    /**
     * The picture path falls back to preferences when none was picked in this instance: with
     * headUrl null or empty, url becomes the stored first head image path.
     */
    private void setSavePersonData(String headUrl) {
        String url;
        if (TextUtils.isEmpty(headUrl)) {
            url = MyApplication.myPreferences.readFristHeadImg();
        } else {
            url =  headUrl;
        }
        // The phone number comes from preferences, not from the screen. On success with non-null
        // info the server's toast is shown and the screen goes back; with null info the same toast
        // is shown but the screen stays open.
        new PostOverPersonData_conn(MyApplication.myPreferences.readPhone(), sexChooseEt.getText().toString(), ageChooseEt.getText().toString(), url, new AsyCallBack<PostOverPersonData_conn.Info>() {
            @Override
            public void onSuccess(String toast, int type, PostOverPersonData_conn.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null) {
                    ToastUtils.show(getActivity(), PostOverPersonData_conn.TOAST);
                    getActivity().onBackPressed();
                } else {
                    ToastUtils.show(getActivity(), PostOverPersonData_conn.TOAST);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(getActivity());
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it while the photo popup is open and
     * 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
