/*
 * Converts naming data from display pages, payment records, archives, saved collections and the
 * naming API into UserCaseBean (the calculation input) or NameBean lists. Each method builds new
 * beans, copies fields across and picks enum values for name size, gender, calendar type and
 * whether the birth hour is known. Birthday values pass through PayHelper.getDate before they are
 * stored.
 */
package com.talvavan.appqingmingjieming.utils;

import com.talvavan.lib.base.name.bean.ApiCollectionsBean;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.BaseCollectionBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.NameDisplayBean;
import com.talvavan.lib.base.name.bean.NamesApiBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.model.RecordModel;

import java.util.ArrayList;
import java.util.List;

public class NameDataTransfer {
    /**
     * 显示page取名结果转化为测算
     */
    public static UserCaseBean diasplay2Case(NameDisplayBean bean) {
        UserCaseBean userCaseBean = new UserCaseBean();
        StringBuilder familyName = new StringBuilder();
        StringBuilder givenName = new StringBuilder();
        // Walks the words once. Family and given hanzi are appended in list order, and words of
        // any other type are skipped.
        for (int i = 0; i < bean.getName().size(); i++) {
            if (bean.getName().get(i).getType() == NameDisplayBean.Word.Type.Family) {
                familyName.append(bean.getName().get(i).getHanzi());
            }
            if (bean.getName().get(i).getType() == NameDisplayBean.Word.Type.Given) {
                givenName.append(bean.getName().get(i).getHanzi());
            }
        }
        // Exactly one given character gives Single. Zero, two or more give Double, e.g. one
        // character gives Single and two give Double.
        if (givenName.length() == 1) {
            userCaseBean.setSize(UserCaseBean.Size.Single);
        } else {
            userCaseBean.setSize(UserCaseBean.Size.Double);
        }
        userCaseBean.setFamilyName(familyName.toString());
        userCaseBean.setGivenName(givenName.toString());
        // Birthday and gender come from the bean's collection, so getCollection() must be
        // non-null.
        userCaseBean.setBirthday(bean.getCollection().getBirthday());
        userCaseBean.setGender(bean.getCollection().getGender());
        return userCaseBean;
    }


    /**
     * 角色/订单测算数据处理
     */
    public static UserCaseBean recordModel2UserCaseBean(RecordModel recordModel) {
        // Returns null when the record has no services or an empty service list, so callers must
        // check the result before use.
        if (recordModel.getServices() == null || recordModel.getServices().getList().isEmpty()) {
            return null;
        }
        UserCaseBean userCaseBean = new UserCaseBean();
        userCaseBean.setRecordId(recordModel.getId());
        // Only the family name is set here; no given name is assigned.
        UserCaseBean.Name familyName = new UserCaseBean.Name();
        familyName.setFamilyName(recordModel.getFamilyName());
        userCaseBean.setName(familyName);
        if (!recordModel.isMale()) {//是否为男性
            userCaseBean.setGender(UserCaseBean.Gender.Female);
        } else {
            userCaseBean.setGender(UserCaseBean.Gender.Male);
        }
        // isSolar false maps to Lunar. defaultHour true means the hour was defaulted, so the time
        // is marked Unknown.
        UserCaseBean.Birthday.DateType dateType = !recordModel.isSolar() ? UserCaseBean.Birthday.DateType.Lunar : UserCaseBean.Birthday.DateType.Solar;
        UserCaseBean.Birthday.AccurateTime accurateTime = recordModel.defaultHour() ? UserCaseBean.Birthday.AccurateTime.Unknown : UserCaseBean.Birthday.AccurateTime.Known;
        userCaseBean.setBirthday(PayHelper.getDate(recordModel.getBirthday()), dateType, accurateTime);
        // Size is always Double here, whatever the record holds.
        userCaseBean.setSize(UserCaseBean.Size.Double);
        return userCaseBean;
    }

    /**
     * 取名档案转化为测算
     */
    public static UserCaseBean archive2Usercase(BaseArchiveBean archive) {
        if (archive == null) {
            return null;
        }
        UserCaseBean userCaseBean = new UserCaseBean();
        // The archive's unique_id becomes the record id, and its id becomes the archive id.
        userCaseBean.setRecordId(archive.getUnique_id());
        userCaseBean.setArchiveId(archive.getId());
        userCaseBean.setYuChanQi(archive.isYuChanQi());
        UserCaseBean.Name familyName = new UserCaseBean.Name();
        familyName.setFamilyName(archive.getFamily_name());
        userCaseBean.setName(familyName);
        userCaseBean.setGender(archive.getGender());
        // Archive birthdays are always treated as solar with a known time.
        userCaseBean.setBirthday(PayHelper.getDate(archive.getBirthday()), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known);
        userCaseBean.setSize(UserCaseBean.Size.Double);
        return userCaseBean;
    }

    /**
     * 单条 api collection 转化为本地display
     */
    public static NameBean api2Display(BaseCollectionBean collection) {
        // The collection's name field is JSON, which is parsed into the NameBean that this method
        // fills and returns.
        NameBean nameBean = GsonUtils.fromJson(collection.getName(), NameBean.class);
        nameBean.setType(NameBean.Type.getTypeByScore(collection.getScore()));
        NameBean.Collection collect = new NameBean.Collection();
        collect.setCollectionId(String.valueOf(collection.getId()));
        collect.setCreatedAt(collection.getCreated_at());
        UserCaseBean userCaseBean = new UserCaseBean();
        userCaseBean.setArchiveId(String.valueOf(collection.getArchives_id()));
        userCaseBean.setFamilyName(nameBean.getFamilyNamesString());
        userCaseBean.setGivenName(nameBean.getGivenNamesString());
        userCaseBean.setGender(collection.getGender());
        // A default_hour of 0 marks the birth time Unknown, and any other value marks it Known.
        // Both cases use Solar dates.
        if (collection.getDefault_hour() == 0) {
            userCaseBean.setBirthday(PayHelper.getDate(collection.getBirthday()), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Unknown);
        } else {
            userCaseBean.setBirthday(PayHelper.getDate(collection.getBirthday()), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known);
        }
        // Size follows the given-name length, e.g. two given characters give getSizeByLength(2).
        userCaseBean.setSize(UserCaseBean.Size.getSizeByLength(nameBean.getGivenNamesString().length()));
        collect.setUserCase(userCaseBean);
        nameBean.setCollection(collect);
        return nameBean;
    }


    /**
     * api collections转化为本地display
     */
    private List<NameBean> api2Display(ApiCollectionsBean bean) {
        // Mirrors the single-collection overload for each item of bean.getData().getData(), in
        // order, except that no archive id is set on the UserCaseBean.
        List<BaseCollectionBean> collectionList = bean.getData().getData();
        List<NameBean> ret = new ArrayList<>();
        for (BaseCollectionBean collection : collectionList) {
            NameBean nameBean = GsonUtils.fromJson(collection.getName(), NameBean.class);
            nameBean.setType(NameBean.Type.getTypeByScore(collection.getScore()));
            NameBean.Collection collect = new NameBean.Collection();
            collect.setCollectionId(String.valueOf(collection.getId()));
            collect.setCreatedAt(collection.getCreated_at());
            UserCaseBean userCaseBean = new UserCaseBean();
            userCaseBean.setFamilyName(nameBean.getFamilyNamesString());
            userCaseBean.setGivenName(nameBean.getGivenNamesString());
            userCaseBean.setGender(collection.getGender());
            if (collection.getDefault_hour() == 0) {
                userCaseBean.setBirthday(PayHelper.getDate(collection.getBirthday()), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Unknown);
            } else {
                userCaseBean.setBirthday(PayHelper.getDate(collection.getBirthday()), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known);
            }
            userCaseBean.setSize(UserCaseBean.Size.getSizeByLength(nameBean.getGivenNamesString().length()));
            collect.setUserCase(userCaseBean);
            nameBean.setCollection(collect);
            ret.add(nameBean);
        }
        return ret;
    }

    /**
     * api2 naming 转化为本地display
     */
    public static List<NameBean> api2Display(NamesApiBean api, String type, int size) {
        NamesApiBean.QiMingBasicModelBean info = api.getQiMingBasicModel();
        List<NamesApiBean.NameBean> names = api.getName();

        // A non-positive or oversized size becomes names.size(), e.g. 0 or 10 with 6 names both
        // give 6. A size between those bounds keeps only the first size names.
        if (size <= 0) {
            size = names.size();
        } else if (size >= names.size()) {
            size = names.size();
        }
        List<NameBean.Word> familyWords = new ArrayList<>();
        // Family characters are paired by index with the |-separated pinyin and wuxing strings, so
        // each needs at least one part per character, e.g. a two-character surname needs two
        // pinyin parts.
        char[] fnames = info.getName().toCharArray();
        for (int i = 0; i < fnames.length; i++) {
            NameBean.Word family = new NameBean.Word();
            family.setName(String.valueOf(fnames[i]));
            family.setSpell(info.getFamily_pinyin().split("\\|")[i]);
            family.setElement(info.getFamily_wuxing().split("\\|")[i]);
            familyWords.add(family);
        }
        ArrayList<NameBean> ret = new ArrayList<>();
        for (int j = 0; j < size; j++) {
            NamesApiBean.NameBean name = names.get(j);
            NameBean nameBean = new NameBean();
            // Every returned NameBean shares this one familyWords list instance.
            nameBean.setFamily_name(familyWords);
            nameBean.setType(NameBean.Type.getTypeByField(type));
            char[] gnames = name.getHanzi().toCharArray();
            // Wuxing is split per character, while pinyin is split on "|", so the two use
            // different formats for the same positions.
            char[] wuxing = name.getWuxing().toCharArray();
            String[] pinyin = name.getPinyin().split("\\|");
            List<NameBean.Word> givenWords = new ArrayList<>();
            for (int i = 0; i < name.getHanzi().length(); i++) {
                NameBean.Word given = new NameBean.Word();
                given.setName(String.valueOf(gnames[i]));
                // A missing pinyin or wuxing entry for a position leaves that field unset instead
                // of failing.
                if (i < pinyin.length) {
                    given.setSpell(pinyin[i]);
                }
                if (i < wuxing.length) {
                    given.setElement(String.valueOf(wuxing[i]));
                }
                givenWords.add(given);
            }
            nameBean.setGiven_name(givenWords);
            ret.add(nameBean);
        }
        return ret;
    }
}
