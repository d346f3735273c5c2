/*
 * Binds the view_web layout: a RelativeLayout root holding a baseline view, a FrameLayout video
 * container, a LoadingView, a ProgressBar and an XWebView. bind finds the five children in that
 * order and returns an instance only when all exist, otherwise it throws with the first missing
 * ID. Both inflate overloads send their new view through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.ui.view.LoadingView;
import com.fentador.cylaro.ui.view.XWebView;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View baseLine;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final XWebView webView;

    public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull View baseLine, @NonNull FrameLayout flVideo,
                           @NonNull LoadingView loadingView, @NonNull ProgressBar progressBar, @NonNull XWebView xWebView) {
        this.rootLayout = rootView;
        this.baseLine = baseLine;
        this.videoContainer = flVideo;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.webView = xWebView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View v) {
        // id is updated before each lookup so the exception names the failing view; the last two
        // IDs are progressBar and webView, spelled in camelCase unlike base_line and
        // video_container.
        int id = R.id.base_line;
        View baseLine = ViewBindings.findChildViewById(v, R.id.base_line);
        if (baseLine != null) {
            id = R.id.video_container;
            FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(v, R.id.video_container);
            if (videoContainer != null) {
                id = R.id.loading_view;
                // The LoadingView and XWebView casts need the layout to declare those classes or
                // subclasses of them; a plain WebView under webView throws ClassCastException.
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(v, R.id.loading_view);
                if (loadingView != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.webView;
                        XWebView webView = (XWebView) ViewBindings.findChildViewById(v, R.id.webView);
                        if (webView != null) {
                            // The RelativeLayout cast of the root runs only after all five
                            // children are found.
                            return new WebViewBinding((RelativeLayout) v, baseLine, videoContainer,
                                    loadingView, progressBar, webView);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; with only loading_view missing, the message names
        // id/loading_view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with false so that bind always receives the layout's own root, even when a
        // parent is supplied.
        View inflate = layoutInflater.inflate(R.layout.view_web, viewGroup, false);
        if (attachToParent) {
            // addView runs only when attachToParent is true and then uses viewGroup; the
            // one-argument inflate passes null and false, so it never reaches this line.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
