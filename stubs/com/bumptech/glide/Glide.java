// Stands in for Glide's com.bumptech.glide.Glide (only its type is used).
package com.bumptech.glide;

public class Glide {
}
