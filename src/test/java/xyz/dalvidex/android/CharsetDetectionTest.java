package xyz.dalvidex.android;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.helper.WXDataHelper;

import static org.junit.Assert.assertEquals;

/** RegisterActivity.detectCharset and WXDataHelper.getcode, by which the WeChat handlers rebuild a nickname. */
@RunWith(RobolectricTestRunner.class)
public class CharsetDetectionTest {

    @Test
    public void theFirstCharsetThatKeepsTheTextRestoresTheNickname() throws Exception {
        Method getcode = WXDataHelper.class.getDeclaredMethod("getcode", String.class);
        getcode.setAccessible(true);
        String[][] cases = {{"Mia", "GB2312"}, {"小米", "GB2312"}, {"ÿ", "ISO-8859-1"}, {"민", "UTF-8"}, {"\uD800", ""}, {null, ""}};
        for (String[] c : cases) {
            assertEquals(c[1], RegisterActivity.detectCharset(c[0]));
            assertEquals(c[1], getcode.invoke(null, c[0]));
        }
        // WeChat's UTF-8 bytes, one char a byte, come back as the name
        String received = new String("小米 José 😀".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        assertEquals("小米 José 😀", new String(received.getBytes(RegisterActivity.detectCharset(received)), StandardCharsets.UTF_8));
        assertEquals("小米 José 😀", new String(received.getBytes((String) getcode.invoke(null, received)), StandardCharsets.UTF_8));
    }
}
