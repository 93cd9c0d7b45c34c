// Stand-in for the obfuscated entry class of an optional user-analytics SDK (its requests and user
// profile builders): the SDK is not part of this build, and the login analytics check for it
// (AnalyticsUtil.isAnalyticsMissing) before any call, so nothing here is sent.
package app.lifecycle.tracker;

public class c {

    private static final c INSTANCE = new c();

    public static c getInstance() {
        return INSTANCE;
    }

    public Request newScanRequest() {
        return new Request();
    }

    public Request newLinkRequest() {
        return new Request();
    }

    public Request newQueryRequest() {
        return new Request();
    }

    public Request newInfoBuilder() {
        return new Request();
    }

    public Request newInfoUpdateBuilder() {
        return new Request();
    }

    public Request newTrackBuilder() {
        return new Request();
    }

    /**
     * One request or profile update: its fields, then build and send (or upload).
     */
    public static class Request {

        public Request setName(String name) {
            return this;
        }

        public Request setType(String type) {
            return this;
        }

        public Request setUserId(String userId) {
            return this;
        }

        public Request setPre(String pre) {
            return this;
        }

        public Request setNickName(String nickName) {
            return this;
        }

        public Request setPhone(String phone) {
            return this;
        }

        public Request setBindType(String bindType) {
            return this;
        }

        public Request setEmail(String email) {
            return this;
        }

        public Request setLoginType(String loginType) {
            return this;
        }

        public Request setUserType(String userType) {
            return this;
        }

        public Request setAccount(String account) {
            return this;
        }

        public Request build() {
            return this;
        }

        public void send() {
        }

        public void upload() {
        }
    }
}
