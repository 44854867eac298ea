/*
 * SizeKey built from a width and height that also carries a RequestOptions instance.
 */
package app.sizing;

import key.SizeKey;

public final class SizeKeyWithOptions extends SizeKey {
	public final RequestOptions options;

	public SizeKeyWithOptions(int width, int height, RequestOptions options){
		super(width, height);
		this.options = options;
	}
}
