/*
 * Serializable holder for one list entry: an int type plus the materials under it. Each material
 * is five plain strings: title, image URL, content type, content and extra info. The materials
 * getter swaps a null field for an empty list, so callers can iterate without a null check.
 */
package calravio.talvavan.com.lib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 运营位: one slot of the operating list with its materials.
 */
public class CalraVioEntity implements Serializable {

    private int type;
    /**
     * Starts as an empty list, so a newly built object reports no materials rather than null.
     */
    private List<MaterialBean> material = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MaterialBean> getMaterial() {
        // After setMaterial(null), each call returns a new empty list that is not stored, so items
        // added to it are lost.
        return material == null ? new ArrayList<MaterialBean>() : material;
    }

    public void setMaterial(List<MaterialBean> material) {
        this.material = material;
    }

    public static class MaterialBean implements Serializable {
        private String title;
        private String img_url;
        private String content_type;
        private String content;
        private String extend_info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getContent_type() {
            return content_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtend_info() {
            return extend_info;
        }

        public void setExtend_info(String extend_info) {
            this.extend_info = extend_info;
        }
    }
}
