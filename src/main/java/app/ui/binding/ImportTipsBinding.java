/*
 * Gives typed access to the views of the import_tips layout. inflate builds the layout and bind
 * resolves three required children under a ConstraintLayout root. A missing child becomes a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImportTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BLLinearLayout importTipsLayout;

    @NonNull
    public final TextView emptyDescText;

    @NonNull
    public final BLTextView tipsText;

    /**
     * Fields are filled by position. importTips and textViewEmptyDes go to importTipsLayout and
     * emptyDescText, so callers must keep the declared order.
     */
    public ImportTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLLinearLayout importTips, @NonNull TextView textViewEmptyDes,
            @NonNull BLTextView tipsText) {
        this.rootView = rootView;
        this.importTipsLayout = importTips;
        this.emptyDescText = textViewEmptyDes;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImportTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; addView below does so only when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.import_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportTipsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out with id left on the resource that was missing, which the
        // message below reports.
        missingId: {
            id = R.id.import_tips_layout;
            BLLinearLayout importTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (importTipsLayout == null) {
                break missingId;
            }

            id = R.id.empty_desc_text;
            TextView emptyDescText = ViewBindings.findChildViewById(rootView, id);
            if (emptyDescText == null) {
                break missingId;
            }

            // The id has a _2 suffix that the field lacks, so an error for tipsText names
            // tips_text_2. The found view must be a BLTextView or the cast throws
            // ClassCastException.
            id = R.id.tips_text_2;
            BLTextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImportTipsBinding((ConstraintLayout) rootView, importTipsLayout,
                    emptyDescText, tipsText);
        }
        // For a missing empty_desc_text, the message reads "Missing required view with ID:
        // <package>:id/empty_desc_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
