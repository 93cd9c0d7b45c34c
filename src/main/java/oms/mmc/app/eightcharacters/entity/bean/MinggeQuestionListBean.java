/*
 * Holds the question list read from a response: each entry carries a list of materials, and each
 * material pairs its content with an extend_info string kept unparsed.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.util.List;

/**
 * The bazi question list: each entry holds materials that link to an article.
 */
public class MinggeQuestionListBean {
    private List<ListBean> list;

    public static class ListBean {
        private List<MaterialBean> material;

        public static class MaterialBean {
            private String content;
            /**
             * Kept as a raw string; any structure inside it is for the reader to parse.
             */
            private String extend_info;

            public String getContent() {
                return content;
            }

            public String getExtend_info() {
                return extend_info;
            }
        }

        public List<MaterialBean> getMaterial() {
            return material;
        }
    }

    public List<ListBean> getList() {
        return list;
    }
}
