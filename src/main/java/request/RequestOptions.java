/*
 * Concrete BaseRequestOptions subclass that adds nothing to it.
 */
package request;

public class RequestOptions extends BaseRequestOptions {
}
