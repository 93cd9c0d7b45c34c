/*
 * Converts naming API results and archive records into the app's own beans. buildNameBeans splits
 * the shared surname into per-character Words. It then builds up to cnt NameBeans, each reusing
 * that surname list and holding per-character given-name Words with pinyin and five-element
 * values. toUserCaseBean copies archive ids, surname, gender and birthday into a UserCaseBean with
 * fixed date settings.
 */
package com.talvavan.appqingmingjieming.utils;

import com.talvavan.pay.PayManager2;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.NamesApiBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import java.util.ArrayList;
import java.util.List;

public class NameBeanConverter {
    public static List<NameBean> buildNameBeans(NamesApiBean namesApiBean, String type, int cnt) {
        NamesApiBean.QiMingBasicModelBean qiMingBasicModelBean = namesApiBean.getQiMingBasicModel();
        List<NamesApiBean.NameBean> list = namesApiBean.getName();
        // A cnt of zero or less, or not less than the list size, means all names. For example,
        // with 10 names, cnt 3 gives 3 beans, while cnt 0 or 20 gives 10.
        if (cnt <= 0 || cnt >= list.size()) {
            cnt = list.size();
        }
        List<NameBean.Word> family_names = new ArrayList<>();
        // Family pinyin and wuxing are "|"-separated, with one part per surname character. Fewer
        // parts than characters throws ArrayIndexOutOfBoundsException.
        char[] fNames = qiMingBasicModelBean.getName().toCharArray();
        for (int i = 0; i < fNames.length; i++) {
            NameBean.Word word = new NameBean.Word();
            word.setName(String.valueOf(fNames[i]));
            word.setSpell(qiMingBasicModelBean.getFamily_pinyin().split("\\|")[i]);
            word.setElement(qiMingBasicModelBean.getFamily_wuxing().split("\\|")[i]);
            family_names.add(word);
        }
        List<NameBean> nameBeans = new ArrayList<>();
        for (int i = 0; i < cnt; i++) {
            NamesApiBean.NameBean info = list.get(i);
            NameBean nameBean = new NameBean();
            // Every NameBean gets the same family_names list instance, so changing one surname
            // Word changes it in all results.
            nameBean.setFamily_name(family_names);
            nameBean.setType(NameBean.Type.getTypeByField(type));
            // Given-name pinyin is "|"-separated, while wuxing has one character per hanzi. For
            // example, hanzi "子涵" with pinyin "zi|han" gives Words 子/zi and 涵/han, paired with the
            // first and second wuxing characters.
            char[] Names = info.getHanzi().toCharArray();
            char[] wuxings = info.getWuxing().toCharArray();
            String[] spells = info.getPinyin().split("\\|");
            List<NameBean.Word> given_names = new ArrayList<>();
            for (int j = 0; j < info.getHanzi().length(); j++) {
                NameBean.Word word = new NameBean.Word();
                word.setName(String.valueOf(Names[j]));
                // Missing pinyin or wuxing entries leave that Word's spell or element unset
                // instead of failing.
                if (j < spells.length) {
                    word.setSpell(spells[j]);
                }
                if (j < wuxings.length) {
                    word.setElement(String.valueOf(wuxings[j]));
                }
                given_names.add(word);
            }
            nameBean.setGiven_name(given_names);
            nameBeans.add(nameBean);
        }
        return nameBeans;
    }


    public static UserCaseBean toUserCaseBean(BaseArchiveBean archiveBean) {
        if (archiveBean == null) return null;

        UserCaseBean userCaseBean = new UserCaseBean();
        userCaseBean.setRecordId(archiveBean.getUnique_id());
        userCaseBean.setArchiveId(archiveBean.getId());
        userCaseBean.setYuChanQi(archiveBean.isYuChanQi());

        UserCaseBean.Name name = new UserCaseBean.Name();
        // Only the surname is copied; the given name stays unset.
        name.setFamilyName(archiveBean.getFamily_name());

        userCaseBean.setName(name);
        userCaseBean.setGender(archiveBean.getGender());

        // The birthday is always treated as a solar date with a known time, and the size is fixed
        // at Double.
        UserCaseBean.Birthday.DateType dateType = UserCaseBean.Birthday.DateType.Solar;
        UserCaseBean.Birthday.AccurateTime accurateTime = UserCaseBean.Birthday.AccurateTime.Known;
        userCaseBean.setBirthday(PayManager2.parseDefaultTime(archiveBean.getBirthday()),dateType,accurateTime);
        userCaseBean.setSize(UserCaseBean.Size.Double);
        return userCaseBean;

    }
}
