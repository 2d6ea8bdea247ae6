/*
 * Passes three value and label pairs to j_2.e, one call per pair, in order.
 */
package ru.zennomex.driver.api.v1.entity.offer;

import wk.j_2;

public final class OfferChecks {

    public static void checkPairsNotNull(String value1, String label1, String value2, String label2, String value3, String label3) {
        j_2.e(value1, label1);
        j_2.e(value2, label2);
        j_2.e(value3, label3);
    }
}
