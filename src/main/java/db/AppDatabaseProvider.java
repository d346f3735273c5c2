package db;

import android.content.Context;

import com.fentador.cylaro.gen.DaoMaster;
import com.fentador.cylaro.gen.DaoSession;
import com.fentador.cylaro.tool.AppContextHolder;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the greenDAO database (bookmarks, history, download records, hidden-file records) once
 * and hands out its session.
 */
public class AppDatabaseProvider {
    /** Part of the database file name; backups pick files whose name contains it. */
    public static final String DBTITLE2 = "cylaro_records";
    public static final String DB_NAME = DBTITLE2 + ".db";
    public static final String DATABASE_NAME = DB_NAME;

    private static volatile AppDatabaseProvider instance;

    private final Database db;
    private final DaoSession daoSession;

    private AppDatabaseProvider(Context context) {
        db = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
        }.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static AppDatabaseProvider getInstance() {
        if (instance == null) {
            synchronized (AppDatabaseProvider.class) {
                if (instance == null) {
                    instance = new AppDatabaseProvider(AppContextHolder.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * Closes the open database and opens the file again, after it was replaced on disk.
     */
    public static void reload(Context context) {
        synchronized (AppDatabaseProvider.class) {
            if (instance != null) {
                instance.db.close();
            }
            instance = new AppDatabaseProvider(context);
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoSession get() {
        return daoSession;
    }
}
