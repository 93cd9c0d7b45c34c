package com.talvavan.lib.base.constants;

/**
 * The choices the name screens pass around: gender and calendar of a birthday (with the flags the
 * name API and the contact records use), the naming feature a screen opens with, and the order of
 * a name list.
 */
public class CommonEnum {

    public enum GenderType {
        MALE(1, "male", "男"),
        FEMALE(0, "female", "女");

        private final int type;
        private final String genderFlag;
        private final String genderName;

        GenderType(int type, String genderFlag, String genderName) {
            this.type = type;
            this.genderFlag = genderFlag;
            this.genderName = genderName;
        }

        public int getType() {
            return type;
        }

        public String getGenderFlag() {
            return genderFlag;
        }

        public String getGenderName() {
            return genderName;
        }
    }

    public enum BirthdayType {
        SOLAR(0, "solar"),
        LUNAR(1, "lunar");

        /**
         * The date type of a collected name's user: 0 solar, 1 lunar.
         */
        private final int type;
        private final String dateFlag;

        BirthdayType(int type, String dateFlag) {
            this.type = type;
            this.dateFlag = dateFlag;
        }

        public int getType() {
            return type;
        }

        public String getDateFlag() {
            return dateFlag;
        }
    }

    public enum GetNameType {
        SHI_CI(1),
        STYLES(2),
        CHARACTER(3),
        WU_XING(4),
        YIN_LV(5),
        SHAPE(6);

        private final int type;

        GetNameType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum SortType {
        NONE(-1),
        DEFAULT(0),
        PI_PEI(1),
        WU_XING(2),
        YIN_LV(3),
        SHAPE(4);

        private final int type;

        SortType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
