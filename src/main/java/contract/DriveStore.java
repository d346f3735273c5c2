package contract;

import com.fentador.cylaro.base.BaseView;
import com.fentador.cylaro.data.FolderData;
import com.fentador.cylaro.dialog.SortPopup;

/**
 * The folder list (FolderListActivity) and its presenter (FolderListPresenter).
 */
public interface DriveStore {

    interface View2 extends BaseView {
        /** A folder was renamed, moved or deleted; reload the list (info may be null). */
        void onFolderChanged(boolean isUpdate, FolderData info);

        /** A sort was picked in the sort popup. */
        void onSortChanged(SortPopup.SortFileInfo sortFileInfo);
    }

    interface Presenter {
    }
}
