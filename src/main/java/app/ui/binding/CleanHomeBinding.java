package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;

/**
 * Holds the views of the junk clean screen: the found size with its unit, the scan animation,
 * progress and current path, the grouped junk list and the clean button.
 */
public final class CleanHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cleanBtn;

    @NonNull
    public final TextView foundTv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView routeText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final LottieAnimationView topLAV;

    @NonNull
    public final TextView unitText;

    public CleanHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cleanBtn,
            @NonNull TextView foundTv, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView routeText,
            @NonNull TextView sizeText, @NonNull LottieAnimationView topLAV,
            @NonNull TextView unitText) {
        this.rootView = rootView;
        this.cleanBtn = cleanBtn;
        this.foundTv = foundTv;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.routeText = routeText;
        this.sizeText = sizeText;
        this.topLAV = topLAV;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.clean_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clean_btn;
            TextView cleanBtn = ViewBindings.findChildViewById(rootView, id);
            if (cleanBtn == null) {
                break missingId;
            }
            id = R.id.found_tv;
            TextView foundTv = ViewBindings.findChildViewById(rootView, id);
            if (foundTv == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.route_text;
            TextView routeText = ViewBindings.findChildViewById(rootView, id);
            if (routeText == null) {
                break missingId;
            }
            id = R.id.size_text;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.top_lav;
            LottieAnimationView topLAV = ViewBindings.findChildViewById(rootView, id);
            if (topLAV == null) {
                break missingId;
            }
            id = R.id.unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }
            return new CleanHomeBinding((ConstraintLayout) rootView, cleanBtn, foundTv, progressBar,
                    recyclerView, routeText, sizeText, topLAV, unitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
