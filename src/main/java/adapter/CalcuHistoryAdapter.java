package adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.widget.caclute.CalcuItem;

import java.util.List;

import app.calc.ItemCallback;

/**
 * Calculator history: one right-aligned row per entry, the expression above its result.
 */
public class CalcuHistoryAdapter extends RecyclerView.Adapter<CalcuHistoryAdapter.HistoryHolder> {
    public List<CalcuItem> items;
    public Context context;
    public ItemCallback<CalcuItem> itemAction;

    public CalcuHistoryAdapter(List<CalcuItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItemAction(ItemCallback itemAction) {
        this.itemAction = itemAction;
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.END);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView expression = new TextView(context);
        expression.setTextColor(Color.GRAY);
        expression.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TextView result = new TextView(context);
        result.setTextColor(Color.BLACK);
        result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        row.addView(expression);
        row.addView(result);
        return new HistoryHolder(row, expression, result);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        CalcuItem item = items.get(position);
        holder.expression.setText(item.expression == null ? "" : item.expression);
        holder.result.setText(item.result == null ? "" : "=" + item.result);
        holder.itemView.setOnClickListener(v -> {
            if (itemAction != null) {
                itemAction.accept(item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final TextView expression;
        public final TextView result;

        public HistoryHolder(@NonNull LinearLayout itemView, TextView expression, TextView result) {
            super(itemView);
            this.expression = expression;
            this.result = result;
        }
    }
}
