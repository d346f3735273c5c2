/*
 * Groups MediaStore images or videos into folders keyed by BUCKET_ID, counting the items in each
 * and choosing a cover path. The rows are sorted by DATE_MODIFIED descending, so the cover is the
 * most recently modified item. getPictureFolders must run before queryMedia because init supplies
 * the resolver. The buckets map and the loaded flag persist between calls: without a reload, the
 * query runs only once, and the isvideo flag of later calls has no effect. Each bucket is then
 * filled by PictureLoader, and only non-empty folders are returned.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fentador.cylaro.tool.picture.PictureBean;
import com.fentador.cylaro.tool.picture.PictureInfo;
import com.fentador.cylaro.tool.picture.PictureLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class PictureFolderLoader {

  public Context context;

  public ContentResolver resolver;

  /**
   * Maps a bucket id to its folder and accumulates across queries until a reload clears it.
   */
  public HashMap<String, PictureBean> buckets = new HashMap<>();

  public String[] imageProjection = {
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.BUCKET_ID,
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.DISPLAY_NAME,
      MediaStore.Images.Media.TITLE,
      MediaStore.Images.Media.MIME_TYPE,
      MediaStore.Images.Media.SIZE,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
  };

  public String[] videoProjection = {
      MediaStore.Video.Media._ID,
      MediaStore.Video.Media.BUCKET_ID,
      MediaStore.Video.Media.DATA,
      MediaStore.Video.Media.DISPLAY_NAME,
      MediaStore.Video.Media.TITLE,
      MediaStore.Video.Media.MIME_TYPE,
      MediaStore.Video.Media.SIZE,
      MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
  };

  public boolean loaded = false;

  public static PictureFolderLoader create() {
    return new PictureFolderLoader();
  }

  public void queryMedia(boolean isvideo) {
    Cursor cursor = null;
    // The image query always runs first. For video, that cursor is closed and replaced.
    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null, null,
        MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");

    if (isvideo) {
      if (cursor != null) cursor.close();
      cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null,
          MediaStore.Video.VideoColumns.DATE_MODIFIED + " desc");
    }
    String id, path, bucket, bucketId;
    if (cursor.moveToFirst()) {
      int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
      int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      int bucketIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
      int bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
      do {
        try {
          // Takes the base name between the last "/" and the last ".". For example, "/DCIM/a
          // b.jpg" gives "a b". A name made only of spaces, such as "/x/ .jpg", is skipped. A path
          // with no "." gives an end index of -1, so substring throws; the exception is caught and
          // the row is skipped.
          path = cursor.getString(pathIndex).substring(cursor.getString(pathIndex).lastIndexOf("/") + 1, cursor.getString(pathIndex).lastIndexOf("."));
          if (path.replaceAll(" ", "").length() > 0) {
            id = cursor.getString(idIndex);
            path = cursor.getString(pathIndex);
            bucket = cursor.getString(bucketIndex);
            bucketId = cursor.getString(bucketIdIndex);
            PictureBean pictureFolder = buckets.get(bucketId);
            // The first row seen for a bucket creates its folder. Because the rows are newest
            // first, that row's path becomes the cover.
            if (pictureFolder == null) {
              pictureFolder = new PictureBean();
              buckets.put(bucketId, pictureFolder);
              pictureFolder.setMId(bucketId);
              pictureFolder.setDisplayName(bucket);
              pictureFolder.setCoverPath(path);
            }
            // Counts every accepted row, including the one that created the folder.
            pictureFolder.setCount(pictureFolder.getCount() + 1);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } while (cursor.moveToNext());
    }
    cursor.close();
    this.loaded = true;
  }

  public List<PictureBean> getPictureFolders(Context context, boolean isReload, boolean isvideo, String type) {
    init(context);
    // A reload discards the earlier buckets. Without a reload, the query runs only if none has run
    // yet.
    if (isReload) {
        buckets.clear();
        queryMedia(isvideo);
    } else if (!isReload && !loaded) {
        queryMedia(isvideo);
    }

    List<PictureBean> list = new ArrayList<>();
    PictureBean folder;
    List<PictureInfo> picture;
    for (Map.Entry<String, PictureBean> stringPictureBeanEntry : buckets.entrySet()) {
        folder = stringPictureBeanEntry.getValue();

        // The folder is added to the result only when PictureLoader returns items for it. A folder
        // with no items stays in buckets but is not returned.
        picture = new PictureLoader(context).getPicture(stringPictureBeanEntry.getValue(),type);
        if (!picture.isEmpty()) {
            folder.setListItem(picture);
            list.add(folder);
        }
    }
    return list;
  }

  /**
   * Only the first context is kept; later calls keep using the first resolver.
   */
  public void init(Context context) {
    if (this.context == null) {
      this.context = context;
      this.resolver = context.getContentResolver();
    }
  }

}
