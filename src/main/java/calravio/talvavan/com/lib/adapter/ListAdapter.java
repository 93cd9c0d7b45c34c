/*
 * Binds each material to a list row with a title, a content line, a picture and a separate go
 * button. convert fills the title and the content line, loads img_url into the picture, and sends
 * taps on the button to the ClickItemInterface given at construction, along with the stored
 * activity and the row's item. The content comes from the "content" key of the item's extend_info
 * JSON.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.myInterface.ClickItemInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mmc.image.MMCImageLoader;

import org.json.JSONObject;

public class ListAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {

    private Activity activity;
    private ClickItemInterface clickItemInterface;

    public ListAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, ClickItemInterface i) {
        super(layoutResId, data);
        this.activity = activity;
        clickItemInterface = i;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalraVioEntity.MaterialBean item) {
        helper.setText(R.id.fslp_kysp_title_tv, item.getTitle());
        // Rows are recycled, so the content text is cleared when extend_info is null or empty;
        // otherwise the previous item's text would stay on screen.
        if (TextUtils.isEmpty(item.getExtend_info())) {
            helper.setText(R.id.fslp_kysp_content_tv, "");
        } else {
            try {
                // optString gives an empty string for a missing key, so {"content":"abc"} shows
                // abc and {} shows nothing.
                JSONObject extendInfo = new JSONObject(item.getExtend_info());
                helper.setText(R.id.fslp_kysp_content_tv, extendInfo.optString("content"));
            } catch (Exception e) {
                helper.setText(R.id.fslp_kysp_content_tv, "");
                e.printStackTrace();
            }
        }
        ImageView imageView = helper.getView(R.id.fslp_kysp_pic_iv);
        MMCImageLoader.getInstance().loadUrlImage(activity, item.getImg_url(), imageView, 0);
        helper.getView(R.id.fslp_kysp_once_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemInterface.click(activity, item);
            }
        });
    }
}
