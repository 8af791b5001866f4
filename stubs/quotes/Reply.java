// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

/**
 * A route's answer: HTTP status, content type and body.
 */
record Reply(int status, String contentType, String body) {
}
