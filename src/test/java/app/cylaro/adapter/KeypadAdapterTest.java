package app.cylaro.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.widget.caclute.BoardLinItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calc.KeyItem;

/** The calculator keypad as CalcuActivity builds it: new KeypadAdapter(context, isNewVault, mode, listener). */
@RunWith(RobolectricTestRunner.class)
public class KeypadAdapterTest {
    private final List<String> typed = new ArrayList<>();

    private BoardLinItem bind(boolean isNewVault, int mode) {
        KeypadAdapter adapter = new KeypadAdapter(ApplicationProvider.getApplicationContext(), isNewVault, mode,
                new BoardLinItem.OnKeyItemClickListener() {
                    @Override public void onKeyClick(View v, KeyItem keyItem) { typed.add(keyItem.getDescription()); }
                    @Override public boolean onKeyLongClick(View v, KeyItem keyItem) { return false; }
                });
        KeypadAdapter.KeypadHolder holder = adapter.createViewHolder(new FrameLayout(ApplicationProvider.getApplicationContext()), 0);
        adapter.bindViewHolder(holder, 0);
        return (BoardLinItem) holder.itemView;
    }

    @Test
    public void newPinDisablesOperatorsAndEqualsButNotDigits() {
        BoardLinItem board = bind(true, 1);
        assertFalse(board.buttons[0][3].isEnabled());   // ÷
        assertFalse(board.buttons[4][3].isEnabled());   // =
        assertTrue(board.buttons[1][0].isEnabled());    // 7
        board.buttons[1][0].performClick();
        board.buttons[4][1].performClick();
        assertEquals(List.of("7", "0"), typed);
    }

    @Test
    public void unlockModeEnablesEveryKey() {
        BoardLinItem board = bind(false, 4);
        assertTrue(board.buttons[0][3].isEnabled());
        assertTrue(board.buttons[4][3].isEnabled());
        board.buttons[4][3].performClick();
        assertEquals(List.of("="), typed);
    }
}
