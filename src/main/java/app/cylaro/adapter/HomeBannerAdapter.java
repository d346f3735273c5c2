package app.cylaro.adapter;

import com.bumptech.glide.Glide;
import com.fentador.cylaro.network.data.BannerData;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Home page banner: one image per BannerData, loaded from its img URL.
 */
public class HomeBannerAdapter extends BannerImageAdapter<BannerData> {

    /**
     * The int argument is ignored.
     */
    public HomeBannerAdapter(List<BannerData> datas, int i) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
        Glide.with(holder.imageView).load(data.img).into(holder.imageView);
    }
}
