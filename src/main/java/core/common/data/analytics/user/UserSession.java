/*
 * One process-wide instance holds the ids in volatile fields, so a value set on one thread is seen
 * by readers on other threads.
 */
package core.common.data.analytics.user;

/**
 * 统计用的用户会话：登录后记下的用户 id 与统计 id
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private volatile String userId = "";
    private volatile String distinctId = "";

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // Null becomes the empty string, so getUserId never returns null.
        this.userId = userId == null ? "" : userId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId == null ? "" : distinctId;
    }
}
