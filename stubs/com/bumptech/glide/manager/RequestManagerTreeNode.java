// Stands in for Glide's com.bumptech.glide.manager.RequestManagerTreeNode (only its type is used).
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
