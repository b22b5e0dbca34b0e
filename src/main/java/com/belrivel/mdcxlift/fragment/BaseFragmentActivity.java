package com.belrivel.mdcxlift.fragment;

import com.belrivel.mdcxlift.activity.BaseActivity;

/**
 * 含 Fragment 的页面基类：与 BaseActivity 相同，布局按 720 宽的设计稿缩放。
 */
public class BaseFragmentActivity extends BaseActivity {
}
