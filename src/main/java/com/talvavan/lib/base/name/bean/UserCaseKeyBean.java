/*
 * Extends UserCaseBean with a Key that holds two booleans, carefully and self. The constructor
 * keeps the passed case in a separate field, while this object's own inherited name, birthday and
 * other fields start unset and are what its inherited getters return.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 携带一些重要的 Key
 * </pre>
 */
public class UserCaseKeyBean extends UserCaseBean {
    private Key mKey;
    private UserCaseBean mUserCaseBean;

    public UserCaseKeyBean(UserCaseBean userCaseBean) {
        this.mUserCaseBean = userCaseBean;
    }

    public Key getKey() {
        return mKey;
    }

    public void setKey(Key key) {
        mKey = key;
    }

    public static class Key implements Serializable {
        private boolean carefully;
        private boolean self;

        public boolean isCarefully() {
            return carefully;
        }

        public boolean isSelf() {
            return self;
        }

        public void setCarefully(boolean carefully) {
            this.carefully = carefully;
        }

        public void setSelf(boolean self) {
            this.self = self;
        }
    }
}
