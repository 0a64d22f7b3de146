/*
 * Builds the fixed, ordered list of country and region entries that the home tab works with, each
 * carrying a display name, a code, a continent label, an emoji, a popular marker and a flag
 * drawable. getAllCountries first indexes the country-picker library's master list by upper-cased
 * name code, then calls add once per hard-coded entry in continent blocks. add looks up each
 * entry's code in that index to pick a real flag image and falls back to the generic ic_flag
 * drawable on a miss. Nothing is cached between calls, so every call rebuilds both the index and
 * the list.
 */
package com.zalderio.live.hometab;

import android.content.Context;

import com.zalderio.live.R;
import com.zalderio.live.explore.More.CountryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.hbb20.CCPCountry;

/**
 * Tüm ülke listesi + bayrak resmi.
 * flagResId: ic_flag (varsayılan) | CountryFlagInfo.getFlagResId (haritada varsa)
 */
public class CountryData {

    /**
     * Appends exactly one CountryModel per call, in call order, so the order of the calls in
     * getAllCountries is the order of the returned list. The lookup upper-cases the code with
     * Locale.US, matching how getAllCountries builds the keys, so "ph" and "PH" resolve to the
     * same flag. Upper-casing with Locale.US also keeps "i" from becoming a dotted capital under a
     * Turkish default locale. A null code throws NullPointerException whenever flagMap is
     * non-null.
     */
    private static void add(List<CountryModel> list, Map<String, CCPCountry> flagMap,
                            String name, String code, String continent, String flag, boolean popular) {
        // Default used when the map is null, has no entry for the code, or maps it to null. This
        // is why placeholder codes such as "OTHER_ASIA" or "REG_A" still get an icon unless the
        // library has that exact name code.
        int flagResId = R.drawable.ic_flag;
        // containsKey alone cannot rule out a stored null value, so the result of get is checked
        // again before getFlagID is called.
        if (flagMap != null && flagMap.containsKey(code.toUpperCase(Locale.US))) {
            CCPCountry info = flagMap.get(code.toUpperCase(Locale.US));
            if (info != null) flagResId = info.getFlagID();
        }
        // This passes the caller's flag and popular values for the last two fields.
        list.add(new CountryModel(name, flagResId, code, continent, flag, popular));
    }

    /**
     * Returns a new mutable ArrayList on every call, which the caller owns and may sort or filter.
     * Blocks run in the order Asia, America, Europe, Africa, Oceania, Other. Within each block the
     * entries marked popular are added first, so a stable filter on popular keeps that same
     * continent order. The context is only tested for null and is never read, so any non-null
     * Context enables real flags.
     */
    public static List<CountryModel> getAllCountries(Context context) {
        // Stays empty when context is null or when building the index fails. Every lookup in add
        // then misses and every entry shows ic_flag.
        Map<String, CCPCountry> flagMap = new HashMap<>();
        if (context != null) {
            // Any exception from the library is printed and swallowed rather than thrown. If it
            // fails partway, the entries already put stay in the map and the list is still built,
            // with flags found only for those codes.
            try {
                List<CCPCountry> allFlags = CCPCountry.getLibraryMasterCountriesEnglish();
                for (CCPCountry f : allFlags) {
                    // Keys are upper-cased with Locale.US so they compare equal to the codes
                    // upper-cased in add, even if the library reports a code in another case. A
                    // second library entry with the same name code would replace the first one.
                    flagMap.put(f.getNameCode().toUpperCase(Locale.US), f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Filled strictly in the order of the add calls below, and returned as is with no sorting
        // or de-duplication.
        List<CountryModel> list = new ArrayList<>();

        // Asia
        String asia = "Asia";
        // Asia's popular entries are Philippines, Vietnam and Myanmar, and they lead the block.
        // Every Asian entry uses the same emoji as its continent marker, not a per-country one.
        add(list, flagMap, "Philippines", "PH", asia, "⛩", true);
        add(list, flagMap, "Vietnam", "VN", asia, "⛩", true);
        add(list, flagMap, "Myanmar", "MM", asia, "⛩", true);
        add(list, flagMap, "Pakistan", "PK", asia, "⛩", false);
        add(list, flagMap, "Indonesia", "ID", asia, "⛩", false);
        add(list, flagMap, "Bangladesh", "BD", asia, "⛩", false);
        add(list, flagMap, "Hongkong", "HK", asia, "⛩", false);
        add(list, flagMap, "Malaysia", "MY", asia, "⛩", false);
        add(list, flagMap, "Saudi Arabia", "SA", asia, "⛩", false);
        add(list, flagMap, "Taiwan", "TW", asia, "⛩", false);
        add(list, flagMap, "Thailand", "TH", asia, "⛩", false);
        add(list, flagMap, "Uzbekistan", "UZ", asia, "⛩", false);
        add(list, flagMap, "Cambodia", "KH", asia, "⛩", false);
        add(list, flagMap, "Laos", "LA", asia, "⛩", false);
        add(list, flagMap, "Syria", "SY", asia, "⛩", false);
        add(list, flagMap, "Iraq", "IQ", asia, "⛩", false);
        add(list, flagMap, "Korea", "KR", asia, "⛩", false);
        add(list, flagMap, "Turkey", "TR", asia, "⛩", false);
        add(list, flagMap, "India", "IN", asia, "⛩", false);
        add(list, flagMap, "Japan", "JP", asia, "⛩", false);
        add(list, flagMap, "UAE", "AE", asia, "⛩", false);
        add(list, flagMap, "Nepal", "NP", asia, "⛩", false);
        add(list, flagMap, "Kuwait", "KW", asia, "⛩", false);
        add(list, flagMap, "Kazakstan", "KZ", asia, "⛩", false);
        add(list, flagMap, "Lebanon", "LB", asia, "⛩", false);
        // The name code is a label, not a two-letter country code. It takes the ic_flag fallback
        // unless the library list has a matching key.
        add(list, flagMap, "Other Asia", "OTHER_ASIA", asia, "⛩", false);
        add(list, flagMap, "Singapore", "SG", asia, "⛩", false);
        add(list, flagMap, "Jordan", "JO", asia, "⛩", false);
        add(list, flagMap, "Kyrgyzstan", "KG", asia, "⛩", false);
        add(list, flagMap, "Oman", "OM", asia, "⛩", false);
        add(list, flagMap, "Qatar", "QA", asia, "⛩", false);
        add(list, flagMap, "Yemen", "YE", asia, "⛩", false);
        add(list, flagMap, "Afghanistan", "AF", asia, "⛩", false);
        add(list, flagMap, "Tajikstan", "TJ", asia, "⛩", false);
        add(list, flagMap, "Azerbaijan", "AZ", asia, "⛩", false);
        add(list, flagMap, "Palestine", "PS", asia, "⛩", false);
        add(list, flagMap, "Bahrain", "BH", asia, "⛩", false);
        add(list, flagMap, "Georgia", "GE", asia, "⛩", false);
        add(list, flagMap, "Macao", "MO", asia, "⛩", false);
        add(list, flagMap, "Turkmenistan", "TM", asia, "⛩", false);
        add(list, flagMap, "Armenia", "AM", asia, "⛩", false);
        add(list, flagMap, "Sri Lanka", "LK", asia, "⛩", false);
        add(list, flagMap, "Brunei", "BN", asia, "⛩", false);
        add(list, flagMap, "Cyprus", "CY", asia, "⛩", false);
        add(list, flagMap, "Israel", "IL", asia, "⛩", false);
        add(list, flagMap, "Maldives", "MV", asia, "⛩", false);
        add(list, flagMap, "Mongolia", "MN", asia, "⛩", false);
        add(list, flagMap, "China", "CN", asia, "⛩", false);
        add(list, flagMap, "Bhutan", "BT", asia, "⛩", false);
        add(list, flagMap, "Timor-Leste", "TL", asia, "⛩", false);

        // America
        String america = "America";
        // America opens with its two popular entries, USA and Brazil. Every entry in this block
        // shares the same building emoji.
        add(list, flagMap, "USA", "US", america, "🏢", true);
        add(list, flagMap, "Brazil", "BR", america, "🏢", true);
        add(list, flagMap, "Mexico", "MX", america, "🏢", false);
        add(list, flagMap, "Colombia", "CO", america, "🏢", false);
        add(list, flagMap, "Venezuela", "VE", america, "🏢", false);
        add(list, flagMap, "Argentina", "AR", america, "🏢", false);
        add(list, flagMap, "Canada", "CA", america, "🏢", false);
        add(list, flagMap, "Peru", "PE", america, "🏢", false);
        add(list, flagMap, "Chile", "CL", america, "🏢", false);
        add(list, flagMap, "Ecuador", "EC", america, "🏢", false);
        add(list, flagMap, "Jamaica", "JM", america, "🏢", false);
        add(list, flagMap, "Dominica Rep.", "DO", america, "🏢", false);
        add(list, flagMap, "Honduras", "HN", america, "🏢", false);
        add(list, flagMap, "Guatemala", "GT", america, "🏢", false);
        add(list, flagMap, "Costa Rica", "CR", america, "🏢", false);
        add(list, flagMap, "Panama", "PA", america, "🏢", false);
        add(list, flagMap, "Puerto Rico", "PR", america, "🏢", false);
        add(list, flagMap, "Uruguay", "UY", america, "🏢", false);
        add(list, flagMap, "Nicaragua", "NI", america, "🏢", false);
        add(list, flagMap, "El Salvador", "SV", america, "🏢", false);
        add(list, flagMap, "Paraguay", "PY", america, "🏢", false);
        add(list, flagMap, "Bolivia", "BO", america, "🏢", false);
        add(list, flagMap, "Trinidad and ...", "TT", america, "🏢", false);
        add(list, flagMap, "Guyana", "GY", america, "🏢", false);
        add(list, flagMap, "St.Lucia", "LC", america, "🏢", false);
        // "GU" appears again in the Oceania block under another name. The returned list can
        // therefore hold two entries with the same code and the same flag, so code is not a unique
        // key for lookups or maps built from this list.
        add(list, flagMap, "Guam", "GU", america, "🏢", false);
        add(list, flagMap, "Belize", "BZ", america, "🏢", false);
        add(list, flagMap, "Bermuda Is.", "BM", america, "🏢", false);
        add(list, flagMap, "Bahamas", "BS", america, "🏢", false);
        add(list, flagMap, "Barbados", "BB", america, "🏢", false);
        add(list, flagMap, "Cuba", "CU", america, "🏢", false);
        add(list, flagMap, "Haiti", "HT", america, "🏢", false);
        add(list, flagMap, "Dominica", "DM", america, "🏢", false);
        add(list, flagMap, "Grenada", "GD", america, "🏢", false);
        add(list, flagMap, "St. Kitts", "KN", america, "🏢", false);
        add(list, flagMap, "St. Vincent", "VC", america, "🏢", false);
        add(list, flagMap, "Suriname", "SR", america, "🏢", false);
        add(list, flagMap, "Antigua", "AG", america, "🏢", false);
        add(list, flagMap, "Cayman Is.", "KY", america, "🏢", false);
        add(list, flagMap, "Virgin Is. US", "VI", america, "🏢", false);
        add(list, flagMap, "Virgin Is. UK", "VG", america, "🏢", false);
        add(list, flagMap, "Aruba", "AW", america, "🏢", false);
        add(list, flagMap, "Curacao", "CW", america, "🏢", false);
        add(list, flagMap, "Sint Maarten", "SX", america, "🏢", false);
        add(list, flagMap, "Anguilla", "AI", america, "🏢", false);
        add(list, flagMap, "Montserrat", "MS", america, "🏢", false);
        add(list, flagMap, "Turks & Caicos", "TC", america, "🏢", false);
        add(list, flagMap, "Greenland", "GL", america, "🏢", false);
        add(list, flagMap, "St. Pierre", "PM", america, "🏢", false);
        add(list, flagMap, "French Guiana", "GF", america, "🏢", false);
        add(list, flagMap, "Guadeloupe", "GP", america, "🏢", false);
        add(list, flagMap, "Martinique", "MQ", america, "🏢", false);
        add(list, flagMap, "Falkland Is.", "FK", america, "🏢", false);
        add(list, flagMap, "St. Barthelemy", "BL", america, "🏢", false);
        // "BQ" here has a plain two-letter code. The Saba and Caribbean Netherlands entries in the
        // Other block use the longer codes "BQ_SABA" and "BQ_CARIB", so they do not pick up this
        // flag unless the library has those exact keys.
        add(list, flagMap, "Sint Eustatius", "BQ", america, "🏢", false);
        // Europe
        String europe = "Europe";
        // Russia is the only Europe entry marked popular, and the UK entry uses the code "GB", so
        // its flag lookup uses "GB" rather than "UK".
        add(list, flagMap, "Russia", "RU", europe, "🏛", true);
        add(list, flagMap, "UK", "GB", europe, "🏛", false);
        add(list, flagMap, "France", "FR", europe, "🏛", false);
        add(list, flagMap, "Germany", "DE", europe, "🏛", false);
        add(list, flagMap, "Italy", "IT", europe, "🏛", false);
        add(list, flagMap, "Spain", "ES", europe, "🏛", false);
        add(list, flagMap, "Romania", "RO", europe, "🏛", false);
        add(list, flagMap, "Netherlands", "NL", europe, "🏛", false);
        add(list, flagMap, "Ukraine", "UA", europe, "🏛", false);
        add(list, flagMap, "Poland", "PL", europe, "🏛", false);
        add(list, flagMap, "Belarus", "BY", europe, "🏛", false);
        add(list, flagMap, "Sweden", "SE", europe, "🏛", false);
        add(list, flagMap, "Denmark", "DK", europe, "🏛", false);
        add(list, flagMap, "Belgium", "BE", europe, "🏛", false);
        add(list, flagMap, "Greece", "GR", europe, "🏛", false);
        add(list, flagMap, "Portugal", "PT", europe, "🏛", false);
        add(list, flagMap, "Bulgaria", "BG", europe, "🏛", false);
        add(list, flagMap, "Norway", "NO", europe, "🏛", false);
        add(list, flagMap, "Ireland", "IE", europe, "🏛", false);
        add(list, flagMap, "Austria", "AT", europe, "🏛", false);
        add(list, flagMap, "Switzerland", "CH", europe, "🏛", false);
        add(list, flagMap, "Finland", "FI", europe, "🏛", false);
        add(list, flagMap, "Czech Rep.", "CZ", europe, "🏛", false);
        add(list, flagMap, "Hungary", "HU", europe, "🏛", false);
        add(list, flagMap, "Serbia", "RS", europe, "🏛", false);
        add(list, flagMap, "Croatia", "HR", europe, "🏛", false);
        add(list, flagMap, "Slovakia", "SK", europe, "🏛", false);
        add(list, flagMap, "Lithuania", "LT", europe, "🏛", false);
        add(list, flagMap, "Latvia", "LV", europe, "🏛", false);
        add(list, flagMap, "Estonia", "EE", europe, "🏛", false);
        add(list, flagMap, "Slovenia", "SI", europe, "🏛", false);
        add(list, flagMap, "Moldova", "MD", europe, "🏛", false);
        add(list, flagMap, "Albania", "AL", europe, "🏛", false);
        add(list, flagMap, "N. Macedonia", "MK", europe, "🏛", false);
        add(list, flagMap, "Bosnia", "BA", europe, "🏛", false);
        add(list, flagMap, "Montenegro", "ME", europe, "🏛", false);
        add(list, flagMap, "Luxembourg", "LU", europe, "🏛", false);
        add(list, flagMap, "Iceland", "IS", europe, "🏛", false);
        add(list, flagMap, "Malta", "MT", europe, "🏛", false);
        add(list, flagMap, "Monaco", "MC", europe, "🏛", false);
        add(list, flagMap, "Andorra", "AD", europe, "🏛", false);
        add(list, flagMap, "San Marino", "SM", europe, "🏛", false);
        add(list, flagMap, "Vatican City", "VA", europe, "🏛", false);
        add(list, flagMap, "Kosovo", "XK", europe, "🏛", false);
        add(list, flagMap, "Liechtenstein", "LI", europe, "🏛", false);
        add(list, flagMap, "Gibraltar", "GI", europe, "🏛", false);
        add(list, flagMap, "Faroe Is.", "FO", europe, "🏛", false);
        add(list, flagMap, "Isle of Man", "IM", europe, "🏛", false);
        add(list, flagMap, "Jersey", "JE", europe, "🏛", false);
        add(list, flagMap, "Guernsey", "GG", europe, "🏛", false);
        add(list, flagMap, "Aland Is.", "AX", europe, "🏛", false);
        add(list, flagMap, "Svalbard", "SJ", europe, "🏛", false);
        // Africa
        String africa = "Africa";
        // Egypt and Nigeria are Africa's popular entries and lead the block. The block ends with
        // overseas territories, which get library flags only where the library has their codes.
        add(list, flagMap, "Egypt", "EG", africa, "🌍", true);
        add(list, flagMap, "Nigeria", "NG", africa, "🌍", true);
        add(list, flagMap, "South Africa", "ZA", africa, "🌍", false);
        add(list, flagMap, "Kenya", "KE", africa, "🌍", false);
        add(list, flagMap, "Morocco", "MA", africa, "🌍", false);
        add(list, flagMap, "Algeria", "DZ", africa, "🌍", false);
        add(list, flagMap, "Ethiopia", "ET", africa, "🌍", false);
        add(list, flagMap, "Ghana", "GH", africa, "🌍", false);
        add(list, flagMap, "Tanzania", "TZ", africa, "🌍", false);
        add(list, flagMap, "Uganda", "UG", africa, "🌍", false);
        add(list, flagMap, "Sudan", "SD", africa, "🌍", false);
        add(list, flagMap, "Zimbabwe", "ZW", africa, "🌍", false);
        add(list, flagMap, "Angola", "AO", africa, "🌍", false);
        add(list, flagMap, "Cameroon", "CM", africa, "🌍", false);
        add(list, flagMap, "Ivory Coast", "CI", africa, "🌍", false);
        add(list, flagMap, "Senegal", "SN", africa, "🌍", false);
        add(list, flagMap, "Tunisia", "TN", africa, "🌍", false);
        add(list, flagMap, "Zambia", "ZM", africa, "🌍", false);
        add(list, flagMap, "Madagascar", "MG", africa, "🌍", false);
        add(list, flagMap, "Mali", "ML", africa, "🌍", false);
        add(list, flagMap, "Burkina Faso", "BF", africa, "🌍", false);
        add(list, flagMap, "Mozambique", "MZ", africa, "🌍", false);
        add(list, flagMap, "Malawi", "MW", africa, "🌍", false);
        add(list, flagMap, "Congo", "CG", africa, "🌍", false);
        add(list, flagMap, "DR Congo", "CD", africa, "🌍", false);
        add(list, flagMap, "Rwanda", "RW", africa, "🌍", false);
        add(list, flagMap, "Burundi", "BI", africa, "🌍", false);
        add(list, flagMap, "Chad", "TD", africa, "🌍", false);
        add(list, flagMap, "Somalia", "SO", africa, "🌍", false);
        add(list, flagMap, "Niger", "NE", africa, "🌍", false);
        add(list, flagMap, "Djibouti", "DJ", africa, "🌍", false);
        add(list, flagMap, "Eritrea", "ER", africa, "🌍", false);
        add(list, flagMap, "Gabon", "GA", africa, "🌍", false);
        add(list, flagMap, "Gambia", "GM", africa, "🌍", false);
        add(list, flagMap, "Mauritania", "MR", africa, "🌍", false);
        add(list, flagMap, "Namibia", "NA", africa, "🌍", false);
        add(list, flagMap, "Sierra Leone", "SL", africa, "🌍", false);
        add(list, flagMap, "Togo", "TG", africa, "🌍", false);
        add(list, flagMap, "Benin", "BJ", africa, "🌍", false);
        add(list, flagMap, "Liberia", "LR", africa, "🌍", false);
        add(list, flagMap, "Libya", "LY", africa, "🌍", false);
        add(list, flagMap, "Lesotho", "LS", africa, "🌍", false);
        add(list, flagMap, "Botswana", "BW", africa, "🌍", false);
        add(list, flagMap, "Eswatini", "SZ", africa, "🌍", false);
        add(list, flagMap, "C. Africa Rep.", "CF", africa, "🌍", false);
        add(list, flagMap, "South Sudan", "SS", africa, "🌍", false);
        add(list, flagMap, "Cape Verde", "CV", africa, "🌍", false);
        add(list, flagMap, "Comoros", "KM", africa, "🌍", false);
        add(list, flagMap, "Mauritius", "MU", africa, "🌍", false);
        add(list, flagMap, "Seychelles", "SC", africa, "🌍", false);
        add(list, flagMap, "Sao Tome", "ST", africa, "🌍", false);
        add(list, flagMap, "Eq. Guinea", "GQ", africa, "🌍", false);
        add(list, flagMap, "Guinea", "GN", africa, "🌍", false);
        add(list, flagMap, "Guinea-Bissau", "GW", africa, "🌍", false);
        add(list, flagMap, "W. Sahara", "EH", africa, "🌍", false);
        add(list, flagMap, "St. Helena", "SH", africa, "🌍", false);
        add(list, flagMap, "Mayotte", "YT", africa, "🌍", false);
        add(list, flagMap, "Reunion", "RE", africa, "🌍", false);

        // Oceania
        String oceania = "Oceania";
        // Australia is the only popular entry in Oceania. The small territories after it each get
        // a real flag only when their code is in the index.
        add(list, flagMap, "Australia", "AU", oceania, "🏝", true);
        add(list, flagMap, "New Zealand", "NZ", oceania, "🏝", false);
        add(list, flagMap, "Fiji", "FJ", oceania, "🏝", false);
        add(list, flagMap, "Papua New G.", "PG", oceania, "🏝", false);
        add(list, flagMap, "Samoa", "WS", oceania, "🏝", false);
        add(list, flagMap, "Tonga", "TO", oceania, "🏝", false);
        add(list, flagMap, "Vanuatu", "VU", oceania, "🏝", false);
        add(list, flagMap, "Solomon Is.", "SB", oceania, "🏝", false);
        add(list, flagMap, "Micronesia", "FM", oceania, "🏝", false);
        add(list, flagMap, "Palau", "PW", oceania, "🏝", false);
        add(list, flagMap, "Marshall Is.", "MH", oceania, "🏝", false);
        add(list, flagMap, "Kiribati", "KI", oceania, "🏝", false);
        add(list, flagMap, "Nauru", "NR", oceania, "🏝", false);
        add(list, flagMap, "Tuvalu", "TV", oceania, "🏝", false);
        add(list, flagMap, "N. Mariana Is.", "MP", oceania, "🏝", false);
        add(list, flagMap, "Amer. Samoa", "AS", oceania, "🏝", false);
        add(list, flagMap, "Fr. Polynesia", "PF", oceania, "🏝", false);
        add(list, flagMap, "New Caledonia", "NC", oceania, "🏝", false);
        add(list, flagMap, "Cook Is.", "CK", oceania, "🏝", false);
        add(list, flagMap, "Niue", "NU", oceania, "🏝", false);
        add(list, flagMap, "Tokelau", "TK", oceania, "🏝", false);
        add(list, flagMap, "Wallis & Fut.", "WF", oceania, "🏝", false);
        add(list, flagMap, "Norfolk Is.", "NF", oceania, "🏝", false);
        add(list, flagMap, "Pitcairn Is.", "PN", oceania, "🏝", false);
        add(list, flagMap, "Cocos Is.", "CC", oceania, "🏝", false);
        add(list, flagMap, "Christmas Is.", "CX", oceania, "🏝", false);
        // Second entry for code "GU", listed under Oceania with a distinct display name. Consumers
        // that group by continent see Guam in both groups.
        add(list, flagMap, "Guam (Oceania)", "GU", oceania, "🏝", false);
        add(list, flagMap, "Other Oceania", "OTHER_OC", oceania, "🏝", false);

        // Other / territories
        String other = "Other";
        // Iran sits in the Other block rather than Asia and is added with a different emoji
        // argument from the rest of this block. It is still looked up by "IR" like any other
        // entry.
        add(list, flagMap, "Iran", "IR", other, "", false);
        add(list, flagMap, "Diego Garcia", "DG", other, "🌐", false);
        add(list, flagMap, "Ascension Is.", "AC", other, "🌐", false);
        add(list, flagMap, "Tristan da Cunha", "TA", other, "🌐", false);
        add(list, flagMap, "Fr. S. Terr.", "TF", other, "🌐", false);
        add(list, flagMap, "Antarctica", "AQ", other, "🌐", false);
        add(list, flagMap, "Bouvet Is.", "BV", other, "🌐", false);
        add(list, flagMap, "Heard Is.", "HM", other, "🌐", false);
        add(list, flagMap, "South Georgia", "GS", other, "🌐", false);
        add(list, flagMap, "Br. Ind. Ocean", "IO", other, "🌐", false);
        // Name codes with a suffix after an underscore stay distinct from the plain "BQ" entry.
        // They also stay distinct from one another, so every Other entry keeps its own code even
        // where the library has no flag for it.
        add(list, flagMap, "Saba", "BQ_SABA", other, "🌐", false);
        add(list, flagMap, "Carib. Neth.", "BQ_CARIB", other, "🌐", false);
        // "INT" and the REG_* codes below are placeholder regions without real country codes. They
        // normally fall back to the ic_flag drawable and are never marked popular.
        add(list, flagMap, "International", "INT", other, "🌐", false);
        // The lettered regions follow in A-to-S order, with one add call per letter. Each one is
        // labelled with the continent string "Other".
        add(list, flagMap, "Region A", "REG_A", other, "🌐", false);
        add(list, flagMap, "Region B", "REG_B", other, "🌐", false);
        add(list, flagMap, "Region C", "REG_C", other, "🌐", false);
        add(list, flagMap, "Region D", "REG_D", other, "🌐", false);
        add(list, flagMap, "Region E", "REG_E", other, "🌐", false);
        add(list, flagMap, "Region F", "REG_F", other, "🌐", false);
        add(list, flagMap, "Region G", "REG_G", other, "🌐", false);
        add(list, flagMap, "Region H", "REG_H", other, "🌐", false);
        add(list, flagMap, "Region I", "REG_I", other, "🌐", false);
        add(list, flagMap, "Region J", "REG_J", other, "🌐", false);
        add(list, flagMap, "Region K", "REG_K", other, "🌐", false);
        add(list, flagMap, "Region L", "REG_L", other, "🌐", false);
        add(list, flagMap, "Region M", "REG_M", other, "🌐", false);
        add(list, flagMap, "Region N", "REG_N", other, "🌐", false);
        add(list, flagMap, "Region O", "REG_O", other, "🌐", false);
        add(list, flagMap, "Region P", "REG_P", other, "🌐", false);
        add(list, flagMap, "Region Q", "REG_Q", other, "🌐", false);
        add(list, flagMap, "Region R", "REG_R", other, "🌐", false);
        add(list, flagMap, "Region S", "REG_S", other, "🌐", false);
        // Catch-all entry closing the list. Its code "OTHER" differs from "OTHER_ASIA" and
        // "OTHER_OC", so each catch-all stays a separate entry.
        add(list, flagMap, "Other Region", "OTHER", other, "🌐", false);

        // Returned directly without copying or wrapping, so changes the caller makes affect only
        // this call's list. The next call builds a fresh one.
        return list;
    }
}
