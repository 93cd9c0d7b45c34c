/*
 * Maps a paged list reply: Gson fills list from the "list" key and the paging position from
 * meta.page, whose current and total_page keys become current and totalPage. A caller compares
 * getCurrent() with getTotalPage(), for example current 2 of totalPage 5. When meta or page is
 * absent from the JSON, its getter returns null. setList is the only setter, so meta stays as
 * parsed.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表结果：list为当前页数据，meta.page为分页信息
 */
public class ResultModel<T> implements Serializable {

    @SerializedName("list")
    private List<T> list;

    @SerializedName("meta")
    private MetaModel meta;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public MetaModel getMeta() {
        return meta;
    }

    public static class MetaModel implements Serializable {

        @SerializedName("page")
        private PageModel page;

        public PageModel getPage() {
            return page;
        }

        public static class PageModel implements Serializable {

            @SerializedName("current")
            private int current;

            @SerializedName("total_page")
            private int totalPage;

            public int getCurrent() {
                return current;
            }

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
