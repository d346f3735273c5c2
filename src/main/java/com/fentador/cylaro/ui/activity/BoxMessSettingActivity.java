/*
 * Shows the apps returned by the presenter, each with a switch, plus a hint while the feature is
 * not marked as manually enabled. The presenter reloads the apps on every resume and delivers them
 * to onAppsLoaded, which hides the progress bar and then fills the list or shows the empty view.
 * Switch changes arrive through SettingListener, are logged, and are passed to the presenter or to
 * BoxMessServiceManager. open sends the user to the guide instead while listener access is not
 * both enabled and running.
 */
package com.fentador.cylaro.ui.activity;

import app.cylaro.adapter.AppSelectAdapter;

import app.download.model.AppItem;
import app.download.model.AppItem;

import app.notification.SettingListener;

import contract.BoxMessSetContract;

import app.notification.NotifListenerHelper;

import app.hider.ActivityTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.mvp.persenter.BoxMessSetPresenter;
import com.fentador.cylaro.tool.event.EventHelp;

import java.util.HashMap;
import java.util.List;

public class BoxMessSettingActivity extends BaseActivity<BoxMessSetPresenter> implements BoxMessSetContract.View, SettingListener, View.OnClickListener {

    public static final String TAG = "BoxMessSettingActivity";
    public RecyclerView appList;
    public ProgressBar progressBar;
    public View enableHintView;
    public View cardView;
    public View headerView;
    public AppSelectAdapter adapter;
    public String fromSource;
    public View emptyView;

    public ImageView backButton;
    public TextView titleText;


    /**
     * Sets up the custom title bar; its back button is routed through onClick to onBackPressed.
     */
    private void setupToolbar() {
        // Find the toolbar views
        titleText = this.findViewById(R.id.i_title);
        backButton = this.findViewById(R.id.back_button);
        // Set up toolbar content
        backButton.setImageResource(R.drawable.bak1);

        titleText.setText(this.getString(R.string.messbox_guide_set_tl));
        backButton.setOnClickListener(this);


    }

    @Override
    public int getLayoutResId() {
        return R.layout.ml_dialog2;
    }

    /**
     * Without running listener access, the guide opens with page "boxmesssetting", and its
     * openNextPage later opens this screen with the same from value.
     */
    public static void open(Context context, String from) {
        if (!NotifListenerHelper.isAccessEnabledAndRunning()) {
            Intent intent = new Intent(context, BoxMessGuideActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("page", "boxmesssetting");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, BoxMessSettingActivity.class);
            intent.putExtra("from", from);
            context.startActivity(intent);
        }
    }

    /**
     * The hint is GONE once isSystemAppManuallyEnabled is true, which the guide sets when access
     * is granted or already on.
     */
    public final void updateEnableHint() {
        boolean enabled = BoxMessServiceManager.isSystemAppManuallyEnabled();
        enableHintView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public BoxMessSetPresenter initPresenter() {
        return new BoxMessSetPresenter(0);
    }

    /**
     * Runs after initView has assigned appList and points it at bzone_des_card, so this later
     * lookup is the list that showAppList fills.
     */
    public final void bindViews() {
        cardView = findViewById(R.id.bzone_active);
        appList = findViewById(R.id.bzone_des_card);
        emptyView = findViewById(R.id.iv_e1);
    }


    /**
     * A null or empty list shows only the empty view. Otherwise each load builds a new
     * AppSelectAdapter with this activity as its listener and replaces the previous one.
     */
    public void showAppList(List<AppItem> boxAppData) {
        updateEnableHint();
        if (boxAppData != null && !boxAppData.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            appList.setVisibility(View.VISIBLE);
            adapter = new AppSelectAdapter(1, this, boxAppData, this);
            appList.setAdapter(adapter);
            appList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            emptyView.setVisibility(View.VISIBLE);
            appList.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the switch as on or off with the item's label as app_name, then hands the item and its
     * new state to the presenter.
     */
    @Override
    public void onSettingChanged(int type, AppItem item, int position, boolean checked) {
        HashMap map = new HashMap();
        map.put("app_name", item.label);
        EventHelp.INSTANCE.upload(this, checked ? "msgbox_sets_switch_on" : "msgbox_sets_switch_off", map);

        item.toString();
        presenter.setAppChecked(item, checked);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if (this.getIntent() != null) {
            fromSource = this.getIntent().getStringExtra("from");
        }
        setBackground();
        setupToolbar();
        enableHintView = findViewById(R.id.nzone_active);
        appList = findViewById(R.id.guide_page_indicator);
        progressBar = findViewById(R.id.nzone_x1);
        headerView = findViewById(R.id.scroll_indicator);

        bindViews();

        EventHelp.INSTANCE.upload(this, "msgbox_sets_show", null);
    }


    /**
     * The progress bar is hidden on every delivery, whether the list is empty or not.
     */
    @Override
    public void onAppsLoaded(List<AppItem> uiModels) {
        progressBar.setVisibility(View.GONE);
        showAppList(uiModels);
    }

    @Override
    public void onBackPressed() {
        if (ActivityTracker.isActivityRunning(BoxMessActivity.class.getName())) {
            finish();
        } else {
            BoxMessActivity.launchBoxMess(this, fromSource, "boxmesssetting");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            onBackPressed();
        }
    }

    /**
     * The toolbar home item finishes the activity, and the item is still passed to the base class
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the app list on every resume, so changes made elsewhere show when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadApps();
    }

    /**
     * Logs the lock switch as on or off, stores it through setPrivateMsgEnabled, and rebinds every
     * row of the list.
     */
    @Override
    public void onStateChanged(boolean isChecked, int type) {
        HashMap map = new HashMap();
        map.put("status", isChecked ? "on" : "off");
        EventHelp.INSTANCE.upload(this, "msgbox_sets_switch_lock", map);
        BoxMessServiceManager.setPrivateMsgEnabled(isChecked);
        adapter.notifyDataSetChanged();
    }

}
