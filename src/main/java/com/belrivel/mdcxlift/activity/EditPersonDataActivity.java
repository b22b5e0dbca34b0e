/*
 * Hosts the profile-editing fragment. It reads the image, user name, sex and age extras from the
 * launching intent and passes them to a new EditPersonFragment as arguments. The fragment is added
 * to the container only the first time the screen is created.
 */
package com.belrivel.mdcxlift.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.fragment.BaseFragmentActivity;
import com.belrivel.mdcxlift.fragment.EditPersonFragment;

public class EditPersonDataActivity extends BaseFragmentActivity {

    @Bind(R.id.fragment_container)
    LinearLayout fragmentContainer;

    private EditPersonFragment editPersonFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is initialized before the layout is inflated, so that Fresco views in this layout
        // or in the fragment can load images.
        Fresco.initialize(this);
        setContentView(R.layout.activity_edit_person_data);
        ButterKnife.bind(this);

        String img = getIntent().getStringExtra("img");
        String username = getIntent().getStringExtra("username");
        String sex = getIntent().getStringExtra("sex");
        String age = getIntent().getStringExtra("age");

        // A new fragment is built on every creation, including recreation, but only the first one
        // is attached. A missing extra is stored in args as null.
        editPersonFragment = new EditPersonFragment();

        Bundle args = new Bundle();
        args.putString("img", img);
        args.putString("username", username);
        args.putString("sex", sex);
        args.putString("age", age);
        editPersonFragment.setArguments(args);

        // The container only exists once setContentView has run, so this must come after it. A
        // recreated screen keeps the fragment restored from its saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, editPersonFragment).commit();
        }

    }
}
