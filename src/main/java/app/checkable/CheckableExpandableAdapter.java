/*
 * Adds a per-child checked state to an expandable list adapter. Child holders created here report
 * toggles back to this adapter, which turns the flat position into PositionMetadata and hands it
 * to CheckedStateController. The controller updates the group and calls back
 * updateChildrenCheckState, which redraws that group's child rows. Binding reads the checked flag
 * from the controller before the subclass hook runs. The group list is saved into the Bundle under
 * CHECKED_STATE_KEY so the checks survive a restore.
 */
package app.checkable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import expandable.ExpandableAdapter;
import listeners.OnCheckChildClickListener;
import listeners.OnChildCheckChangedListener;
import listeners.OnChildrenCheckStateChangedListener;
import positions.PositionMetadata;
import ui.recycler.ClickableViewHolder;
import viewholders.CheckableChildViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckableExpandableAdapter<GVH extends ClickableViewHolder, CCVH extends CheckableChildViewHolder>
    extends ExpandableAdapter<GVH, CCVH> implements OnChildCheckChangedListener, OnChildrenCheckStateChangedListener {
  public static final String CHECKED_STATE_KEY = "child_check_controller_checked_state_map";
  public CheckedStateController controller;
  public OnCheckChildClickListener listener;

  public CheckableExpandableAdapter(List<? extends CheckedExpandableGroup> groups) {
    super(groups);
    // The controller gets this adapter as its listener, so its changes come back through
    // updateChildrenCheckState. It records the children already checked at this point, and
    // hasChanged later compares against that record.
    controller = new CheckedStateController(expandableList, this);
  }

  /**
   * Binds the child's checked state, then delegates to
   * {@link #onBindCheckChildViewHolder(CheckableChildViewHolder, int, CheckedExpandableGroup, int)}
   */
  @Override
  public void onBindChildViewHolder(CCVH viewHolder, int flatPosition, ExpandableGroup group,
      int childIndex) {
    PositionMetadata flatPositionMetadata = expandableList.getPositionMetadata(
        flatPosition);
    // The controller reads the flag from the group at metadata.groupIndex, using
    // metadata.childIndex.
    boolean isChildChecked = controller.isChildChecked(flatPositionMetadata);
    viewHolder.onBindViewHolder(flatPosition, isChildChecked);
    // The checked state is bound before this hook, so the subclass can build on it or override it.
    onBindCheckChildViewHolder(viewHolder, flatPosition, (CheckedExpandableGroup) group, childIndex);
  }

  /**
   * Creates the holder through {@link #onCreateCheckChildViewHolder(ViewGroup, int)} and registers
   * this adapter for its check changes
   */
  @Override
  public CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
    CCVH checkableChildViewHolder = onCreateCheckChildViewHolder(parent, viewType);
    // Without this registration, toggles on the holder would never reach onChildCheckChanged.
    checkableChildViewHolder.setOnChildCheckedListener(this);
    return checkableChildViewHolder;
  }

  @Override
  public void updateChildrenCheckState(int positionStart, int itemCount) {
    // For example, positionStart 5 and itemCount 3 rebind rows 5, 6 and 7.
    notifyItemRangeChanged(positionStart, itemCount);
  }

  @Override
  public void onChildCheckChanged(View trigger, boolean isChecked, int flatPosition) {
    PositionMetadata flatPositionMetadata = expandableList.getPositionMetadata(
        flatPosition);
    // The state is stored before the listener is told, so the listener reads the updated group.
    controller.applyChecked(isChecked, flatPositionMetadata);
    if (listener != null) {
      listener.onCheckChildClick(trigger, isChecked,
          (CheckedExpandableGroup) expandableList.getGroup(flatPositionMetadata), flatPositionMetadata.childIndex);
    }
  }

  /**
   * Restores the groups, and the superclass state, only when the bundle holds the checked state
   */
  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    // A bundle without the key skips super as well, so none of the state is restored.
    if (savedInstanceState != null && savedInstanceState.containsKey(CHECKED_STATE_KEY)) {
        // The controller holds this same FlatGroupList and reads groups.groups on every call, so
        // it sees the restored groups. Its savedState is not rebuilt here.
        expandableList.groups = savedInstanceState.getParcelableArrayList(CHECKED_STATE_KEY);

      super.onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    //noinspection unchecked
    outState.putParcelableArrayList(CHECKED_STATE_KEY, new
        ArrayList<>(expandableList.groups));
    super.onSaveInstanceState(outState);
  }

  /**
   * Sets the checked state of one child and notifies the click listener
   */
  public void setChildChecked(boolean checked, int groupIndex, int childIndex) {
    // The controller refreshes the group's child rows through updateChildrenCheckState.
    controller.setChildChecked(checked, groupIndex, childIndex);
    if (listener != null) {
      // No view caused this change, so the trigger is null, and listeners must accept that.
      listener.onCheckChildClick(null, checked,
          (CheckedExpandableGroup) expandableList.groups.get(groupIndex),
          childIndex);
    }
  }

  /**
   * Clears the selections of every group and refreshes the list
   */
  public void clearChoices() {
    // uncheckAll does not call the listener, so the full refresh below is what redraws the rows.
    controller.uncheckAll();
    notifyDataSetChanged();
  }

  public void setChildClickListener(OnCheckChildClickListener listener) {
    this.listener = listener;
  }

  public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group,
      int childIndex);
}
