package app.checkable;

import android.widget.ExpandableListView;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import listeners.OnChildrenCheckStateChangedListener;
import positions.FlatGroupList;
import positions.PositionMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes check state on the CheckedExpandableGroup items of a FlatGroupList. It tells
 * the listener which flat range to redraw.
 */
public class CheckedStateController {

  public FlatGroupList groups;
  public OnChildrenCheckStateChangedListener listener;
  /**
   * Flat positions of the children that were checked when this controller was created
   */
  public List<Integer> savedState;

  public CheckedStateController(FlatGroupList groups,
      OnChildrenCheckStateChangedListener listener) {
    this.groups = groups;
    this.listener = listener;
    // This snapshot is taken once. hasChanged compares against it, and nothing in this class
    // updates it afterwards.
    savedState = getCheckedChildren();
  }

  /**
   * Sets the checked state of one child of the given group
   *
   * @param checked checked state for the child
   * @param groupPosition position of the group
   * @param childIndex index of the child inside the group
   */
  public void setChildChecked(boolean checked, int groupPosition, int childIndex) {
    CheckedExpandableGroup checkableGroup =
            (CheckedExpandableGroup) groups.groups.get(groupPosition);
    checkableGroup.onChildClicked(childIndex, checked);
    if (listener != null) {
      // The range starts at the group's first child and spans the group's item count.
      listener.updateChildrenCheckState(groups.firstChildFlatIndex(groupPosition),
          checkableGroup.getItemCount());
    }
  }

  /**
   * Verifies if current checked state is different from the initially saved state
   *
   * @return True if there has been some change since the state was saved, False otherwise
   */
  public boolean hasChanged() {
    // This is an ordered list comparison. getCheckedChildren walks groups and children in index
    // order, so the same selection always yields an equal list.
    return !savedState.equals(getCheckedChildren());
  }

  /**
   * Clears the selections of every group
   */
  public void uncheckAll() {
    // Every group is cast here, so a group that is not a CheckedExpandableGroup throws
    // ClassCastException. getCheckedChildren skips such groups instead.
    for (int i = 0; i < groups.groups.size(); i++) {
      ((CheckedExpandableGroup) groups.groups.get(i)).clearSelections();
    }
  }

  /**
   * Get flat positions of all checked children
   *
   * @return Flat positions of all checked children
   */
  public List<Integer> getCheckedChildren() {
    List<Integer> checked = new ArrayList<>();
    for (int i = 0; i < groups.groups.size(); i++) {
      if (groups.groups.get(i) instanceof CheckedExpandableGroup) {
        CheckedExpandableGroup checkableGroup =
                (CheckedExpandableGroup) groups.groups.get(i);
        for (int j = 0; j < checkableGroup.getItemCount(); j++) {
          if (checkableGroup.isChildChecked(j)) {
            // The group and child indexes are packed into one long so FlatGroupList can turn them
            // into a flat position.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(i, j);
            checked.add(groups.getFlatPosition(packedPositionForChild));
          }
        }
      }
    }
    return checked;
  }

  public boolean isChildChecked(PositionMetadata metadata) {
    return ((CheckedExpandableGroup) groups.groups.get(metadata.groupIndex)).isChildChecked(metadata.childIndex);
  }

  public void applyChecked(boolean isChecked, PositionMetadata metadata) {
    CheckedExpandableGroup checkableGroup =
            (CheckedExpandableGroup) groups.groups.get(metadata.groupIndex);
    checkableGroup.onChildClicked(metadata.childIndex, isChecked);
    if (listener != null) {
      listener.updateChildrenCheckState(groups.firstChildFlatIndexFor(metadata),
              groups.groupItemCount(metadata));
    }
  }
}
