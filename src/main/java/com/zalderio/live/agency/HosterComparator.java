/*
 * Adapts compareHostersByCoins to a raw Comparator; elements that aren't HosterListModel throw
 * ClassCastException.
 */
package com.zalderio.live.agency;

import java.util.Comparator;

public final class HosterComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return AgencyProfileCallback.compareHostersByCoins(((HosterListModel) left), ((HosterListModel) right));
    }
}
