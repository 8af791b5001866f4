/*
 * Checks that SymbolSearchResourceInfoRegistry lists exactly three infos, Yahoo, Google and
 * aggregate, in that order, and that each info's factory creates the matching resource; comparing
 * simple class names covers both the order and the pairing.
 */
package com.norlanix.quotes.symbolsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SymbolSearchResourceInfoRegistryTest {

	@Test
	void registersTheThreeSearchInfosAndHandsOutTheirFactories() {
		List<String> made = new SymbolSearchResourceInfoRegistry().getResourceInfos().stream()
			.map(info -> info.getClass().getSimpleName() + " " + info.getResourceFactory().create().getClass().getSimpleName()).toList();
		assertEquals(List.of("YahooJSONSymbolSearchResourceInfo YahooSymbolSearchResource",
			"GoogleJSONSymbolSearchResourceInfo GoogleSymbolSearchResource",
			"AggregateSymbolSearchResourceInfo CombinedSymbolSearchResource"), made);
	}
}
