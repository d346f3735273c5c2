/*
 * Binds the player_screen layout, a FrameLayout root with nineteen required children, among them a
 * ViewPager2, a SeekBar with two time TextViews, six LinearLayoutCompat containers, two
 * BLImageViews and a LottieAnimationView. bind walks the children in a fixed order, each lookup
 * nested inside the success of the one before, and constructs the binding only when all nineteen
 * are found; otherwise it throws naming the first missing id. inflate and inflateWithParent
 * inflate R.layout.player_screen and then delegate to bind, so each instance they return has every
 * reference filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLImageView;
import com.fentador.cylaro.R;

public final class PlayerScreenBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Looked up by the id backIcon, the same id ToolbarBinding uses; typed AppCompatImageView, so
     * a view of an unrelated class at that id throws ClassCastException on assignment.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * One of six LinearLayoutCompat fields, along with deleteItem, transferItem, unMaskItem,
     * shareItem and toolbarLayout; because they share a type, the compiler cannot catch two of
     * them being swapped.
     */
    @NonNull
    public final LinearLayoutCompat bottomContainer;

    /**
     * A BLImageView from the com.noober.background library, the same type as voiceControlButton; a
     * plain ImageView at this id would throw ClassCastException when bind assigns it.
     */
    @NonNull
    public final BLImageView changeScreenButton;

    /**
     * A ConstraintLayout found by id, separate from timeContainer and from the FrameLayout root.
     */
    @NonNull
    public final ConstraintLayout controllerContainer;

    /**
     * A plain TextView like totalTimeText, so callers format and set the time strings themselves.
     */
    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final LinearLayoutCompat deleteItem;

    @NonNull
    public final LinearLayoutCompat transferItem;

    @NonNull
    public final LinearLayoutCompat unMaskItem;

    @NonNull
    public final LottieAnimationView guideAnimation;

    /**
     * A SeekBar, the draggable subclass of ProgressBar, so it reports user changes through a
     * SeekBar listener as well as showing progress.
     */
    @NonNull
    public final SeekBar progressBar;

    /**
     * Uses the id selectIcon, which LanguageItemBinding also looks up, but here the field is typed
     * AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView selectIcon;

    @NonNull
    public final LinearLayoutCompat shareItem;

    /**
     * A FrameLayout child, separate from the FrameLayout rootView even though both share a type.
     */
    @NonNull
    public final FrameLayout statusBarLayout;

    @NonNull
    public final ConstraintLayout timeContainer;

    /**
     * Looked up by the id titleText, as in ToolbarBinding, and toolbarLayout below also repeats an
     * id from there.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final TextView totalTimeText;

    /**
     * A ViewPager2, which shows no pages until callers give it an adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final BLImageView voiceControlButton;

    /**
     * Assigns the twenty references as given; nothing here checks them, so only bind ensures they
     * were all found.
     */
    public PlayerScreenBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView backIcon,
            @NonNull LinearLayoutCompat bottomContainer,
            @NonNull BLImageView changeScreenButton,
            @NonNull ConstraintLayout controllerContainer,
            @NonNull TextView currentTimeText,
            @NonNull LinearLayoutCompat deleteItem,
            @NonNull LinearLayoutCompat transferItem,
            @NonNull LinearLayoutCompat unMaskItem,
            @NonNull LottieAnimationView guideAnimation,
            @NonNull SeekBar progressBar,
            @NonNull AppCompatImageView selectIcon,
            @NonNull LinearLayoutCompat shareItem,
            @NonNull FrameLayout statusBarLayout,
            @NonNull ConstraintLayout timeContainer,
            @NonNull TextView titleText,
            @NonNull LinearLayoutCompat toolbarLayout,
            @NonNull TextView totalTimeText,
            @NonNull ViewPager2 viewPager,
            @NonNull BLImageView voiceControlButton
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.bottomContainer = bottomContainer;
        this.changeScreenButton = changeScreenButton;
        this.controllerContainer = controllerContainer;
        this.currentTimeText = currentTimeText;
        this.deleteItem = deleteItem;
        this.transferItem = transferItem;
        this.unMaskItem = unMaskItem;
        this.guideAnimation = guideAnimation;
        this.progressBar = progressBar;
        this.selectIcon = selectIcon;
        this.shareItem = shareItem;
        this.statusBarLayout = statusBarLayout;
        this.timeContainer = timeContainer;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.totalTimeText = totalTimeText;
        this.viewPager = viewPager;
        this.voiceControlButton = voiceControlButton;
    }

    @NonNull
    public static PlayerScreenBinding bind(@NonNull View view) {
        // Updated right before each lookup so the exception after the nesting names the first
        // missing child; for example, with the first eight found and guideAnimation absent, the
        // message uses guideAnimation's resource name and the remaining ten lookups never run.
        int id;
        id = R.id.backIcon;
        AppCompatImageView backIcon = ViewBindings.findChildViewById(view, R.id.backIcon);
        if (backIcon != null) {
            id = R.id.bottomContainer;
            LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(view, R.id.bottomContainer);
            if (bottomContainer != null) {
                id = R.id.changeScreenButton;
                BLImageView changeScreenButton = ViewBindings.findChildViewById(view, R.id.changeScreenButton);
                if (changeScreenButton != null) {
                    id = R.id.controllerContainer;
                    ConstraintLayout controllerContainer = ViewBindings.findChildViewById(view,
                            R.id.controllerContainer);
                    if (controllerContainer != null) {
                        id = R.id.currentTimeText;
                        TextView currentTimeText = ViewBindings.findChildViewById(view, R.id.currentTimeText);
                        if (currentTimeText != null) {
                            id = R.id.deleteItem;
                            LinearLayoutCompat deleteItem = ViewBindings.findChildViewById(view, R.id.deleteItem);
                            if (deleteItem != null) {
                                id = R.id.transferItem;
                                LinearLayoutCompat transferItem = ViewBindings.findChildViewById(view,
                                        R.id.transferItem);
                                if (transferItem != null) {
                                    id = R.id.unMaskItem;
                                    LinearLayoutCompat unMaskItem = ViewBindings.findChildViewById(view,
                                            R.id.unMaskItem);
                                    if (unMaskItem != null) {
                                        id = R.id.guideAnimation;
                                        LottieAnimationView guideAnimation = ViewBindings.findChildViewById(view,
                                                R.id.guideAnimation);
                                        if (guideAnimation != null) {
                                            id = R.id.progressBar;
                                            SeekBar progressBar = ViewBindings.findChildViewById(view,
                                                    R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.selectIcon;
                                                AppCompatImageView selectIcon = ViewBindings.findChildViewById(view,
                                                        R.id.selectIcon);
                                                if (selectIcon != null) {
                                                    id = R.id.shareItem;
                                                    LinearLayoutCompat shareItem = ViewBindings.findChildViewById(view,
                                                            R.id.shareItem);
                                                    if (shareItem != null) {
                                                        id = R.id.statusBarLayout;
                                                        FrameLayout statusBarLayout = ViewBindings.findChildViewById(view,
                                                                R.id.statusBarLayout);
                                                        if (statusBarLayout != null) {
                                                            id = R.id.timeContainer;
                                                            ConstraintLayout timeContainer = ViewBindings.findChildViewById(view,
                                                                    R.id.timeContainer);
                                                            if (timeContainer != null) {
                                                                id = R.id.titleText;
                                                                TextView titleText = ViewBindings.findChildViewById(view,
                                                                        R.id.titleText);
                                                                if (titleText != null) {
                                                                    id = R.id.toolbarLayout;
                                                                    LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(view,
                                                                            R.id.toolbarLayout);
                                                                    if (toolbarLayout != null) {
                                                                        id = R.id.totalTimeText;
                                                                        TextView totalTimeText = ViewBindings.findChildViewById(view,
                                                                                R.id.totalTimeText);
                                                                        if (totalTimeText != null) {
                                                                            id = R.id.viewPager;
                                                                            ViewPager2 viewPager = ViewBindings.findChildViewById(view,
                                                                                    R.id.viewPager);
                                                                            if (viewPager != null) {
                                                                                id = R.id.voiceControlButton;
                                                                                BLImageView voiceControlButton = ViewBindings.findChildViewById(view,
                                                                                        R.id.voiceControlButton);
                                                                                if (voiceControlButton != null) {
                                                                                    // Arguments must follow the constructor's parameter
                                                                                    // order; with six LinearLayoutCompat and three
                                                                                    // TextView parameters, a swap among same-typed
                                                                                    // neighbours would still compile and bind the wrong
                                                                                    // view. The root is cast to FrameLayout here,
                                                                                    // throwing ClassCastException if the layout root is
                                                                                    // another type.
                                                                                    return new PlayerScreenBinding(
                                                                                            (FrameLayout) view,
                                                                                            backIcon,
                                                                                            bottomContainer,
                                                                                            changeScreenButton,
                                                                                            controllerContainer,
                                                                                            currentTimeText,
                                                                                            deleteItem,
                                                                                            transferItem,
                                                                                            unMaskItem,
                                                                                            guideAnimation,
                                                                                            progressBar,
                                                                                            selectIcon,
                                                                                            shareItem,
                                                                                            statusBarLayout,
                                                                                            timeContainer,
                                                                                            titleText,
                                                                                            toolbarLayout,
                                                                                            totalTimeText,
                                                                                            viewPager,
                                                                                            voiceControlButton
                                                                                    );
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName expands the last recorded id to its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without layout params from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PlayerScreenBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // The inflate call passes attachToRoot false so the returned view is the player root,
        // which bind needs; when attachToRoot is true the view is then added to parent with
        // addView and keeps the layout params the parent produced during inflation.
        View view = inflater.inflate(R.layout.player_screen, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
