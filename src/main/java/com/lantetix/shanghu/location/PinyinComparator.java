package com.lantetix.shanghu.location;

import java.util.Comparator;

/**
 * Orders regions by their sort letter; "#" (a name whose pinyin starts with no letter) goes last,
 * and regions with the same letter keep the order of their pinyin.
 */
public class PinyinComparator implements Comparator<LocationBean.DataBean> {

    private final CharacterParser parser = CharacterParser.getInstance();

    @Override
    public int compare(LocationBean.DataBean o1, LocationBean.DataBean o2) {
        // With the same letter, the full pinyin decides, so "baoding" comes before "beijing".
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
        }
        // Checked before the plain compare, because "#" sorts before "A" in char order.
        if ("#".equals(o1.getSortLetters())) {
            return 1;
        }
        if ("#".equals(o2.getSortLetters())) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
