/*
 * Checks that xml2map turns an RSS string into nested maps. Attributes collect in an "Attributes"
 * map, a lone child element becomes its text, and repeated sibling elements become a list in
 * document order.
 */
package sistemi.scommesse.Ridotti;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class xml2mapTest {
    @Test
    public void repeatedElementsBecomeListsAndAttributesAMap() throws Exception {
        // A process-level BA (processBA null) for the test application, handed to the parser's
        // _initialize.
        BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "sistemi.scommesse.Ridotti",
                "sistemi.scommesse.Ridotti.main");
        xml2map parser = new xml2map();
        parser._initialize(processBA);
        Map doc = parser._parsestring("<rss version=\"2.0\"><channel><title>T</title>"
                + "<item><title>a</title></item><item><title>b</title></item></channel></rss>");
        java.util.Map<?, ?> rss = (java.util.Map<?, ?>) doc.Get("rss");
        assertEquals("2.0", ((java.util.Map<?, ?>) rss.get("Attributes")).get("version"));
        java.util.Map<?, ?> channel = (java.util.Map<?, ?>) rss.get("channel");
        assertEquals("T", channel.get("title"));
        java.util.List<?> items = (java.util.List<?>) channel.get("item");
        assertEquals(2, items.size());
        // items.get(1) is the second <item> element, so its title is "b".
        assertEquals("b", ((java.util.Map<?, ?>) items.get(1)).get("title"));
    }
}
