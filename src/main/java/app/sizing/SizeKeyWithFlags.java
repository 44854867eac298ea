/*
 * SizeKey built from a width and height that also carries a TransformFlags instance.
 */
package app.sizing;

import key.SizeKey;

public final class SizeKeyWithFlags extends SizeKey {
	public final TransformFlags flags;

	public SizeKeyWithFlags(int width, int height, TransformFlags flags){
		super(width, height);
		this.flags = flags;
	}
}
