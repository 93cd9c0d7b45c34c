/*
 * Builds a screen with a four-column grid of tool entries and a tabbed pager of four product
 * fragments. onCreate finds the views, then fills the titles list and the tabs, then creates the
 * adapters. setupTabs must run before setupContent because FragmentTabAdapter is given the titles
 * list at construction. Clicks on grid items and on products come back through listener interfaces
 * that this activity implements, and each shows a short toast.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.FragmentTabAdapter;
import oms.mmc.app.eightcharacters.adapter.KaiYunToolAdapter;
import oms.mmc.app.eightcharacters.adapter.KaiyunProductAdapter;
import oms.mmc.app.eightcharacters.fragment.ProductFragment;

/**
 * 开运工具页面：工具入口与商品分类
 *
 */

public class KaiYunToolActivity extends AppCompatActivity implements KaiYunToolAdapter.ItemClickListen, KaiyunProductAdapter.ProductClickListen, View.OnClickListener {

    private RecyclerView toolRecycler;
    private TabLayout tabLayout;
    private ViewPager productViewPager;
    /**
     * Shared with FragmentTabAdapter as the page titles; its size is meant to match the four
     * product fragments.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kai_yun_tool);
        initView();
        setupTabs();
        setupContent();
        setupExtra();
    }


    private void setupContent() {
        // The tool adapter is built with an empty name list and this activity as its click
        // listener.
        KaiYunToolAdapter adapter = new KaiYunToolAdapter(new ArrayList<String>(), this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        toolRecycler.setLayoutManager(manager);
        toolRecycler.setAdapter(adapter);
        List<Fragment> fragments = new ArrayList<>();
        // Each product fragment gets a string argument from "1" to "4", one per tab position.
        fragments.add(ProductFragment.newInstance("1"));
        fragments.add(ProductFragment.newInstance("2"));
        fragments.add(ProductFragment.newInstance("3"));
        fragments.add(ProductFragment.newInstance("4"));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        productViewPager.setAdapter(fragmentTabAdapter);
        // setupWithViewPager rebuilds the tab strip from the adapter, so the tabs added in
        // setupTabs are replaced by tabs built from the titles list.
        tabLayout.setupWithViewPager(productViewPager);

    }

    private void setupExtra() {

    }


    private void initView() {
        toolRecycler = findViewById(R.id.bazi_tool_enter);
        tabLayout = findViewById(R.id.bazi_tool_tab);
        productViewPager = findViewById(R.id.bazi_product_content);
    }

    private void setupTabs() {
        titles.add("你好");
        titles.add("你好");
        titles.add("你好");
        titles.add("你好");
        // These tabs are replaced once setupContent links the TabLayout to the pager.
        tabLayout.addTab(tabLayout.newTab().setText("你好"));
        tabLayout.addTab(tabLayout.newTab().setText("你好"));
        tabLayout.addTab(tabLayout.newTab().setText("你好"));
        tabLayout.addTab(tabLayout.newTab().setText("你好"));
    }

    @Override
    public void itemClickListen(String name) {
        // Shows the name of the clicked tool.
        Toast.makeText(KaiYunToolActivity.this, name, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View v) {
        // Only records the click; no view-specific action is taken.
        ClickTracker.trackClick(v);
    }

    @Override
    public void productClickListen(String name) {
        // Shows a fixed message rather than the product name that was passed in.
        Toast.makeText(this, "长坡", Toast.LENGTH_SHORT).show();
    }
}
