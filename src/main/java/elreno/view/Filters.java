package elreno.view;

import android.text.InputFilter;

/**
 * Input filters for text fields.
 */
public final class Filters {

    /**
     * The longest address that email allows.
     */
    private static final int MAX_EMAIL_LENGTH = 254;

    private Filters() {
    }

    /**
     * Email fields take no whitespace and at most 254 characters.
     */
    public static InputFilter[] getEmailFilters() {
        final InputFilter noWhitespace = (source, start, end, dest, dstart, dend) -> {
            final StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        };
        return new InputFilter[]{noWhitespace, new InputFilter.LengthFilter(MAX_EMAIL_LENGTH)};
    }
}
