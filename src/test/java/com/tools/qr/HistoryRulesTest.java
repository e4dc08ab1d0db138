/*
 * Checks the history rules the screens rely on by running the repository tasks directly and
 * reading the DAO's LiveData through await. The test saves "a", then "b" as a favourite, then "a"
 * again with a newer timestamp. It then toggles a favourite and finally removes a row. Each step
 * waits for the database to reflect it before asserting.
 */
package com.tools.qr;

import static com.tools.qr.QrTestSupport.await;
import static com.tools.qr.QrTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.database.tasks.DeleteItemTask;
import app.database.tasks.InsertItemTask;
import app.database.tasks.QrRepository;
import app.database.tasks.UpdateItemTask;
import app.model.QrModel;
import app.purchase.repository.PurchaseRepository;

/** The history rules the QR jobs rest on: one row per content, favourites, order, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryRulesTest {
    private final QrRepository repository = new QrRepository(ApplicationProvider.getApplicationContext());
    /**
     * The DAO is typed as PurchaseRepository, and its method names are used as they stand.
     */
    private final PurchaseRepository dao = repository.getDatabase().getHistoryDao();

    private QrModel model(String content, long time, boolean favourite) {
        QrModel m = new QrModel();
        m.content = content;
        m.title = "Text";
        m.timestamp = time;
        m.favorite = favourite;
        return m;
    }

    @Test
    public void savingTheSameContentKeepsOneRowAndListsFollowTheTabRules() {
        new UpdateItemTask(repository, model("a", 1, false)).execute();
        new UpdateItemTask(repository, model("b", 2, true)).execute();
        // The second "a" has timestamp 3, so the listing should put it first and still hold only
        // two rows.
        new UpdateItemTask(repository, model("a", 3, false)).execute();
        // Both conditions are needed. The count reaches 2 after the save of "b", before the
        // replacing save has landed.
        idleUntil(() -> await(dao.getPendingPurchases()).size() == 2
                && ((QrModel) await(dao.getPendingPurchases()).get(0)).timestamp == 3);

        List<QrModel> all = (List) await(dao.getPendingPurchases());
        assertEquals("a", all.get(0).content);      // newest first, the second "a" replaced the first
        // This list holds favourites only, so it is just "b".
        assertEquals("b", ((QrModel) await(dao.getActivePlans()).get(0)).content);
        assertEquals(1, await(dao.getPurchaseHistory()).size());

        QrModel a = all.get(0);
        a.favorite = true;
        new DeleteItemTask(repository, a).execute();   // update by id (favourite toggle, edit)
        // With "a" starred, the favourites count rises from 1 to 2.
        idleUntil(() -> await(dao.getPurchaseHistory()).size() == 2);
        assertEquals(2, await(dao.getPurchaseHistory()).size());

        new InsertItemTask(repository, a).execute();   // delete by id (history multi-select)
        idleUntil(() -> await(dao.getPendingPurchases()).size() == 1);
        assertEquals(1, await(dao.getPendingPurchases()).size());
    }
}
