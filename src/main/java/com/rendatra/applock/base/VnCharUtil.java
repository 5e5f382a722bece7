package com.rendatra.applock.base;

import java.text.Normalizer;

/**
 * Accent-free text for sorting and searching: diacritics are stripped (Vietnamese ones too, and
 * đ/Đ, which has no decomposition, becomes d/D).
 */
public class VnCharUtil {
    public static String removeAccent(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").replace('đ', 'd').replace('Đ', 'D');
    }
}
