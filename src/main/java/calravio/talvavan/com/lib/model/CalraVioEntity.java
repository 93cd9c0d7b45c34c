package calravio.talvavan.com.lib.model;

import java.io.Serializable;

/**
 * An operation slot of the "more" page; its MaterialBean is the jump target (type and content) that
 * the module controllers open.
 */
public class CalraVioEntity implements Serializable {

    public static class MaterialBean implements Serializable {
        /**
         * internal-url, model or app.
         */
        private String content_type;
        private String content;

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
    }
}
