// Stand-in for the fork's MMCHostBean (company fork of OkGo 3, not served): the forward-domain list
// that MMCHostManage fetches.
package com.lzy.okgo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MMCHostBean implements Serializable {

    private String code;
    private String msg;
    private MMCHostListData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MMCHostListData getData() {
        return data;
    }

    public static class MMCHostListData implements Serializable {

        private List<MMCHostData> list;

        public List<MMCHostData> getList() {
            return list;
        }

        public static class MMCHostData implements Serializable {

            @SerializedName("forward_domains")
            private List<String> forwardDomains;
            @SerializedName("target_domain")
            private String targetDomain;

            public List<String> getForwardDomains() {
                return forwardDomains;
            }

            public String getTargetDomain() {
                return targetDomain;
            }
        }
    }
}
