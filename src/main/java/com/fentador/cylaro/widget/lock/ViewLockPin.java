package com.fentador.cylaro.widget.lock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.data.ItemEnterPin;
import com.fentador.cylaro.data.ItemNumber;
import com.fentador.cylaro.tool.DensityUtils;
import com.fentador.cylaro.tool.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ItemNumberBinding;
import app.ui.binding.PinKeypadBinding;

/**
 * PIN pad (layout view_pin_keypad): a row of points, one per digit slot in listEnterPin, above a
 * themed number pad. Key -1 deletes the last digit and -2 clears all.
 */
public class ViewLockPin extends FrameLayout {

    public interface PinListener {
        void onPin(List<ItemEnterPin> list);
    }

    public PinKeypadBinding binding;
    public final List<ItemEnterPin> listEnterPin = new ArrayList<>();
    public final PinAdapter adapterPin = new PinAdapter();
    public final NumberAdapter adapterNumber = new NumberAdapter();
    public List<ItemNumber> numbers = new ArrayList<>();
    public int size = 4;
    public boolean pinAgain;
    public PinListener listenerEnter;
    public PinListener listenerEnterComplete;

    public ViewLockPin(Context context) {
        this(context, null);
    }

    public ViewLockPin(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PinKeypadBinding.inflate(LayoutInflater.from(context), this, true);
        for (int i = 0; i < size; i++) {
            listEnterPin.add(new ItemEnterPin());
        }
        binding.rclEnterPin.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rclEnterPin.setAdapter(adapterPin);
        binding.rclNumber.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rclNumber.setAdapter(adapterNumber);
        updateTheme();
    }

    public List<ItemEnterPin> getListEnterPin() {
        return listEnterPin;
    }

    public PinAdapter getAdapterPin() {
        return adapterPin;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isPinAgain() {
        return pinAgain;
    }

    public void setPinAgain(boolean pinAgain) {
        this.pinAgain = pinAgain;
    }

    public void setListenerEnter(PinListener listener) {
        listenerEnter = listener;
    }

    public void setListenerEnterComplete(PinListener listener) {
        listenerEnterComplete = listener;
    }

    /**
     * Empties every slot, keeping the number of slots.
     */
    public void clearInput() {
        int count = listEnterPin.size();
        listEnterPin.clear();
        for (int i = 0; i < count; i++) {
            listEnterPin.add(new ItemEnterPin());
        }
        adapterPin.notifyDataSetChanged();
    }

    /**
     * Re-reads the number pad and point images of the chosen theme.
     */
    public void updateTheme() {
        numbers = new ArrayList<>(ThemeUtils.INSTANCE.getNumberItems(getContext()));
        adapterNumber.notifyDataSetChanged();
        adapterPin.notifyDataSetChanged();
    }

    public int enteredCount() {
        int count = 0;
        for (ItemEnterPin pin : listEnterPin) {
            if (pin.isEnterPin()) {
                count++;
            }
        }
        return count;
    }

    public String enteredDigits() {
        StringBuilder sb = new StringBuilder();
        for (ItemEnterPin pin : listEnterPin) {
            if (pin.isEnterPin()) {
                sb.append(pin.getNumberPin());
            }
        }
        return sb.toString();
    }

    public void onNumberClick(int number) {
        if (number == -2) {
            clearInput();
        } else if (number == -1) {
            for (int i = listEnterPin.size() - 1; i >= 0; i--) {
                if (listEnterPin.get(i).isEnterPin()) {
                    listEnterPin.set(i, new ItemEnterPin());
                    break;
                }
            }
            adapterPin.notifyDataSetChanged();
        } else {
            if (enteredCount() >= Math.min(size, listEnterPin.size())) {
                return;
            }
            for (int i = 0; i < listEnterPin.size(); i++) {
                if (!listEnterPin.get(i).isEnterPin()) {
                    listEnterPin.set(i, new ItemEnterPin(true, number, false));
                    break;
                }
            }
            adapterPin.notifyDataSetChanged();
        }
        if (listenerEnter != null) {
            listenerEnter.onPin(listEnterPin);
        }
        if (number >= 0 && enteredCount() == Math.min(size, listEnterPin.size())) {
            onEnterComplete();
        }
    }

    public void onEnterComplete() {
        if (listenerEnterComplete != null) {
            listenerEnterComplete.onPin(listEnterPin);
        }
    }

    /**
     * Marks every slot as wrong, so the points show the error image.
     */
    public void showError() {
        for (ItemEnterPin pin : listEnterPin) {
            pin.setErrorPin(true);
        }
        adapterPin.notifyDataSetChanged();
    }

    public static Drawable circle(int color, boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        if (filled) {
            drawable.setColor(color);
        } else {
            drawable.setStroke(3, color);
        }
        return drawable;
    }

    public class PinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView point = new ImageView(parent.getContext());
            int side = DensityUtils.dpToPx(parent.getContext(), 16);
            int margin = DensityUtils.dpToPx(parent.getContext(), 8);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
            params.setMargins(margin, margin, margin, margin);
            point.setLayoutParams(params);
            return new RecyclerView.ViewHolder(point) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemEnterPin pin = listEnterPin.get(position);
            Context context = holder.itemView.getContext();
            Drawable drawable;
            if (pin.isErrorPin()) {
                drawable = ThemeUtils.INSTANCE.getErrorPointDrawable(context);
                if (drawable == null) drawable = circle(ThemeUtils.INSTANCE.getErrorLineColor(), true);
            } else if (pin.isEnterPin()) {
                drawable = ThemeUtils.INSTANCE.getRightPointDrawable(context);
                if (drawable == null) drawable = circle(ThemeUtils.INSTANCE.getRightLineColor(), true);
            } else {
                drawable = ThemeUtils.INSTANCE.getBlankItemDrawable(context);
                if (drawable == null) drawable = circle(ThemeUtils.INSTANCE.getDefaultLineColor(), false);
            }
            ((ImageView) holder.itemView).setImageDrawable(drawable);
        }

        @Override
        public int getItemCount() {
            return listEnterPin.size();
        }
    }

    public class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemNumberBinding itemBinding = ItemNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemNumber item = numbers.get(position);
            ItemNumberBinding itemBinding = ItemNumberBinding.bind(holder.itemView);
            LinearLayout root = itemBinding.getRoot();
            // Without theme images the key shows its label instead.
            if (root.getChildCount() > 1) {
                root.removeViewAt(1);
            }
            if (item.getThemeDefault() != null) {
                StateListDrawable states = new StateListDrawable();
                if (item.getThemDown() != null) {
                    states.addState(new int[]{android.R.attr.state_pressed}, item.getThemDown());
                }
                states.addState(new int[]{}, item.getThemeDefault());
                itemBinding.itemNumber.setImageDrawable(states);
            } else {
                itemBinding.itemNumber.setImageDrawable(null);
                TextView label = new TextView(holder.itemView.getContext());
                label.setText(item.getNumber() == -1 ? "\u232B" : item.getNumber() == -2 ? "C" : String.valueOf(item.getNumber()));
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                label.setTextColor(Color.WHITE);
                label.setGravity(Gravity.CENTER);
                root.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            holder.itemView.setOnClickListener(v -> onNumberClick(item.getNumber()));
        }

        @Override
        public int getItemCount() {
            return numbers.size();
        }
    }
}
