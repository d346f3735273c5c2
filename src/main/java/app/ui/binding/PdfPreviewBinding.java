/*
 * Binds the PDF preview screen: a LinearLayoutCompat root with a toolbar (back button, title,
 * select button), a PdfRendererView and an error panel with its message. Both inflate overloads
 * load R.layout.preview_pdf_layout and pass it to bind. bind resolves the seven children in a
 * fixed order and returns the holder only if all are present. Otherwise it throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;
import com.rajat.pdfviewer.PdfRendererView;
import androidx.viewbinding.ViewBinding;

public final class PdfPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * A LinearLayoutCompat like the root, but a separate child found at R.id.error_layout.
     * errorMessage is looked up separately, not through this field.
     */
    @NonNull
    public final LinearLayoutCompat errorLayout;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final PdfRendererView pdfView;

    @NonNull
    public final BLImageView selectButton;

    @NonNull
    public final TextView titleText;

    /**
     * A plain LinearLayout found at R.id.toolbar. backButton, titleText and selectButton are bound
     * as their own fields from the root, not through this one.
     */
    @NonNull
    public final LinearLayout toolbar;

    /**
     * Positional arguments: three share no type with each other, but title and errorMsg are both
     * TextViews, and swapping them still compiles.
     */
    public PdfPreviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView back,
            @NonNull LinearLayoutCompat errorLayout, @NonNull TextView errorMsg, @NonNull PdfRendererView pdfView,
            @NonNull BLImageView select, @NonNull TextView title, @NonNull LinearLayout toolbar) {
        this.root = rootView;
        this.backButton = back;
        this.errorLayout = errorLayout;
        this.errorMessage = errorMsg;
        this.pdfView = pdfView;
        this.selectButton = select;
        this.titleText = title;
        this.toolbar = toolbar;
    }

    /**
     * Same object as getRoot, typed as LinearLayoutCompat.
     */
    @NonNull
    public LinearLayoutCompat getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, then attaches by hand only when attachToParent is true; that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.preview_pdf_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfPreviewBinding bind(@NonNull View rootView) {
        // Walks the required child views in order; the last id tried names the missing one.
        int id;
        // Order is back_button, error_layout, error_message, pdf_view, select_button, title_text,
        // toolbar. If pdf_view is missing, id is R.id.pdf_view at the break and the three
        // toolbar-area views after it are not searched.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView tpBack = ViewBindings.findChildViewById(rootView, R.id.back_button);
            if (tpBack != null) {
                id = R.id.error_layout;
                LinearLayoutCompat tpErrorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
                if (tpErrorLayout != null) {
                    id = R.id.error_message;
                    TextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.error_message);
                    if (errorMessage != null) {
                        id = R.id.pdf_view;
                        PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, R.id.pdf_view);
                        if (pdfView != null) {
                            id = R.id.select_button;
                            BLImageView tpSelect = ViewBindings.findChildViewById(rootView, R.id.select_button);
                            if (tpSelect != null) {
                                id = R.id.title_text;
                                TextView tpTitleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                                if (tpTitleText != null) {
                                    id = R.id.toolbar;
                                    LinearLayout tpToolBar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (tpToolBar != null) {
                                        // The root must be a LinearLayoutCompat; any other type
                                        // fails the cast before the holder is built.
                                        return new PdfPreviewBinding((LinearLayoutCompat) rootView,
                                            tpBack, tpErrorLayout, errorMessage, pdfView, tpSelect, tpTitleText, tpToolBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the failing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
