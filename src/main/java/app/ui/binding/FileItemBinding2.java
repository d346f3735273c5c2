/*
 * Gives typed access to the status icon, name text and size text of the file_item2 layout, whose
 * root must be a RelativeLayout. bind resolves the three children by id one after another and
 * throws on the first one not found. inflate and inflateWithParent inflate the layout and then go
 * through bind, so each instance they return has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class FileItemBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    public FileItemBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView statusIcon,
            @NonNull TextView nameText,
            @NonNull TextView sizeText
    ) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

    @NonNull
    public static FileItemBinding2 bind(@NonNull View view) {
        // Tracks the id currently being looked up so the NullPointerException below reports the
        // missing child; if statusIcon and nameText resolve but sizeText does not, the message
        // carries the resource name of sizeText.
        int id;
        id = R.id.statusIcon;
        ImageView statusIcon = ViewBindings.findChildViewById(view, R.id.statusIcon);
        if (statusIcon != null) {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, R.id.nameText);
            if (nameText != null) {
                id = R.id.sizeText;
                TextView sizeText = ViewBindings.findChildViewById(view, R.id.sizeText);
                if (sizeText != null) {
                    return new FileItemBinding2((RelativeLayout) view, statusIcon, nameText,
                            sizeText
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FileItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FileItemBinding2 inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // The parent only supplies layout params here; attaching is a separate addView so the
        // value handed to bind is the item root rather than the parent.
        View view = inflater.inflate(R.layout.file_item2, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
