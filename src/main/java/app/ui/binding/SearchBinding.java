/*
 * Binds the view_search layout: a RelativeLayout root with eight children, among them three
 * RecyclerView lists for history, hot searches and words, a history clear icon and the layouts
 * around them. bind resolves the children in a fixed order and builds the instance only if every
 * one exists, otherwise it throws naming the first missing ID. Both inflate overloads inflate the
 * layout and delegate to bind, so an instance always holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SearchBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View baseline;
    @NonNull
    public final ImageView historyClearIcon;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final RelativeLayout historyTitleLayout;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final RecyclerView hotSearchList;
    @NonNull
    public final RecyclerView wordsList;
    @NonNull
    public final TextView hotSearchTitle;

    /**
     * historyList, hotSearchList and wordsList are all RecyclerView, so the order in which bind
     * passes them must match this parameter order; a swap compiles and would attach each list
     * field to the wrong list.
     */
    public SearchBinding(@NonNull RelativeLayout rootView, @NonNull View baseline,
                          @NonNull ImageView historyClearIcon, @NonNull LinearLayout historyLayout, @NonNull RelativeLayout historyTitleLayout,
                          @NonNull RecyclerView historyList, @NonNull RecyclerView hotSearchList, @NonNull RecyclerView wordsList, @NonNull TextView hotSearchTitle) {
        this.rootLayout = rootView;
        this.baseline = baseline;
        this.historyClearIcon = historyClearIcon;
        this.historyLayout = historyLayout;
        this.historyTitleLayout = historyTitleLayout;
        this.historyList = historyList;
        this.hotSearchList = hotSearchList;
        this.wordsList = wordsList;
        this.hotSearchTitle = hotSearchTitle;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View view) {
        // i is reassigned to each ID just before its lookup, so it always names the view whose
        // check failed; with history_list missing the exception names id/history_list and the
        // three later lookups never run.
        int i = R.id.baseline;
        View baseline = ViewBindings.findChildViewById(view, R.id.baseline);
        if (baseline != null) {
            i = R.id.history_clear_icon;
            ImageView historyClearIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.history_clear_icon);
            if (historyClearIcon != null) {
                i = R.id.history_layout;
                // history_layout must be a LinearLayout and history_title_layout a RelativeLayout;
                // a mismatch in the layout throws ClassCastException at these casts, not the
                // missing-view error.
                LinearLayout historyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.history_layout);
                if (historyLayout != null) {
                    i = R.id.history_title_layout;
                    RelativeLayout historyTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.history_title_layout);
                    if (historyTitleLayout != null) {
                        i = R.id.history_list;
                        RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.history_list);
                        if (historyList != null) {
                            i = R.id.hot_search_list;
                            RecyclerView hotSearchList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.hot_search_list);
                            if (hotSearchList != null) {
                                i = R.id.words_list;
                                // words_list is checked after hot_search_list, so when both are
                                // absent only hot_search_list is reported.
                                RecyclerView wordsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.words_list);
                                if (wordsList != null) {
                                    i = R.id.hot_search_title;
                                    TextView hotSearchTitle = (TextView) ViewBindings.findChildViewById(view, R.id.hot_search_title);
                                    if (hotSearchTitle != null) {
                                        // The root is cast to RelativeLayout last, after all eight
                                        // children are confirmed.
                                        return new SearchBinding((RelativeLayout) view, baseline, historyClearIcon,
                                                historyLayout, historyTitleLayout, historyList, hotSearchList, wordsList,
                                                hotSearchTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of i, so the message identifies
        // the view by its layout ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false builds layout params for that parent but leaves the view
        // detached; the addView below attaches it only when asked, and then viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.view_search, viewGroup, false);
        if (attachToParent) {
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
        // Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
        return this.rootLayout;
    }
}
