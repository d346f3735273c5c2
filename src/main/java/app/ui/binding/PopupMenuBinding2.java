/*
 * Binds the popup_menu_notes layout, a FrameLayout root with four TextView items for delete, move,
 * pin and share. bind looks them up in that order and returns an instance only when all four
 * exist, otherwise throwing with the first missing ID. The inflate overloads route their new view
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class PopupMenuBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView deleteItem;
    @NonNull
    public final TextView moveItem;
    @NonNull
    public final TextView pinItem;
    @NonNull
    public final TextView shareItem;

    /**
     * All four items are TextView, so the argument order in bind (delete, move, pin, share) must
     * match this parameter order, or the items would be swapped with no compile error.
     */
    public PopupMenuBinding2(@NonNull FrameLayout rootView, @NonNull TextView delete, @NonNull TextView move,
                              @NonNull TextView pin, @NonNull TextView share) {
        this.rootLayout = rootView;
        this.deleteItem = delete;
        this.moveItem = move;
        this.pinItem = pin;
        this.shareItem = share;
    }

    @NonNull
    public static PopupMenuBinding2 bind(@NonNull View v) {
        // id is reassigned before each lookup, so the message names the failing one; if
        // delete_item and move_item exist but pin_item does not, it names id/pin_item.
        int id = R.id.delete_item;
        TextView delete = (TextView) ViewBindings.findChildViewById(v, R.id.delete_item);
        if (delete != null) {
            id = R.id.move_item;
            TextView move = (TextView) ViewBindings.findChildViewById(v, R.id.move_item);
            if (move != null) {
                id = R.id.pin_item;
                TextView pin = (TextView) ViewBindings.findChildViewById(v, R.id.pin_item);
                if (pin != null) {
                    id = R.id.share_item;
                    TextView share = (TextView) ViewBindings.findChildViewById(v, R.id.share_item);
                    if (share != null) {
                        // The FrameLayout cast of the root runs only after all four items are
                        // found; a root of another type throws ClassCastException.
                        return new PopupMenuBinding2((FrameLayout) v, delete, move, pin, share);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @NonNull
    public static PopupMenuBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupMenuBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The optional parent only shapes the layout params here; attachment happens in the
        // explicit addView so that bind receives the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.popup_menu_notes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
        return this.rootLayout;
    }
}
