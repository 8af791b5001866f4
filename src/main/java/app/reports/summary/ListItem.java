/*
 * Holds one list-view row as package-private fields, each with a same-named accessor, plus nested
 * Details and Info objects for the row's transaction and security data. An ItemSource hands in the
 * rows, ItemFilter decides which are kept, and ItemLoader fills the fields of each kept row.
 * ItemComparatorBase.sort then casts each kept row to its element type and orders the rows with
 * the subclass's compare. ItemKeyExtractor turns a row into a key, and its toKey makes null the
 * empty string. There are no setters, so only code in this package can fill a row.
 */
package app.reports.summary;

import java.util.Date;

import com.norlanix.base.Money;

/** A row of a list view: its values, as the ItemLoader fills them in, for sorting and keying */
public class ListItem {
	/* package */ String account;
	/* package */ String alert;
	/* package */ String assetClass;
	/* package */ String baseCurrency;
	/* package */ String broker;
	/* package */ String category;
	/* package */ Money closePrice;
	/* package */ String code;
	/* package */ String comment;
	/* package */ Money costBasis;
	/* package */ String country;
	/* package */ Money dayChange;
	/* package */ Money dayChangePercent;
	/* package */ Details details;
	/* package */ Money dividendYield;
	/* package */ Money dividends;
	/* package */ String exchange;
	/* package */ Date expiryDate;
	/* package */ Money gain;
	/* package */ Money gainPercent;
	/* package */ Money highPrice;
	/* package */ String industry;
	/* package */ Info info;
	/* package */ ItemKind kind;
	/* package */ Money lastPrice;
	/* package */ Money lowPrice;
	/* package */ Money marketValue;
	/* package */ String notes;
	/* package */ Date openDate;
	/* package */ Money openPrice;
	/* package */ String portfolio;
	/* package */ Money score;
	/* package */ String sector;
	/* package */ Date settleDate;
	/* package */ String status;
	/* package */ Money stopPrice;
	/* package */ String strategy;
	/* package */ String subitem;
	/* package */ String tags;
	/* package */ Money targetPrice;
	/* package */ String title;
	/* package */ Money totalReturn;
	/* package */ Date tradeDate;
	/* package */ Money volume;
	/* package */ Money weight;

	/**
	 * Each accessor returns its field as stored, with no default: a field nothing has set comes
	 * back as null, so comparators and key extractors must handle null, for example through
	 * ItemKeyExtractor.toKey, which turns it into "".
	 */
	public String account() { return account; }
	public String alert() { return alert; }
	public String assetClass() { return assetClass; }
	public String baseCurrency() { return baseCurrency; }
	public String broker() { return broker; }
	public String category() { return category; }
	public Money closePrice() { return closePrice; }
	public String code() { return code; }
	public String comment() { return comment; }
	public Money costBasis() { return costBasis; }
	public String country() { return country; }
	public Money dayChange() { return dayChange; }
	public Money dayChangePercent() { return dayChangePercent; }
	/**
	 * Returns the nested Details object itself, which may be null, so a chain such as
	 * details().amount() needs a null check first.
	 */
	public Details details() { return details; }
	public Money dividendYield() { return dividendYield; }
	public Money dividends() { return dividends; }
	public String exchange() { return exchange; }
	/**
	 * Returns the stored java.util.Date object, which is mutable, so a caller that changes the
	 * result also changes this row and any later sort by this date.
	 */
	public Date expiryDate() { return expiryDate; }
	public Money gain() { return gain; }
	public Money gainPercent() { return gainPercent; }
	public Money highPrice() { return highPrice; }
	public String industry() { return industry; }
	/**
	 * Like details(), this returns the nested Info object or null, so a key built from
	 * info().ticker() must check info() first.
	 */
	public Info info() { return info; }
	/**
	 * Stays null until assigned, and a switch over kind() on such a row throws a
	 * NullPointerException.
	 */
	public ItemKind kind() { return kind; }
	public Money lastPrice() { return lastPrice; }
	public Money lowPrice() { return lowPrice; }
	public Money marketValue() { return marketValue; }
	public String notes() { return notes; }
	public Date openDate() { return openDate; }
	public Money openPrice() { return openPrice; }
	public String portfolio() { return portfolio; }
	public Money score() { return score; }
	public String sector() { return sector; }
	public Date settleDate() { return settleDate; }
	public String status() { return status; }
	public Money stopPrice() { return stopPrice; }
	public String strategy() { return strategy; }
	public String subitem() { return subitem; }
	public String tags() { return tags; }
	public Money targetPrice() { return targetPrice; }
	public String title() { return title; }
	public Money totalReturn() { return totalReturn; }
	public Date tradeDate() { return tradeDate; }
	public Money volume() { return volume; }
	public Money weight() { return weight; }

	/** The transaction details of a row */
	public static class Details {
		/* package */ String action;
		/* package */ Money amount;
		/* package */ Money cost;
		/* package */ Date date;
		/* package */ Money fee;
		/* package */ String memo;
		/* package */ String payee;
		/* package */ Money price;
		/* package */ Money proceeds;
		/* package */ Money quantity;
		/* package */ String reference;

		/**
		 * Each of these returns its field unchanged, or null when unset, and date() hands out the
		 * stored Date itself.
		 */
		public String action() { return action; }
		public Money amount() { return amount; }
		public Money cost() { return cost; }
		public Date date() { return date; }
		public Money fee() { return fee; }
		public String memo() { return memo; }
		public String payee() { return payee; }
		public Money price() { return price; }
		public Money proceeds() { return proceeds; }
		public Money quantity() { return quantity; }
		public String reference() { return reference; }
	}

	/** The security info of a row */
	public static class Info {
		/* package */ Money coupon;
		/* package */ String currency;
		/* package */ String description;
		/* package */ String group;
		/* package */ String identifier;
		/* package */ String issuer;
		/* package */ Date maturity;
		/* package */ String market;
		/* package */ String name;
		/* package */ String rating;
		/* package */ String region;
		/* package */ String ticker;
		/* package */ String type;

		/**
		 * Each of these returns its field unchanged; maturity() is the stored Date object, and
		 * coupon() may be null.
		 */
		public Money coupon() { return coupon; }
		public String currency() { return currency; }
		public String description() { return description; }
		public String group() { return group; }
		public String identifier() { return identifier; }
		public String issuer() { return issuer; }
		public Date maturity() { return maturity; }
		public String market() { return market; }
		public String name() { return name; }
		public String rating() { return rating; }
		public String region() { return region; }
		public String ticker() { return ticker; }
		public String type() { return type; }
	}
}
