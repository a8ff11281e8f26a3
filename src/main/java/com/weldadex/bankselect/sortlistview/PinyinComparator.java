package com.weldadex.bankselect.sortlistview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {
	public int compare(SortModel o1, SortModel o2) {
		// "@" always sorts first and "#" always last; every other letter compares as a plain
		// string. Two entries with the same letter compare as equal.
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@")|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
