/*
 * Displays the page at the link extra in an AgentWeb view inside the container, with a title bar
 * and a back button that closes the screen. The title comes from the title extra when one is
 * given; otherwise it comes from the loaded page's own title, except for one fixed policy URL.
 * When a LocalFilesInfo is passed, a more button opens a file preview popup whose rename callback
 * rewrites the title.
 */
package com.fentador.cylaro.ui.activity;

import app.cylaro.adapter.ClickBinder;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.data.room.bean.LocalFilesInfo;
import com.fentador.cylaro.dialog.FilePreviewPopupMenu;
import com.fentador.cylaro.tool.LogUtils2;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

public class PolicyActivity extends BaseActivity implements View.OnClickListener {
    public static final String KEY_LINK = "KEY_LINK";
    public static final String KEY_TITLE = "title";
    public TextView titleView;
    public LinearLayout container;
    public AgentWeb agentWeb;
    public String link;
    public String title;
    public LocalFilesInfo fileInfo;
    public ImageView moreButton;
    public static void start(Context context, String link) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(KEY_LINK, link);
        context.startActivity(intent);
    }

    /**
     * Same as the link-only start, plus a title shown in the bar.
     */
    public static void start(Context context, String link,String title) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(KEY_LINK, link);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The info extra is added only when non-null, which keeps the more button hidden for a plain
     * link.
     */
    public static void start(Context context, String link,String title,LocalFilesInfo info) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(KEY_LINK, link);
        intent.putExtra("title", title);
        if(info!=null){
            intent.putExtra("info", info);
        }
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        link = getIntent().getStringExtra(KEY_LINK);
        title=getIntent().getStringExtra("title");
        // If reading the parcelable fails, the error is logged and fileInfo stays null, so the
        // more button stays hidden.
        try {
            fileInfo=getIntent().getParcelableExtra("info");
        }catch (Exception e){
            LogUtils2.logMessage("PolicyActivity ==> Error: "+e.getMessage());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 23以上设置状态栏文字颜色为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LogUtils2.logMessage("PolicyActivity ==> Url:"+link);
        titleView = findViewById(R.id.page_title);
        container = findViewById(R.id.ll_content_container);
        moreButton = findViewById(R.id.iv_more);
        // The more button is shown and wired only when a file was passed.
        if(fileInfo!=null){
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(view -> {
                FilePreviewPopupMenu menu = new FilePreviewPopupMenu(this,fileInfo,false,name -> {
                    // A null name leaves the title unchanged. A new name is shown with the file's
                    // suffix, e.g. "report" plus ".pdf", then the default listener is installed on
                    // the default EventBus. Unit.INSTANCE satisfies the Kotlin callback type.
                    if(name!=null){
                        titleView.setText(new StringBuilder().append(name).append(fileInfo.getSuffix()).toString());
                        ClickBinder.installDefaultListener(EventBus.getDefault());
                    }
                    return Unit.INSTANCE;
                });
                menu.showAtAnchor(moreButton);
            });

        }

        // An empty or missing title leaves the layout's text until the web page reports its own
        // title.
        if(title!=null&&!title.isEmpty()){
            titleView.setText(title);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                super.onReceivedTitle(view, receivedTitle);
                // The page title is used only when no title extra was given (isEmpty also covers
                // null) and the link is not the one fixed policy URL.
                if (!TextUtils.isEmpty(receivedTitle) && TextUtils.isEmpty(title)) {
                    if (!"https://site.example/policy".equals(link)) {
                        titleView.setText(receivedTitle);
                    }
                }
            }
        };

        // The web view fills the container in both directions.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, R.id.main_layout)
                .setWebChromeClient(chromeClient)
                .createAgentWeb()
                .ready()
                .go(link);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, and it simply closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
