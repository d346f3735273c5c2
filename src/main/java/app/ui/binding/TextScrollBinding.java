/*
 * Binds the text_scroll layout, a RelativeLayout root, to a change_color_button text view, a
 * ScrollView and four text views. bind searches six ids in a fixed order and throws naming the
 * first one absent. The inflate methods inflate the layout and call bind. Fields are final and
 * assigned once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class TextScrollBinding implements ViewBinding {

    @NonNull
    public final TextView changeColorButton;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView thirdText;

    /**
     * Constructor parameters run root, changeColorButton, scrollView, then firstText through
     * fourthText, which differs from the field declaration order.
     */
    public TextScrollBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView changeColorButton, @NonNull ScrollView scrollView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.root = rootLayout;
        this.changeColorButton = changeColorButton;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static TextScrollBinding bind(@NonNull View view) {
        // Each step sets missingId before its lookup, so a missing scroll_view_2 yields a message
        // naming scroll_view_2, and none of the text ids are searched.
        int missingId = R.id.change_color_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.change_color_button);
        if (textView != null) {
            missingId = R.id.scroll_view_2;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view_2);
            if (scrollView != null) {
                // The view with id title_tv is the one stored in firstText. first_text,
                // second_text and third_text then fill secondText, thirdText and fourthText in
                // that order.
                missingId = R.id.title_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                if (textView2 != null) {
                    missingId = R.id.first_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.first_text);
                    if (textView3 != null) {
                        missingId = R.id.second_text;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.second_text);
                        if (textView4 != null) {
                            missingId = R.id.third_text;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.third_text);
                            if (textView5 != null) {
                                // Reached only when all six lookups succeed. The root is cast to
                                // RelativeLayout here, so a different root type throws
                                // ClassCastException rather than the missing-view message.
                                return new TextScrollBinding((RelativeLayout) view, textView, scrollView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static TextScrollBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static TextScrollBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach false gives the root the parent's layout params while
        // keeping inflate's return value as the root itself for bind.
        View inflate = layoutInflater.inflate(R.layout.text_scroll, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
