/*
 * Reformats date strings for display and falls back to the input text when it cannot be parsed.
 */
package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Birthday texts for the settings screen.
 */
public class DateUtil {

    /**
     * The date at the start of the text in the given format, e.g. "2019-05-01T08:00" with
     * "yyyy-MM-dd" gives "2019-05-01". Text that does not start with such a date is returned as is.
     */
    public static String formatDate(String date, SimpleDateFormat format) {
        // Parsing with a ParsePosition returns null instead of throwing and stops at the first
        // unparsed character, which is why trailing text is dropped.
        Date parsed = format.parse(date, new ParsePosition(0));
        return parsed == null ? date : format.format(parsed);
    }

    /** "yyyy-MM" as "yyyy年MM月", e.g. "2019-05" gives "2019年05月". */
    public static String formatYearMonth(String yearMonth) {
        try {
            // parse(String) also ignores trailing text, so "2019-05-20" gives "2019年05月" as well.
            return new SimpleDateFormat("yyyy年MM月").format(new SimpleDateFormat("yyyy-MM").parse(yearMonth));
        } catch (ParseException e) {
            return yearMonth;
        }
    }
}
