/*
 * Turns a flat list of notifications of one type into groups for an expandable list and keeps both
 * in step as items are inserted, updated or removed. Each change edits notifications, rebuilds
 * groups and childrenMap through rebuildGroups, then tells the view by flat position; a position
 * outside the list instead reloads everything from BoxMessProvider. Expansion lives in
 * groupStateMap, which outlasts rebuilds, so only expanded groups get their children as cells;
 * expandedMap is a separate flag written by expandGroup and read by isGroupExpanded.
 */
package com.fentador.cylaro.mvp.persenter;

import android.text.TextUtils;

import contract.NotificationContract;
import app.notification.MessageGroup;

import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.boxmess.BoxMessItem;
import com.fentador.cylaro.boxmess.BoxMessProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class NotificationGroupPresenter extends BasePresenter<NotificationContract.NotificationView> implements
        NotificationContract.NotificationPresenterContract {
    public final String TAG = "MessagePresenter";

    /**
     * Group key to every item with that key, newest first; toggleGroup refills cells from here.
     */
    public HashMap<String, List<BoxMessItem>> childrenMap = new HashMap<>();

    /**
     * Group key to STATE_EXPANDED or STATE_COLLAPSED; rebuildGroups does not clear it, so a
     * group's expansion survives data changes until clearAll.
     */
    public HashMap<String, Integer> groupStateMap = new HashMap<>();
    /**
     * Set only by expandGroup and read only by isGroupExpanded; it does not change which children
     * a group holds.
     */
    public HashMap<String, Boolean> expandedMap = new HashMap<>();
    public List<BoxMessItem> notifications; //不区分分组状态
    public ArrayList<MessageGroup> groups = new ArrayList<>();

    public final int STATE_EXPANDED = 1;
    public final int STATE_COLLAPSED = 2;
    public int notificationType;

    /**
     * Loads the initial list from BoxMessProvider, using an empty list when it returns null, and
     * builds the groups at once so the getters work before any change arrives.
     */
    public NotificationGroupPresenter(int notificationType) {
        this.notificationType = notificationType;
        notifications = BoxMessProvider.getNotifications(notificationType);
        if (notifications == null) {
            notifications = new ArrayList<>();
        }
        rebuildGroups(notifications);
    }

    @Override
    public void insertNotification(BoxMessItem item, int position) {
        this.notifications.add(position, item);
        rebuildGroups(this.notifications);
        if (getView() != null) {
            getView().onChildInserted(position);
        }
    }

    @Override
    public void expandGroup(int position) {
        MessageGroup group = this.getGroup(position);
        if (group == null) {
            return;
        }
        expandedMap.put(group.mapKey, true);
    }

    @Override
    public List<MessageGroup> getGroups() {
        final int groupCount = groups.size();
        return groups;
    }

    @Override
    public int getGroupCount() {
        final int groupCount = groups.size();
        return groupCount;
    }

    public void clearGroups() {
        if (groups != null) {
            groups.clear();
        }
    }

    /**
     * 按时间倒序比较，新的消息排在前面
     */
    public class NotificationTimeComparator implements Comparator<BoxMessItem> {

        /**
         * Equal timestamps give 0, and Collections.sort is stable, so such items keep their input
         * order.
         */
        @Override
        public int compare(BoxMessItem lhs, BoxMessItem rhs) {
            long time1 = lhs.timestamp;
            long time2 = rhs.timestamp;
            if (time1 < time2) {
                return 1;
            } else if (time1 > time2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Example: A(key x, time 3), B(key y, time 2), C(key x, time 1) sort to A, B, C; at A the
     * inner scan collects [A, C] for x, B forms y, and C is skipped because x is already in
     * childrenMap. Groups are thus ordered by their newest item and take its type, title, package
     * and timestamp.
     */
    public final synchronized void rebuildGroups(List<BoxMessItem> list) {
        final int size = list.size();

        childrenMap.clear();
        groups.clear();

        List<BoxMessItem> msgTmp = new ArrayList<>();
        msgTmp.addAll(list);
        //按时间排序后，应用相同的放到一起
        Collections.sort(msgTmp, new NotificationTimeComparator());
        {
            for (int i = 0; i < msgTmp.size(); i++) {
                BoxMessItem n = msgTmp.get(i);
                String groupKey = n.key;
                if (!childrenMap.containsKey(groupKey)) {
                    ArrayList<BoxMessItem> children = new ArrayList<>();
                    children.add(n);
                    //找到i之后相同的平加入到list，直到结束
                    for (int k = i + 1; k < msgTmp.size(); k++) {
                        BoxMessItem t = msgTmp.get(k);
                        if (TextUtils.equals(n.key, t.key)) {
                            children.add(t);
                        }
                    }
                    MessageGroup group =
                            new MessageGroup(n.type, n.key, n.title, n.packageName, n.timestamp, children);
                    // An expanded group carries its full children list; any other key, including
                    // one never toggled, gets a group built from the child count alone.
                    if ((groupStateMap.get(n.key) != null) && (groupStateMap.get(n.key).intValue() == STATE_EXPANDED)) {
                        group.selected = true;
                        groups.add(group);
                    } else {
                        //先加入不包含item的group，避免打开时需要突兀的刷新
                        group.selected = false;
                        MessageGroup subgroup = new MessageGroup(n.type, n.key,
                                n.title, n.packageName, n.timestamp, children.size());
                        subgroup.selected = false;
                        groups.add(subgroup);
                    }
                    childrenMap.put(n.key, children);
                }
            }

        }

        int groupsize = groups.size();

    }


    /**
     * 群组是否展开
     */
    public boolean isGroupExpanded(int position) {
        // False for a missing group, an empty mapKey, or a key that expandGroup never set.
        MessageGroup g = this.getGroup(position);
        if (g == null || TextUtils.isEmpty(g.mapKey)) {
            return false;
        } else {
            if (expandedMap.get(g.mapKey) != null) {
                boolean isExpanded = expandedMap.get(g.mapKey);
                return isExpanded;
            } else {
                return false;
            }
        }

    }

    @Override
    public void updateNotification(BoxMessItem item, int positionInCache) {
        // An out-of-range index means the cached position no longer matches the list, so
        // everything is reloaded and the view gets a full reload instead of a single update.
        if (positionInCache < 0 || positionInCache >= this.notifications.size()) {
            //获取localposition失败重新导入
            this.notifications.clear();
            List<BoxMessItem> nl = BoxMessProvider.getNotifications(notificationType);
            if (nl != null) {
                this.notifications.addAll(nl);
            }
            rebuildGroups(this.notifications);
            if (getView() != null) {
                getView().onDataReloaded();
            }
        } else {
            this.notifications.set(positionInCache, item);
            rebuildGroups(this.notifications);
            if (getView() != null) {
                getView().onGroupUpdated(positionInCache);
            }
        }
    }

    @Override
    public void toggleGroup(MessageGroup group) {
        // group.selected is read as the wanted new state and stored under the group's mapKey.
        if (group.selected) {
            groupStateMap.put(group.mapKey, STATE_EXPANDED);
        } else {
            groupStateMap.put(group.mapKey, STATE_COLLAPSED);
        }

        List<MessageGroup> groupscopy = new ArrayList<>();
        groupscopy.addAll(groups);

        HashMap<String, List<BoxMessItem>> childrenMapCopy = new HashMap<>();
        childrenMapCopy.putAll(childrenMap);
        // Every group is reset to no cells, then only those marked STATE_EXPANDED get their
        // children back from childrenMap, so toggling one group also brings every other group in
        // line with groupStateMap. The copied list holds the same group objects, so the edits
        // reach them directly.
        for (int i = 0; i < groupscopy.size(); i++) {
            MessageGroup gn = groupscopy.get(i);
            gn.cells.clear();
            gn.selected = false;
            if ((groupStateMap.get(gn.mapKey) != null) && (groupStateMap.get(gn.mapKey) == STATE_EXPANDED)) {
                List<BoxMessItem> children = childrenMapCopy.get(gn.mapKey);
                gn.cells.addAll(children);
                gn.selected = true;
            }

        }
        groups.clear();
        groups.addAll(groupscopy);
    }

    @Override
    public MessageGroup getGroup(int positinon) {
        // Returns null for a position at or past the group count.
        if (positinon < groups.size()) {
            return groups.get(positinon);
        }
        return null;
    }

    @Override
    public BoxMessItem getChild(int groupPosition, int childPosition) {
        // Null when the group has no cells, as a collapsed group has after toggleGroup, or when
        // childPosition is past its last cell.
        if (groupPosition < groups.size()) {
            MessageGroup group = groups.get(groupPosition);
            if ((group != null)
                    && (group.cells != null)) {
                if (!group.cells.isEmpty() && (childPosition < group.cells.size())) {
                    return group.cells.get(childPosition);
                }
            }
        }

        return null;
    }

    @Override
    public void clearAll() {
        // Expansion state is cleared too, so groups built from later inserts start collapsed.
        expandedMap.clear();
        notifications.clear();
        childrenMap.clear();
        groupStateMap.clear();
        groups.clear();
        if (getView() != null) {
            getView().onDataChanged();
        }
    }

    @Override
    public void removeNotification(BoxMessItem item, int positionInCache) {
        if (positionInCache < 0 || positionInCache >= this.notifications.size()) {
            //获取localposition失败重新导入
            this.notifications.clear();
            List<BoxMessItem> nl = BoxMessProvider.getNotifications(notificationType);
            if (nl != null) {
                this.notifications.addAll(nl);
            }
            rebuildGroups(this.notifications);
            if (getView() != null) {
                getView().onDataReloaded();
            }
        } else {
            // The view gets the flat index of the removed item, the same index used for the list.
            this.notifications.remove(positionInCache);
            rebuildGroups(this.notifications);
            if (getView() != null) {
                getView().onChildRemoved(positionInCache);
            }
        }
    }

}
