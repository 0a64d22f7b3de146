/*
 * Phone-number parse failure holding an integer error type and a detail message; toString puts the
 * type's name in front of the detail.
 */
package unnamed;

public final class PhoneParseException extends java.lang.Exception {
    public final String detail;
    public final int errorType;

    public PhoneParseException(int i, String str) {
        super(str);
        detail = str;
        errorType = i;
    }

    @Override
    public final String toString() {
        int i = errorType;
        String str = "INVALID_COUNTRY_CODE";
        // Type 1 keeps INVALID_COUNTRY_CODE, 2 to 5 get their own names, and any other value
        // prints null, for example type 7 gives "Error type: null. " followed by the detail.
        if (i != 1) {
            if (i == 2) {
                str = "NOT_A_NUMBER";
            } else if (i == 3) {
                str = "TOO_SHORT_AFTER_IDD";
            } else if (i == 4) {
                str = "TOO_SHORT_NSN";
            } else if (i != 5) {
                str = "null";
            } else {
                str = "TOO_LONG";
            }
        }
        return "Error type: " + str + ". " + detail;
    }
}
