package app.sellatec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import sellatec.timing.CodeTitle;
import sellatec.timing.CodeTitleParent;

@RunWith(RobolectricTestRunner.class)
public class AnLiRepositoryTest {

    /** The shipped database opens from the asset and the library browses parent -> sub -> cases. */
    @Test
    public void libraryBrowsesByCategoryFromTheShippedDatabase() {
        List<CodeTitle> parents = AnLiRepository.queryCategories();
        assertEquals("1", parents.get(0).getC_id());
        List<CodeTitleParent> subs = AnLiRepository.listSubCategories(parents.get(0).getC_id());
        assertEquals("生意财运", subs.get(0).getTitle());
        List<CZAnLiEntity> cases = AnLiRepository.listEntities(subs.get(0).getC_id());
        assertEquals(2, cases.size());
        assertEquals("案例一", cases.get(0).getNote());
        assertTrue(cases.get(0).getJuTime().startsWith("2024年03月15日"));
        // The literal "null" in a text column reads as no value.
        assertNull(cases.get(0).getDuanYu());
        assertTrue(AnLiRepository.listEntities(subs.get(1).getC_id()).isEmpty());
        // Parent "14" holds the categories the user's own saved cases are filed under.
        assertEquals(2, AnLiRepository.listSubCategories("14").size());
    }
}
