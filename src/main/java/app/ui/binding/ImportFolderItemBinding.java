/*
 * Binds one import-folder item to final references. Its BLLinearLayout root holds description,
 * folder-name and title texts, an icon, an import-count button and an inner FrameLayout. inflate
 * creates the tree, and bind resolves the six children by id in a fixed order, building the holder
 * only once every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ImportFolderItemBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView folderNameText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final BLTextView importCountButton;

    @NonNull
    public final FrameLayout importFolderLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Short parameter names map to suffixed fields: desc to descText, icon to iconImage,
     * importCount to importCountButton and importFolder to importFolderLayout.
     */
    public ImportFolderItemBinding(@NonNull BLLinearLayout rootView, @NonNull TextView desc,
            @NonNull TextView folderName, @NonNull ImageView icon,
            @NonNull BLTextView importCount, @NonNull FrameLayout importFolder,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.descText = desc;
        this.folderNameText = folderName;
        this.iconImage = icon;
        this.importCountButton = importCount;
        this.importFolderLayout = importFolder;
        this.titleText = title;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImportFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the item is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is always inflated detached; it is attached once below, only when requested,
        // and that needs a non-null parent.
        View root = inflater.inflate(R.layout.import_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportFolderItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Every null lookup breaks to the throw after the block, leaving id set to that lookup's
        // id.
        missingId: {
            id = R.id.descText;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.folderNameText;
            TextView folderName = ViewBindings.findChildViewById(rootView, id);
            if (folderName == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.importCountButton;
            BLTextView importCount = ViewBindings.findChildViewById(rootView, id);
            if (importCount == null) {
                break missingId;
            }

            id = R.id.importFolderLayout;
            FrameLayout importFolder = ViewBindings.findChildViewById(rootView, id);
            if (importFolder == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the item root is not a BLLinearLayout.
            return new ImportFolderItemBinding((BLLinearLayout) rootView, desc, folderName, icon,
                    importCount, importFolder, title);
        }
        // If importCountButton is the first child missing, the message ends with
        // id/importCountButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
