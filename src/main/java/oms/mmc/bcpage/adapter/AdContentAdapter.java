/*
 * A banner adapter over AdContentModel items that gives each item's img value as the image to
 * show, or null when the item itself is null.
 */
package oms.mmc.bcpage.adapter;

import java.util.List;

import oms.mmc.repository.dto.model.AdContentModel;

public final class AdContentAdapter extends BannerImageAdapter<AdContentModel> {

    public AdContentAdapter(List<AdContentModel> mDatas) {
        super(mDatas);
    }

    @Override
    protected Object resolveImage(AdContentModel adContentModel) {
        return adContentModel == null ? null : adContentModel.getImg();
    }
}
