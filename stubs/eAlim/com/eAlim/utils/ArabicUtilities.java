// Stand-in for the maker's com.eAlim.utils library, which no registry serves: written from its callers here.
package com.eAlim.utils;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/** Joins Arabic letters into their presentation forms, as renderers without shaping need. */
public class ArabicUtilities {

	public static String reshape(String text) {
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}
}
