package app.text2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibTermResolverTest {

    /** A mapped category title resolves through its pinned string id; an unmapped one passes through. */
    @Test
    public void mappedTermResolvesThroughItsStringId() {
        assertEquals("婚恋预测", TermResolver.resolveTerm(RuntimeEnvironment.getApplication(), "婚恋预测"));
        assertEquals("未知", TermResolver.resolveTerm(RuntimeEnvironment.getApplication(), "未知"));
    }
}
