/*
 * Holds an adapter, a LocalFilesInfo and a position fixed at construction. On each click it passes
 * all three to the static AllFilePreviewAdapter.onFileClick.
 */
package app.cylaro.adapter;

import android.view.View;

import com.fentador.cylaro.data.room.bean.LocalFilesInfo;

public final class FileClickListener implements View.OnClickListener {
    public final AllFilePreviewAdapter owner;
    public final LocalFilesInfo fileInfo;
    public final int position;

    public FileClickListener(AllFilePreviewAdapter owner, LocalFilesInfo fileInfo, int position) {
        this.owner = owner;
        this.fileInfo = fileInfo;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        AllFilePreviewAdapter.onFileClick(owner, fileInfo, position);
    }
}
