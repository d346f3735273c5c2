package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.dao.BookmarkInfo;
import com.fentador.cylaro.dao.DownloaderInfo;
import com.fentador.cylaro.dao.History;
import com.fentador.cylaro.gen.DaoSession;
import com.fentador.cylaro.gen.DownloaderInfoDao;
import com.fentador.cylaro.gen.HistoryDao;
import com.fentador.cylaro.tool.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import db.AppDatabaseProvider;

/**
 * Bookmarks, history and download records are written and read back through greenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoRecordsTest {

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(context);
        AppDatabaseProvider.reload(context);
    }

    @Test
    public void bookmarkSavedIsFoundDeletedIsGone() {
        BookmarkInfo b = new BookmarkInfo(null, "News", "https://news.example", null, 1L, 0L, 0);
        BookmarkRepository.INSTANCE.save(b);
        assertTrue(BookmarkRepository.INSTANCE.existsByUrl("https://news.example"));
        assertEquals("News", BookmarkRepository.INSTANCE.findByUrl("https://news.example").getBookmarkTitle());
        assertEquals(1, BookmarkRepository.INSTANCE.search("news").size());
        // saveIfAbsent refuses a second bookmark with the same URL.
        assertEquals(false, BookmarkRepository.INSTANCE.saveIfAbsent(
                new BookmarkInfo(null, "Again", "https://news.example", null, 2L, 0L, 0)));
        BookmarkRepository.INSTANCE.delete(b);
        assertNull(BookmarkRepository.INSTANCE.findByUrl("https://news.example"));
    }

    @Test
    public void bookmarkIdWithNoRowIsNotFound() {
        assertNull(BookmarkRepository.INSTANCE.findById(404L));
    }

    @Test
    public void historyAndDownloadRecordsRoundTrip() {
        DaoSession session = AppDatabaseProvider.getInstance().getDaoSession();
        session.getHistoryDao().insert(new History(null, "Title", "https://a.example", "icon", 42L));
        session.getHistoryDao().detachAll();
        History h = session.getHistoryDao().queryBuilder()
                .where(HistoryDao.Properties.HistoryUrl.eq("https://a.example")).unique();
        assertEquals("Title", h.getHistoryTitle());
        assertEquals(Long.valueOf(42L), h.getHistoryLastTime());

        DownloaderInfo d = new DownloaderInfo();
        d.setDownload_link("https://a.example/v.mp4");
        d.setDownload_status(2);
        d.setIs_image(false);
        session.getDownloaderInfoDao().insertOrReplace(d);
        session.getDownloaderInfoDao().detachAll();
        List<DownloaderInfo> active = session.getDownloaderInfoDao().queryBuilder()
                .where(DownloaderInfoDao.Properties.Download_status.notEq(1)).list();
        assertEquals(1, active.size());
        assertEquals("https://a.example/v.mp4", active.get(0).getDownload_link());
    }

    @Test
    public void historyVisitedTwiceTodayIsKeptOnceUnderItsUrl() {
        HistoryRepository.INSTANCE.upsert(new History(null, "", "https://b.example", "icon", System.currentTimeMillis()));
        HistoryRepository.INSTANCE.upsert(new History(null, "", "https://b.example", "icon", System.currentTimeMillis()));
        List<History> found = HistoryRepository.INSTANCE.search("b.example", -90);
        assertEquals(1, found.size());
        // An empty title is stored as the URL.
        assertEquals("https://b.example", found.get(0).getHistoryTitle());
        HistoryRepository.INSTANCE.updateTitle("https://b.example", "Bee");
        assertEquals("Bee", HistoryRepository.INSTANCE.findByUrl("https://b.example").getHistoryTitle());
    }

    @Test
    public void bookmarkStoredTwiceStillCountsItsClicks() {
        BookmarkRepository.INSTANCE.saveAll(java.util.Arrays.asList(
                new BookmarkInfo(null, "News", "https://news.example", null, 1L, 0L, 4),
                new BookmarkInfo(null, "News", "https://news.example", null, 2L, 0L, 4)));
        BookmarkRepository.INSTANCE.incrementClicks("https://news.example", 1);
        int clicks = 0;
        for (BookmarkInfo b : BookmarkRepository.INSTANCE.getAll()) {
            clicks += b.getBookmarkNumberOfClicks();
        }
        assertEquals(9, clicks);
    }
}
