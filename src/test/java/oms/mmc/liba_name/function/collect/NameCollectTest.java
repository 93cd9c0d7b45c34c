package oms.mmc.liba_name.function.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvavan.lib.base.bean.UnlockBean;
import com.talvavan.lib.base.bean.UserInfo;
import com.talvavan.lib.base.bean.UserNameArchiveBean;
import com.talvavan.lib.base.constants.CommonEnum;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Collecting a name keeps it with the pinyin of each of its characters (tone marks as pinyin4j
 * writes them), lists it among the collected names, and refuses the same name and birthday a
 * second time.
 */
@RunWith(RobolectricTestRunner.class)
public class NameCollectTest {

    private static UserNameArchiveBean name(String family, String given) {
        UserNameArchiveBean bean = new UserNameArchiveBean(family, 641779200000L,
                CommonEnum.BirthdayType.SOLAR, CommonEnum.GenderType.MALE, true, new UnlockBean());
        bean.setRealName(given);
        return bean;
    }

    @Test
    public void aCollectedNameIsListedWithItsPinyinOnce() {
        NameCollectViewModel viewModel = new NameCollectViewModel();
        List<UserInfo> saved = new ArrayList<>();
        viewModel.addCollect(name("李", "小明"), info -> {
            saved.add(info);
            return Unit.INSTANCE;
        });
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).id > 0);

        List<UserInfo> listed = new ArrayList<>();
        viewModel.getCollectNameInfos(list -> {
            listed.addAll(list);
            return Unit.INSTANCE;
        });
        assertTrue(viewModel.isHasCollectData().getValue());
        assertEquals(1, listed.size());
        assertArrayEquals(new String[]{"lĭ", "xiăo", "míng"}, listed.get(0).getPingyins());

        viewModel.addCollect(name("李", "小明"), info -> {
            saved.add(info);
            return Unit.INSTANCE;
        });
        assertEquals(-1, saved.get(1).id);
    }
}
