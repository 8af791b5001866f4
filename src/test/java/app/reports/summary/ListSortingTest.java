/*
 * Checks that the code, price and date sorters take items from a source, drop the ones the filter
 * rejects, fill the rest through the loader and order them both ways. It also checks that the row
 * keyers pick a subitem, a title or a ticker. All three sorters share one source, filter and
 * loader, so each sort starts from the same four bare items.
 */
package app.reports.summary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.norlanix.base.Money;

class ListSortingTest {

	/**
	 * Builds a fully loaded item; the loader copies its code, last price and details onto the bare
	 * item that has the same title.
	 */
	private static ListItem loaded(final String code, final Date date, final double price) {
		final ListItem item = new ListItem();
		item.code = code;
		item.lastPrice = new Money(price);
		item.details = new ListItem.Details();
		item.details.date = date;
		return item;
	}

	/**
	 * Collects the codes in the order sort(ascending) returns them, so the assertions compare
	 * plain strings.
	 */
	private static List<String> codes(final ItemComparatorBase<ListItem> sorter, final boolean ascending) {
		final List<String> codes = new ArrayList<>();
		sorter.sort(ascending).forEach(i -> codes.add(i.code()));
		return codes;
	}

	@Test
	void sortsAcceptedLoadedItemsAscendingAndDescending() {
		// Items come in bare; the loader fills in the values the comparators read. "D" is filtered
		// out, and "B" has no date, which sorts first.
		final Map<String, ListItem> values = Map.of(
				"A", loaded("A", new GregorianCalendar(2023, 7, 1).getTime(), 1.5),
				"B", loaded("B", null, 20),
				"C", loaded("C", new GregorianCalendar(2023, 5, 1).getTime(), 10),
				"D", loaded("D", new GregorianCalendar(2023, 0, 1).getTime(), 20));
		// Only titles are set here. Code, price and details stay unset until the loader copies
		// them in, so the sorters must load before they compare.
		final List<ListItem> items = new ArrayList<>();
		for (final String title : List.of("B", "D", "A", "C")) {
			items.add(new ListItem());
			items.get(items.size() - 1).title = title;
		}
		final ItemSource source = () -> items;
		// Rejects "D" by title. Because "D" is priced at 20 like "B", filtering it out also
		// removes a tie from the price order.
		final ItemFilter filter = i -> !"D".equals(i.title());
		final ItemLoader loader = i -> {
			final ListItem v = values.get(i.title());
			i.code = v.code; i.lastPrice = v.lastPrice; i.details = v.details;
		};
		final SortByCode byCode = new SortByCode(null, source, filter, loader, Handler.SYMBOL);
		assertEquals(List.of("A", "B", "C"), codes(byCode, true));
		assertEquals(List.of("C", "B", "A"), codes(byCode, false));
		final SortByLastPrice byPrice = new SortByLastPrice(null, source, filter, loader, Handler.LAST_TRADE);
		// Ascending by price: A at 1.5, then C at 10, then B at 20.
		assertEquals(List.of("A", "C", "B"), codes(byPrice, true));
		assertEquals(List.of("B", "C", "A"), codes(byPrice, false));
		final SortByDate byDate = new SortByDate(null, source, filter, loader, Handler.TRANS_DATE);
		// GregorianCalendar months are zero-based, so C is June and A is August. B has no date and
		// comes first in ascending order.
		assertEquals(List.of("B", "C", "A"), codes(byDate, true));
		assertEquals(List.of("A", "C", "B"), codes(byDate, false));
	}

	@Test
	void keysSubitemRowsBySubitemAndOthersByTitleOrTicker() {
		final KeyBySubitemOrTitle byTitle = new KeyBySubitemOrTitle(null, Handler.SYMBOL);
		final ListItem row = new ListItem();
		row.kind = ItemKind.ITEM;
		row.title = "NYSE:IBM";
		row.subitem = "lot 1";
		// An ITEM row is keyed by its title, and the expected key drops everything up to and
		// including the colon.
		assertEquals("IBM", byTitle.key(row));
		row.kind = ItemKind.SUBITEM;
		assertEquals("lot 1", byTitle.key(row));
		row.subitem = null;
		// A SUBITEM row with a null subitem gets the empty string as its key.
		assertEquals("", byTitle.key(row));

		row.info = new ListItem.Info();
		row.info.ticker = "IBM";
		assertEquals("IBM", new KeyByTicker(null, Handler.SYMBOL).key(row));
	}
}
