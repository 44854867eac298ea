// Stands in for Glide's com.bumptech.glide.manager.Lifecycle (only its type is used).
package com.bumptech.glide.manager;

public interface Lifecycle {
}
