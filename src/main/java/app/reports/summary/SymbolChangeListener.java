package app.reports.summary;

/**
 * Told when a quote source reports that a symbol now trades under another one.
 */
public interface SymbolChangeListener {

	void symbolChanged(String oldSymbol, String newSymbol);
}
