package oms.mmc.liba_name.function.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import androidx.lifecycle.SavedStateHandle;

import com.talvavan.lib.base.bean.NameWordBean;
import com.talvavan.lib.base.bean.UnlockBean;
import com.talvavan.lib.base.bean.UserInfo;
import com.talvavan.lib.base.bean.UserNameArchiveBean;
import com.talvavan.lib.base.constants.CommonEnum;
import com.talvavan.lib.base.db.NameCellectDB;
import com.talvavan.lib.base.db.control.NameCollectProvider;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;
import oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel;
import oms.mmc.liba_name.repository.NameRepository;
import oms.mmc.tools.OnlineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * A row that the app's own collect screen wrote into the same table (its own record type) neither
     * breaks the list here nor goes unseen: the name counts as collected and can be removed.
     */
    @Test
    public void aNameCollectedOnTheAppsCollectScreenCountsAsCollected() throws Exception {
        com.velviria.name.core.bean.UserInfo info = new com.velviria.name.core.bean.UserInfo();
        info.name.familyName = "王".toCharArray();
        info.name.givenName = "子涵".toCharArray();
        info.setSaveTime(1700000000000L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(info);
        }
        ContentValues row = new ContentValues();
        row.put(NameCellectDB.COUM_DATA, info.getSaveTime());
        row.put(NameCellectDB.COUM_TEXT, bytes.toString("iso-8859-1"));
        NameCellectDB.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert(NameCellectDB.TABLE_NAME, null, row);

        new NameCollectViewModel().getCollectNameInfos(list -> Unit.INSTANCE);
        NameCollectProvider provider = NameCollectProvider.getInstance();
        assertNotNull(provider.getCollectedUserInfo("王子涵"));
        provider.deleteCollect("王子涵");
        assertNull(provider.getCollectedUserInfo("王子涵"));
    }

    /** Collecting on the analysis screen answers with the stored record's id, which its success toast waits for. */
    @Test
    public void collectingOnTheAnalysisScreenGivesTheStoredId() {
        // the app id of the online parameters, which the splash's request sets
        OnlineData.getInstance().setAppId("1001");
        NameAnalysisViewModel viewModel = new NameAnalysisViewModel(new NameRepository(), new SavedStateHandle());
        viewModel.setupNameDatas("赵子龙", "199005040800", "male", 2, 0);
        List<NameWordBean> words = new ArrayList<>();
        words.add(new NameWordBean("赵", "zhào", "火"));
        words.add(new NameWordBean("子", "zĭ", "水"));
        words.add(new NameWordBean("龙", "lóng", "火"));
        viewModel.getNameWords().setValue(words);
        assertTrue(viewModel.addCollect() > 0);
    }
}
