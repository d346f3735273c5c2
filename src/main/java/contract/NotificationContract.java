package contract;

import app.notification.MessageGroup;

import com.fentador.cylaro.base.BaseView;
import com.fentador.cylaro.boxmess.BoxMessItem;

import java.util.List;

/**
 * The message box page (BoxMessActivity) and its presenter (NotificationGroupPresenter).
 */
public interface NotificationContract {

    interface NotificationView extends BaseView {
        void onDataChanged();

        void onDataReloaded();

        void onGroupUpdated(int groupPosition);

        void onChildInserted(int childPosition);

        void onChildRemoved(int childPosition);
    }

    /**
     * What the box page implements to hear from its presenter.
     */
    interface OnNotificationListener extends NotificationView {
    }

    interface NotificationPresenterContract {
        void insertNotification(BoxMessItem item, int position);

        void expandGroup(int position);

        List<MessageGroup> getGroups();

        int getGroupCount();

        void updateNotification(BoxMessItem item, int positionInCache);

        void toggleGroup(MessageGroup group);

        MessageGroup getGroup(int position);

        BoxMessItem getChild(int groupPosition, int childPosition);

        void clearAll();

        void removeNotification(BoxMessItem item, int positionInCache);
    }
}
