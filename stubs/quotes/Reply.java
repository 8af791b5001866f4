package quotes;

/**
 * A route's answer: HTTP status, content type and body.
 */
record Reply(int status, String contentType, String body) {
}
