package app.cylaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.caclute.BoardLinItem;

import app.calc.KeyFactory;

/**
 * Holds the calculator keypad as its single item. While a new PIN is set up (isNewVault) the
 * Clear, bracket, operator and dot keys are disabled; mode picks the look of the "=" key.
 */
public class KeypadAdapter extends RecyclerView.Adapter<KeypadAdapter.KeypadHolder> {
    public Context context;
    public boolean isNewVault;
    public int mode;
    public BoardLinItem.OnKeyItemClickListener listener;

    public KeypadAdapter(Context context, boolean isNewVault, int mode, BoardLinItem.OnKeyItemClickListener listener) {
        this.context = context;
        this.isNewVault = isNewVault;
        this.mode = mode;
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeypadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.board_item, parent, false);
        return new KeypadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KeypadHolder holder, int position) {
        BoardLinItem board = (BoardLinItem) holder.itemView;
        BoardLinItem.KeyboardAdapter adapter = new BoardLinItem.KeyboardAdapter(KeyFactory.buildKeyboard(isNewVault, mode), context);
        adapter.setOnKeyItemClickListener(listener);
        board.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class KeypadHolder extends RecyclerView.ViewHolder {
        public KeypadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
