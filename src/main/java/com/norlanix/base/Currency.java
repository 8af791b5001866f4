/*
 * Enumerates the supported currencies. Each constant carries a code, a display name, a Money value
 * and an optional base currency, and static lookups turn a name or label back into a constant. GBP
 * and ZAR each have a share variant, GBPD and ZARD, which reuses the base code and points back to
 * the base constant. Every lookup scans values() in declaration order and returns the first match.
 * When nothing matches, a lookup returns a default, USD unless the caller passes another, rather
 * than throwing.
 */
package com.norlanix.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration order sets the order of the arrays from getBaseDisplayNames and getAltDisplayNames,
 * and which constant a lookup finds first.
 */
public enum Currency {
	ALL("ALL", "Albanian Lek (ALL)", Money.UNIT, null), 
	DZD("DZD", "Algerian Dinar (DZD)", Money.UNIT, null), 
	XAL("XAL", "Aluminium Ounces (XAL)", Money.UNIT, null), 
	ARS("ARS", "Argentine Peso (ARS)", Money.UNIT, null), 
	AWG("AWG", "Aruba Florin (AWG)", Money.UNIT, null), 
	AUD("AUD", "Australian Dollar (AUD)", Money.UNIT, null), 
	BSD("BSD", "Bahamian Dollar (BSD)", Money.UNIT, null), 
	BHD("BHD", "Bahraini Dinar (BHD)", Money.UNIT, null), 
	BDT("BDT", "Bangladesh Taka (BDT)", Money.UNIT, null), 
	BBD("BBD", "Barbados Dollar (BBD)", Money.UNIT, null), 
	BYR("BYR", "Belarus Ruble (BYR)", Money.UNIT, null), 
	BZD("BZD", "Belize Dollar (BZD)", Money.UNIT, null), 
	BMD("BMD", "Bermuda Dollar (BMD)", Money.UNIT, null), 
	BTN("BTN", "Bhutan Ngultrum (BTN)", Money.UNIT, null), 
	BOB("BOB", "Bolivian Boliviano (BOB)", Money.UNIT, null), 
	BWP("BWP", "Botswana Pula (BWP)", Money.UNIT, null), 
	BRL("BRL", "Brazilian Real (BRL)", Money.UNIT, null), 
	/**
	 * GBP is one of two constants built with Money.valueOf("0.01") instead of Money.UNIT; ZAR is
	 * the other.
	 */
	GBP("GBP", "British Pound (GBP)", Money.valueOf("0.01"), null), 
	/**
	 * GBPD shares the code "GBP" with GBP, so getCode alone cannot tell them apart; the enum name
	 * and the baseCurrency link can.
	 */
	GBPD("GBP", "British Pound (GBPD) (for shares)", Money.UNIT, GBP), 
	BND("BND", "Brunei Dollar (BND)", Money.UNIT, null), 
	BGN("BGN", "Bulgarian Lev (BGN)", Money.UNIT, null), 
	BIF("BIF", "Burundi Franc (BIF)", Money.UNIT, null), 
	KHR("KHR", "Cambodia Riel (KHR)", Money.UNIT, null), 
	CAD("CAD", "Canadian Dollar (CAD)", Money.UNIT, null), 
	CVE("CVE", "Cape Verde Escudo (CVE)", Money.UNIT, null), 
	KYD("KYD", "Cayman Islands Dollar (KYD)", Money.UNIT, null), 
	XOF("XOF", "CFA Franc (BCEAO) (XOF)", Money.UNIT, null), 
	XAF("XAF", "CFA Franc (BEAC) (XAF)", Money.UNIT, null), 
	CLP("CLP", "Chilean Peso (CLP)", Money.UNIT, null), 
	CNY("CNY", "Chinese Yuan (CNY)", Money.UNIT, null), 
	COP("COP", "Colombian Peso (COP)", Money.UNIT, null), 
	KMF("KMF", "Comoros Franc (KMF)", Money.UNIT, null), 
	XCP("XCP", "Copper Pounds (XCP)", Money.UNIT, null), 
	CRC("CRC", "Costa Rica Colon (CRC)", Money.UNIT, null), 
	HRK("HRK", "Croatian Kuna (HRK)", Money.UNIT, null), 
	CUP("CUP", "Cuban Peso (CUP)", Money.UNIT, null), 
	CYP("CYP", "Cyprus Pound (CYP)", Money.UNIT, null), 
	CZK("CZK", "Czech Koruna (CZK)", Money.UNIT, null), 
	DKK("DKK", "Danish Krone (DKK)", Money.UNIT, null), 
	DJF("DJF", "Dijibouti Franc (DJF)", Money.UNIT, null), 
	DOP("DOP", "Dominican Peso (DOP)", Money.UNIT, null), 
	XCD("XCD", "East Caribbean Dollar (XCD)", Money.UNIT, null), 
	ECS("ECS", "Ecuador Sucre (ECS)", Money.UNIT, null), 
	EGP("EGP", "Egyptian Pound (EGP)", Money.UNIT, null), 
	SVC("SVC", "El Salvador Colon (SVC)", Money.UNIT, null), 
	ERN("ERN", "Eritrea Nakfa (ERN)", Money.UNIT, null), 
	EEK("EEK", "Estonian Kroon (EEK)", Money.UNIT, null), 
	ETB("ETB", "Ethiopian Birr (ETB)", Money.UNIT, null), 
	EUR("EUR", "Euro (EUR)", Money.UNIT, null), 
	FKP("FKP", "Falkland Islands Pound (FKP)", Money.UNIT, null), 
	FJD("FJD", "Fiji Dollar (FJD)", Money.UNIT, null), 
	GMD("GMD", "Gambian Dalasi (GMD)", Money.UNIT, null), 
	GHC("GHC", "Ghanian Cedi (GHC)", Money.UNIT, null), 
	GIP("GIP", "Gibraltar Pound (GIP)", Money.UNIT, null), 
	XAU("XAU", "Gold Ounces (XAU)", Money.UNIT, null), 
	GTQ("GTQ", "Guatemala Quetzal (GTQ)", Money.UNIT, null), 
	GNF("GNF", "Guinea Franc (GNF)", Money.UNIT, null), 
	GYD("GYD", "Guyana Dollar (GYD)", Money.UNIT, null), 
	HTG("HTG", "Haiti Gourde (HTG)", Money.UNIT, null), 
	HNL("HNL", "Honduras Lempira (HNL)", Money.UNIT, null), 
	HKD("HKD", "Hong Kong Dollar (HKD)", Money.UNIT, null), 
	HUF("HUF", "Hungarian Forint (HUF)", Money.UNIT, null), 
	ISK("ISK", "Iceland Krona (ISK)", Money.UNIT, null), 
	INR("INR", "Indian Rupee (INR)", Money.UNIT, null), 
	IDR("IDR", "Indonesian Rupiah (IDR)", Money.UNIT, null), 
	IRR("IRR", "Iran Rial (IRR)", Money.UNIT, null), 
	IQD("IQD", "Iraqi Dinar (IQD)", Money.UNIT, null), 
	ILS("ILS", "Israeli Shekel (ILS)", Money.UNIT, null), 
	JMD("JMD", "Jamaican Dollar (JMD)", Money.UNIT, null), 
	JPY("JPY", "Japanese Yen (JPY)", Money.UNIT, null), 
	JOD("JOD", "Jordanian Dinar (JOD)", Money.UNIT, null), 
	KZT("KZT", "Kazakhstan Tenge (KZT)", Money.UNIT, null), 
	KES("KES", "Kenyan Shilling (KES)", Money.UNIT, null), 
	KRW("KRW", "Korean Won (KRW)", Money.UNIT, null), 
	KWD("KWD", "Kuwaiti Dinar (KWD)", Money.UNIT, null), 
	LAK("LAK", "Lao Kip (LAK)", Money.UNIT, null), 
	LVL("LVL", "Latvian Lat (LVL)", Money.UNIT, null), 
	LBP("LBP", "Lebanese Pound (LBP)", Money.UNIT, null), 
	LSL("LSL", "Lesotho Loti (LSL)", Money.UNIT, null), 
	LRD("LRD", "Liberian Dollar (LRD)", Money.UNIT, null), 
	LYD("LYD", "Libyan Dinar (LYD)", Money.UNIT, null), 
	LTL("LTL", "Lithuanian Lita (LTL)", Money.UNIT, null), 
	MOP("MOP", "Macau Pataca (MOP)", Money.UNIT, null), 
	MKD("MKD", "Macedonian Denar (MKD)", Money.UNIT, null), 
	MWK("MWK", "Malawi Kwacha (MWK)", Money.UNIT, null), 
	MYR("MYR", "Malaysian Ringgit (MYR)", Money.UNIT, null), 
	MVR("MVR", "Maldives Rufiyaa (MVR)", Money.UNIT, null), 
	MTL("MTL", "Maltese Lira (MTL)", Money.UNIT, null), 
	MRO("MRO", "Mauritania Ougulya (MRO)", Money.UNIT, null), 
	MUR("MUR", "Mauritius Rupee (MUR)", Money.UNIT, null), 
	MXN("MXN", "Mexican Peso (MXN)", Money.UNIT, null), 
	MDL("MDL", "Moldovan Leu (MDL)", Money.UNIT, null), 
	MNT("MNT", "Mongolian Tugrik (MNT)", Money.UNIT, null), 
	MAD("MAD", "Moroccan Dirham (MAD)", Money.UNIT, null), 
	MMK("MMK", "Myanmar Kyat (MMK)", Money.UNIT, null), 
	NAD("NAD", "Namibian Dollar (NAD)", Money.UNIT, null), 
	NPR("NPR", "Nepalese Rupee (NPR)", Money.UNIT, null), 
	ANG("ANG", "Neth Antilles Guilder (ANG)", Money.UNIT, null), 
	TRY("TRY", "New Turkish Lira (TRY)", Money.UNIT, null), 
	NZD("NZD", "New Zealand Dollar (NZD)", Money.UNIT, null), 
	NIO("NIO", "Nicaragua Cordoba (NIO)", Money.UNIT, null), 
	NGN("NGN", "Nigerian Naira (NGN)", Money.UNIT, null), 
	KPW("KPW", "North Korean Won (KPW)", Money.UNIT, null), 
	NOK("NOK", "Norwegian Krone (NOK)", Money.UNIT, null), 
	OMR("OMR", "Omani Rial (OMR)", Money.UNIT, null), 
	XPF("XPF", "Pacific Franc (XPF)", Money.UNIT, null), 
	PKR("PKR", "Pakistani Rupee (PKR)", Money.UNIT, null), 
	XPD("XPD", "Palladium Ounces (XPD)", Money.UNIT, null), 
	PAB("PAB", "Panama Balboa (PAB)", Money.UNIT, null), 
	PGK("PGK", "Papua New Guinea Kina (PGK)", Money.UNIT, null), 
	PYG("PYG", "Paraguayan Guarani (PYG)", Money.UNIT, null), 
	PEN("PEN", "Peruvian Nuevo Sol (PEN)", Money.UNIT, null), 
	PHP("PHP", "Philippine Peso (PHP)", Money.UNIT, null), 
	XPT("XPT", "Platinum Ounces (XPT)", Money.UNIT, null), 
	PLN("PLN", "Polish Zloty (PLN)", Money.UNIT, null), 
	QAR("QAR", "Qatar Rial (QAR)", Money.UNIT, null), 
	RON("RON", "Romanian New Leu (RON)", Money.UNIT, null), 
	RUB("RUB", "Russian Rouble (RUB)", Money.UNIT, null), 
	RWF("RWF", "Rwanda Franc (RWF)", Money.UNIT, null), 
	WST("WST", "Samoa Tala (WST)", Money.UNIT, null), 
	STD("STD", "Sao Tome Dobra (STD)", Money.UNIT, null), 
	SAR("SAR", "Saudi Arabian Riyal (SAR)", Money.UNIT, null), 
	SCR("SCR", "Seychelles Rupee (SCR)", Money.UNIT, null), 
	SLL("SLL", "Sierra Leone Leone (SLL)", Money.UNIT, null), 
	XAG("XAG", "Silver Ounces (XAG)", Money.UNIT, null), 
	SGD("SGD", "Singapore Dollar (SGD)", Money.UNIT, null), 
	SKK("SKK", "Slovak Koruna (SKK)", Money.UNIT, null), 
	SIT("SIT", "Slovenian Tolar (SIT)", Money.UNIT, null), 
	SBD("SBD", "Solomon Islands Dollar (SBD)", Money.UNIT, null), 
	SOS("SOS", "Somali Shilling (SOS)", Money.UNIT, null), 
	/**
	 * Like GBP, ZAR carries 0.01, and its alternate label names cents.
	 */
	ZAR("ZAR", "South African Rand (ZAR)", Money.valueOf("0.01"), null),
	/**
	 * ZARD repeats the code "ZAR" and links to ZAR as its base, so getBaseDisplayNames leaves it
	 * out.
	 */
	ZARD("ZAR", "South African Rand (ZARD) (for shares)", Money.UNIT, ZAR), 
	LKR("LKR", "Sri Lanka Rupee (LKR)", Money.UNIT, null), 
	SHP("SHP", "St Helena Pound (SHP)", Money.UNIT, null), 
	SDD("SDD", "Sudanese Dinar (SDD)", Money.UNIT, null), 
	SZL("SZL", "Swaziland Lilageni (SZL)", Money.UNIT, null), 
	SEK("SEK", "Swedish Krona (SEK)", Money.UNIT, null), 
	CHF("CHF", "Swiss Franc (CHF)", Money.UNIT, null), 
	SYP("SYP", "Syrian Pound (SYP)", Money.UNIT, null), 
	TWD("TWD", "Taiwan Dollar (TWD)", Money.UNIT, null), 
	TZS("TZS", "Tanzanian Shilling (TZS)", Money.UNIT, null), 
	THB("THB", "Thai Baht (THB)", Money.UNIT, null), 
	TOP("TOP", "Tonga Pa'anga (TOP)", Money.UNIT, null), 
	TTD("TTD", "Trinidad&Tobago Dollar (TTD)", Money.UNIT, null), 
	TND("TND", "Tunisian Dinar (TND)", Money.UNIT, null), 
	USD("USD", "U.S. Dollar (USD)", Money.UNIT, null), 
	AED("AED", "UAE Dirham (AED)", Money.UNIT, null), 
	UGX("UGX", "Ugandan Shilling (UGX)", Money.UNIT, null), 
	UAH("UAH", "Ukraine Hryvnia (UAH)", Money.UNIT, null), 
	UYU("UYU", "Uruguayan New Peso (UYU)", Money.UNIT, null), 
	VUV("VUV", "Vanuatu Vatu (VUV)", Money.UNIT, null), 
	VEB("VEB", "Venezuelan Bolivar (VEB)", Money.UNIT, null), 
	VND("VND", "Vietnam Dong (VND)", Money.UNIT, null), 
	YER("YER", "Yemen Riyal (YER)", Money.UNIT, null), 
	ZMK("ZMK", "Zambian Kwacha (ZMK)", Money.UNIT, null), 
	ZWD("ZWD", "Zimbabwe Dollar (ZWD)", Money.UNIT, null), 

	/**
	 * The lone semicolon ends the constant list; the trailing comma before it is legal Java.
	 */
	;
	
	
	/**
	 * Stored as passed in. For GBPD and ZARD it equals the base currency's code, so codes are not
	 * unique across constants.
	 */
	private final String code;
	/**
	 * Exact, case-sensitive key used by fromDisplayName.
	 */
	private final String displayName;
	/**
	 * 0.01 for GBP and ZAR, Money.UNIT for every other constant; getMoney returns it unchanged.
	 */
	private final Money money;
	
	/**
	 * When non-null, this currency is a variant of the referenced base currency
	 * (GBPD refers to GBP, for example).
	 */
	private final Currency baseCurrency;
	
	/**
	 * Runs once per constant when the enum class initialises. A base argument such as GBP for GBPD
	 * must name a constant declared earlier, because Java rejects a forward reference to a later
	 * constant in these arguments.
	 */
	Currency(String code, String displayName, Money money, Currency baseCurrency) {
		this.code = code;
		this.displayName = displayName;
		this.money = money;
		this.baseCurrency = baseCurrency;
	}

	public String getCode() {
		return code;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Money getMoney() {
		return money;
	}

	/**
	 * Only the four paired constants get their own labels here. GBP and ZAR are named by their
	 * subunit, pence and cents, and GBPD and ZARD drop the "(for shares)" suffix. Every other
	 * constant returns its display name.
	 */
	public String getAltDisplayName() {
		switch (this) {
		case GBP: return "British Pence (GBP)";
		case GBPD: return "British Pound (GBPD)";
		case ZAR: return "South African Cents (ZAR)";
		case ZARD: return "South African Rand (ZARD)";
		default:
			return getDisplayName();
		}
	}
	
	/**
	 * Shortcut that returns USD when the name is null or matches no constant.
	 */
	public static Currency fromName(String name) {
		return fromName(name, Currency.USD);
	}
	
	/**
	 * Matches the enum constant name, not the code, so "gbpd" yields GBPD even though GBP and GBPD
	 * share the code "GBP".
	 */
	public static Currency fromName(String name, Currency defaultCurrency) {
		if (name == null) { return defaultCurrency; }
		// Upper-casing makes the match case-insensitive. There is no trimming, so " usd" matches
		// nothing and returns the default.
		name = name.toUpperCase();
		for (Currency currency : Currency.values()) {
			if (currency.name().equals(name)) { return currency; }
		}
		// An unknown name returns the caller's default, which may itself be null.
		return defaultCurrency;
	}
	
	/**
	 * Compares the whole display name exactly, case included. A null or unknown label matches
	 * nothing and yields USD.
	 */
	public static Currency fromDisplayName(String displayName) {
		for (Currency currency : Currency.values()) {
			if (currency.getDisplayName().equals(displayName)) { return currency; }
		}
		return USD;
	}

	/**
	 * Only alternate labels match here. For example, "British Pence (GBP)" yields GBP, and "EUR"
	 * matches no label and yields USD.
	 */
	public static Currency fromAltDisplayName(String altDisplayName) {
		for (Currency currency : Currency.values()) {
			if (currency.getAltDisplayName().equals(altDisplayName)) { return currency; }
		}
		return USD;
	}

	/**
	 * Gets the display names of the currencies that have no base currency.
	 * So GBP is listed, while GBPD, which refers to GBP, is left out.
	 */
	public static String[] getBaseDisplayNames() {
		List<String> list = new ArrayList<>();
		for (Currency c : values()) {
			// Only GBPD and ZARD have a base, so they are the two names dropped.
			if (c.baseCurrency == null) {
				list.add(c.getDisplayName());
			}
		}
		// A zero-length argument makes toArray allocate a String[] sized to the list.
		return list.toArray(new String[0]);
	}
	
	/**
	 * Lists the alternate label of every constant, variants included, in declaration order, so its
	 * length equals values().length.
	 */
	public static String[] getAltDisplayNames() {
		List<String> list = new ArrayList<>();
		for (Currency c : values()) {
			list.add(c.getAltDisplayName());
		}
		return list.toArray(new String[0]);
	}

}
