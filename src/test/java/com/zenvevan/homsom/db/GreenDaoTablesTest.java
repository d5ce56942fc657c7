/*
 * Calls ChatTableUtils and NationTableUtils directly, with no screen involved. Chat rows are kept
 * per qaType: reading does not duplicate them, saving with delete replaces one type only, only the
 * newest 100 rows of a type survive, and deleteAllQA empties every type. Nation rows are tied to
 * the Hawk key CurNationVersion, so rows saved under one value read back empty once that value
 * changes.
 */
package com.zenvevan.homsom.db;

import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The greenDAO tables in the app's database (opened by the application at start): chat history
 * and the nation cache.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoTablesTest {

    @Test
    public void chatHistoryIsKeptPerTypeTrimmedAndCleared() {
        ChatTableUtils.saveQAList(1, Arrays.asList(question(1, "改签怎么收费"), question(1, "发票怎么开")), false);
        ChatTableUtils.saveQAList(2, Arrays.asList(question(2, "酒店可以取消吗")), false);

        List<ChatEntity> flight = ChatTableUtils.query(1);
        assertEquals(2, flight.size());
        assertEquals("改签怎么收费", flight.get(0).getQuestion());
        assertFalse(flight.get(1).isLoad());
        // Reading rewrote the rows, it did not double them.
        assertEquals(2, ChatTableUtils.query(1).size());

        // Saved with delete: the type's history is replaced, other types stay.
        ChatTableUtils.saveQAList(1, Arrays.asList(question(1, "行李额多少")), true);
        assertEquals("行李额多少", ChatTableUtils.query(1).get(0).getQuestion());
        assertEquals(1, ChatTableUtils.query(1).size());
        assertEquals(1, ChatTableUtils.query(2).size());

        // Only the newest 100 are kept, oldest first.
        List<ChatEntity> many = new ArrayList<>();
        // 105 rows for type 3 is five over the cap of 100, so the five oldest (问题0 to 问题4) are
        // dropped and the list runs from 问题5 to 问题104.
        for (int i = 0; i < 105; i++) {
            many.add(question(3, "问题" + i));
        }
        ChatTableUtils.saveQAList(3, many, false);
        List<ChatEntity> kept = ChatTableUtils.query(3);
        assertEquals(100, kept.size());
        assertEquals("问题5", kept.get(0).getQuestion());
        assertEquals("问题104", kept.get(99).getQuestion());

        // Log-out clears every type.
        ChatTableUtils.deleteAllQA();
        assertTrue(ChatTableUtils.query(1).isEmpty());
        assertTrue(ChatTableUtils.query(2).isEmpty());
    }

    @Test
    public void nationCacheIsReadOnlyForTheSavedVersion() {
        Hawk.put("CurNationVersion", "7");
        // Three nations are saved and two read back in save order; the one missing is the third,
        // whose code and id are empty.
        NationTableUtils.saveNations(Arrays.asList(nation("CN", "中国"), nation("JP", "日本"), nation("", "未知")));

        List<NationalityEntity> nations = NationTableUtils.queryAll();
        assertEquals(2, nations.size());
        assertEquals("CN", nations.get(0).getNationCode());
        assertEquals("日本", nations.get(1).getNationName_CN());

        // The home screen reports a newer version: the cache is stale until saved again.
        Hawk.put("CurNationVersion", "8");
        // Nothing has been deleted yet, but queryAll already returns no rows once CurNationVersion
        // differs from its value at save time.
        assertTrue(NationTableUtils.queryAll().isEmpty());
        // Cleared before saving under the new version; the final size of 1 shows none of the rows
        // saved under 7 came back.
        NationTableUtils.deleteAllNation();
        NationTableUtils.saveNations(Arrays.asList(nation("US", "美国")));
        assertEquals("US", NationTableUtils.queryAll().get(0).getNationCode());
        assertEquals(1, NationTableUtils.queryAll().size());
    }

    private static ChatEntity question(int qaType, String text) {
        ChatEntity entity = new ChatEntity(qaType);
        entity.setQuestion(text);
        return entity;
    }

    private static NationalityEntity nation(String code, String name) {
        NationalityEntity entity = new NationalityEntity();
        // The code also serves as the id, so two nations with the same code share an id.
        entity.setId(code);
        entity.setNationCode(code);
        entity.setNationName_CN(name);
        return entity;
    }
}
