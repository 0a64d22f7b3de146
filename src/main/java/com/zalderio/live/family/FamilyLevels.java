/*
 * Returns a newly built list of twenty ascending threshold values, labelled in the code as levels
 * 1 to 20, so callers may change it without affecting one another. Family reads only its size, to
 * cap the shown next level; main just prints the list.
 */
package com.zalderio.live.family;

import java.util.ArrayList;
import java.util.List;

public class FamilyLevels {
    public static List<Integer> getXpLevels() {
        List<Integer> xpList = new ArrayList<>();

        // Level 1 → Level 20
        xpList.add(1000);
        xpList.add(3000);
        xpList.add(6000);
        xpList.add(10000);
        xpList.add(15000);
        xpList.add(21000);
        xpList.add(28000);
        xpList.add(36000);
        xpList.add(45000);
        xpList.add(55000);
        xpList.add(66000);
        xpList.add(78000);
        xpList.add(91000);
        xpList.add(105000);
        xpList.add(120000);
        xpList.add(136000);
        xpList.add(153000);
        xpList.add(171000);
        xpList.add(190000);
        xpList.add(210000);

        return xpList;
    }

    // optional test
    public static void main(String[] args) {
        List<Integer> xpLevels = getXpLevels();
        System.out.println(xpLevels);
    }
}
