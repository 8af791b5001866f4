package app.reports.summary;

import java.math.BigDecimal;

import com.norlanix.base.Money;

/**
 * Reads figures written with a magnitude suffix, such as "1.5B" or "320.4M".
 */
public final class AbbreviatedNumber {

    private static final String SUFFIXES = "KMBT";

    private AbbreviatedNumber() {
    }

    /**
     * K, M, B and T stand for thousand, million, billion and trillion; a figure without a suffix
     * is read as it is. "N/A" gives Money.NOT_AVAILABLE, as Money.parse does.
     */
    public static Money parse(String text) {
        String plain = text.trim().replace(",", "");
        if (plain.isEmpty()) {
            throw new NumberFormatException("No number: '" + text + "'");
        }
        int magnitude = SUFFIXES.indexOf(Character.toUpperCase(plain.charAt(plain.length() - 1)));
        if (magnitude < 0) {
            return Money.parse(plain);
        }
        BigDecimal number = new BigDecimal(plain.substring(0, plain.length() - 1));
        return new Money(number.scaleByPowerOfTen(3 * (magnitude + 1)));
    }
}
