package cache;

import com.fentador.cylaro.network.data.BannerRoot;

/** Keeps the home banner answer for the life of the process, so it is fetched once. */
public class BannerCache {
    private static final BannerCache INSTANCE = new BannerCache();

    private BannerRoot bannerRoot;

    public static BannerCache getInstance() {
        return INSTANCE;
    }

    public BannerRoot getBannerRoot() {
        return bannerRoot;
    }

    public void setBannerRoot(BannerRoot bannerRoot) {
        this.bannerRoot = bannerRoot;
    }
}
