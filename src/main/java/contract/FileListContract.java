package contract;

import android.content.Intent;
import android.view.View;

import com.fentador.cylaro.base.BaseUi;
import com.fentador.cylaro.base.BaseView;
import com.fentador.cylaro.data.FolderData;
import com.fentador.cylaro.data.room.bean.LocalFilesInfo;
import com.fentador.cylaro.dialog.SortPopup;
import com.fentador.cylaro.tool.picture.PictureInfo;

import java.util.List;

/**
 * The vault file list (MaskPictureListActivity) and its presenters (TakePicturePresenter and the
 * presenters built on it).
 */
public interface FileListContract {

    interface FileListView extends BaseView {
        void onFolderResult(boolean success, FolderData model);

        List<FolderData> getFolderList();

        void onFilterChanged(SortPopup.SortFileInfo sortInfo);

        void onRefreshRequested();

        void onPicturesLoaded(List<PictureInfo> list, boolean refresh);

        void onSortInfoSelected(SortPopup.SortFileInfo sortInfo);
    }

    interface Presenter {
        void handleBottomAction(View layoutBottom, String actionType, BaseUi ui, List<LocalFilesInfo> selected);

        void rotatePicture(View targetView, int index, List<LocalFilesInfo> pictureList);

        void loadHiddenFiles(Intent intent, boolean refresh);
    }
}
