/*
 * Footer view for paged lists with three states. Normal hides the content, Loading shows a
 * progress indicator with 正在加载…, and TheEnd shows only 没有更多了. setState stores the state and
 * updates the visibility in the same call, so getState matches what is on screen.
 */
package com.belrivel.mdcxlift.util.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;

/**
 * 列表底部的加载状态：Normal 不显示，Loading 正在加载，TheEnd 没有更多。
 */
public class LoadingFooter extends FrameLayout {

    public enum State {
        Normal, TheEnd, Loading
    }

    private State state = State.Normal;
    private View content;
    private View progress;
    private TextView text;

    public LoadingFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.layout_loading_footer, this);
        MyApplication.ScaleScreenHelper.loadView(this);
        content = findViewById(R.id.loading_footer_content);
        progress = findViewById(R.id.loading_footer_progress);
        text = (TextView) findViewById(R.id.loading_footer_text);
        // Runs only after the three views are looked up, because setState touches all of them.
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        content.setVisibility(state == State.Normal ? GONE : VISIBLE);
        progress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        text.setText(state == State.Loading ? "正在加载…" : "没有更多了");
    }
}
