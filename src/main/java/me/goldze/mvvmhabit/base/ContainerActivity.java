/*
 * Activity that hosts a single fragment whose class name arrives in the FRAGMENT extra, passing
 * the whole extras bundle on as the fragment's arguments. Its content is a FrameLayout built in
 * code with a generated id, which is saved in onSaveInstanceState and reused on recreation.
 */
package me.goldze.mvvmhabit.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * 盛装Fragment的一个容器(代理)Activity，显示 Intent 中 FRAGMENT 给出类名的 Fragment
 */
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    private static final String CONTAINER_ID = "container_id";
    private int containerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重建时沿用原容器 id，系统恢复的 Fragment 才能找回容器
        containerId = savedInstanceState != null ? savedInstanceState.getInt(CONTAINER_ID) : View.generateViewId();
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself, so a new one is only
        // added on a fresh start; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            String fragmentName = getIntent().getStringExtra(FRAGMENT);
            if (fragmentName == null || fragmentName.isEmpty()) {
                throw new IllegalArgumentException("can not find page fragmentName");
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            fragment.setArguments(getIntent().getExtras());
            // commitNow runs the transaction before onCreate returns, so the fragment is already
            // attached for the later lifecycle steps.
            getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID, containerId);
    }
}
