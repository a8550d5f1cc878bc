package xiang.ai.chen2.ww.util;

import java.util.Comparator;

import xiang.ai.chen2.ww.entry.CarBean;

public class PinyinComparator implements Comparator<CarBean> {

    @Override
    public int compare(CarBean o1, CarBean o2) {
        // "@" sorts first and "#" last. All other initials use plain string order. Equal
        // initials, "@" or "#" included, compare as equal.
        if (o1.getInitial().equals(o2.getInitial())) {
            return 0;
        } else if (o1.getInitial().equals("@") || o2.getInitial().equals("#")) {
            return -1;
        } else if (o1.getInitial().equals("#") || o2.getInitial().equals("@")) {
            return 1;
        } else {
            return o1.getInitial().compareTo(o2.getInitial());
        }
    }

}
