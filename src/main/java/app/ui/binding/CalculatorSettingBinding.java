/*
 * Binds the calculator-setting layout to typed, final view references. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up five children by id, wraps the
 * toolbar child in a ToolbarBinding2, and only then constructs the holder. The constructor does no
 * checks of its own, so going through bind is what guarantees every field is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class CalculatorSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout explanationLayout;

    @NonNull
    public final ImageView exampleCoverImage;

    @NonNull
    public final ImageView guideImage;

    @NonNull
    public final RecyclerView settingRecycler;

    @NonNull
    public final ToolbarBinding2 toolbar;

    /**
     * Parameter names follow the layout ids, while the fields use other names: calculatorExplanImg
     * goes to explanationLayout and pattenGuideView2 goes to guideImage.
     */
    public CalculatorSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout calculatorExplanImg, @NonNull ImageView exampleCover,
            @NonNull ImageView pattenGuideView2, @NonNull RecyclerView settingRecycler,
            @NonNull ToolbarBinding2 toolbar) {
        this.rootView = rootView;
        this.explanationLayout = calculatorExplanImg;
        this.exampleCoverImage = exampleCover;
        this.guideImage = pattenGuideView2;
        this.settingRecycler = settingRecycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalculatorSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalculatorSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the view is added only here and only when
        // asked. Passing true with a null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.activity_calculator_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalculatorSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the return and reaching
        // the throw with id still set to the missing view.
        missingId: {
            id = R.id.calculator_explan_img;
            LinearLayout calculatorExplanImg = ViewBindings.findChildViewById(rootView, id);
            if (calculatorExplanImg == null) {
                break missingId;
            }

            id = R.id.example_cover_image;
            ImageView exampleCover = ViewBindings.findChildViewById(rootView, id);
            if (exampleCover == null) {
                break missingId;
            }

            id = R.id.guideImage;
            ImageView pattenGuideView2 = ViewBindings.findChildViewById(rootView, id);
            if (pattenGuideView2 == null) {
                break missingId;
            }

            id = R.id.setting_recycler;
            RecyclerView settingRecycler = ViewBindings.findChildViewById(rootView, id);
            if (settingRecycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarBinding2.bind resolves the toolbar's own children, so it can still fail after
            // the toolbar view itself was found.
            ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

            return new CalculatorSettingBinding((LinearLayout) rootView, calculatorExplanImg,
                    exampleCover, pattenGuideView2, settingRecycler, binding_toolbar);
        }
        // Only the first missing id in lookup order is reported; if example_cover_image and
        // setting_recycler are both absent, the message names example_cover_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
