// Stand-in for the PersianDate library: the Jalali (Persian) date of a Gregorian date, as
// "year<sep>month<sep>day" without padding (2021, 3, 21 gives 1400<sep>1<sep>1). Year 0, month 0
// and day 0 mean today.
package anywheresoftware.b4a.student;

import java.util.Calendar;

public class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public String getDate(int gy, int gm, int gd, String separator) {
        if (gy == 0 && gm == 0 && gd == 0) {
            Calendar now = Calendar.getInstance();
            gy = now.get(Calendar.YEAR);
            gm = now.get(Calendar.MONTH) + 1;
            gd = now.get(Calendar.DAY_OF_MONTH);
        }
        int[] j = toJalali(gy, gm, gd);
        return j[0] + separator + j[1] + separator + j[2];
    }

    /** Gregorian to Jalali, counting days in 33-year and 4-year cycles of the Jalali calendar. */
    static int[] toJalali(int gy, int gm, int gd) {
        int leapYear = gm > 2 ? gy + 1 : gy; // leap days up to this date
        long days = 355666L + 365L * gy + (leapYear + 3) / 4 - (leapYear + 99) / 100 + (leapYear + 399) / 400
                + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm, jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }
}
